package app.ui.dialog;

import app.util.AppUtils;

import d.m.b.p;

// Starts the download of the checked video unless it is unsupported, running or done
public final class DownloadClickLambda extends g.s.b.h_2 implements g.s.a.l_2 {
	public final app.ui.dialog.VideoDownloadSheet fragment;
	
	public DownloadClickLambda(app.ui.dialog.VideoDownloadSheet fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public java.lang.Object a(java.lang.Object confirmed) {
		// A false confirmation does nothing, and p1 is not called either.
		if ((java.lang.Boolean) confirmed) {
			app.ui.dialog.VideoDownloadSheet sheet = this.fragment;
			// checkedItem must index into videoList, or get throws IndexOutOfBoundsException.
			java.lang.String link = sheet.videoList.get(sheet.checkedItem).link;
			p activity;
			java.lang.String message;
			// Order matters: this link test is checked before the downloading and downloaded
			// checks.
			if (g.x.e_2.a(link, "youtube", true)) {
				activity = sheet.b1();
				message = "Youtube video not supported";
				AppUtils.showMessage(activity, message);
			} else if (sheet.isDownloading(sheet.videoList.get(sheet.checkedItem).link)) {
				activity = sheet.b1();
				message = "Video is already downloading";
				AppUtils.showMessage(activity, message);
			} else if (!sheet.isDownloaded(sheet.videoList.get(sheet.checkedItem).link)) {
				sheet.startDownload(sheet.checkedItem);
			} else {
				activity = sheet.b1();
				message = "Video already downloaded";
				AppUtils.showMessage(activity, message);
			}
			// Runs after every confirmed branch, whether or not a download started.
			sheet.p1();
		}
		return g.m_2.a;
	}
}
