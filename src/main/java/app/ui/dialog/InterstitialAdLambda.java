package app.ui.dialog;

// Stores the loaded ad in the sheet
public final class InterstitialAdLambda extends g.s.b.h_2 implements g.s.a.l_2 {
	public final app.ui.dialog.VideoDownloadSheet fragment;
	
	public InterstitialAdLambda(app.ui.dialog.VideoDownloadSheet fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public java.lang.Object a(java.lang.Object ad) {
		// Each call replaces any ad stored earlier, and a null argument clears the field.
		this.fragment.interstitialAd = (e.h.b.c.a.z.a) ad;
		return g.m_2.a;
	}
}
