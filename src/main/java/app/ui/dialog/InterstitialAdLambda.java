/*
 * Callback that receives a loaded interstitial ad and returns Unit.
 */
package app.ui.dialog;

// Stores the loaded ad in the sheet
public final class InterstitialAdLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final app.ui.dialog.VideoDownloadSheet fragment;
	
	public InterstitialAdLambda(app.ui.dialog.VideoDownloadSheet fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public java.lang.Object invoke(java.lang.Object ad) {
		// The argument is cast to InterstitialAd, so another non-null type throws
		// ClassCastException, while a null is stored as is and clears the field.
		this.fragment.interstitialAd = (com.google.android.gms.ads.interstitial.InterstitialAd) ad;
		return kotlin.Unit.INSTANCE;
	}
}
