/*
 * Handles the answer from a download confirmation for the quality at the sheet's checkedItem. A
 * true answer either shows a toast explaining why nothing starts or calls startDownload, and in
 * every such case closes the sheet; the result is Unit.
 */
package app.ui.dialog;

import app.util.AppUtils;

import androidx.fragment.app.FragmentActivity;

// Starts the download of the checked video unless it is unsupported, running or done
public final class DownloadClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final app.ui.dialog.VideoDownloadSheet fragment;
	
	public DownloadClickLambda(app.ui.dialog.VideoDownloadSheet fragment) {
		super(1);
		this.fragment = fragment;
	}
	@Override
	public java.lang.Object invoke(java.lang.Object confirmed) {
		// A false confirmation does nothing, and dismiss is not called either.
		if ((java.lang.Boolean) confirmed) {
			app.ui.dialog.VideoDownloadSheet sheet = this.fragment;
			// checkedItem must be a valid index into videoList, or get throws here.
			java.lang.String link = sheet.videoList.get(sheet.checkedItem).link;
			FragmentActivity activity;
			java.lang.String message;
			// The youtube test ignores case, so YouTube or YOUTUBE links are refused too, and it
			// runs before the downloading and downloaded checks.
			if (kotlin.text.StringsKt.contains(link, "youtube", true)) {
				activity = sheet.requireActivity();
				message = "Youtube video not supported";
				AppUtils.showToast(activity, message);
			} else if (sheet.isDownloading(sheet.videoList.get(sheet.checkedItem).link)) {
				activity = sheet.requireActivity();
				message = "Video is already downloading";
				AppUtils.showToast(activity, message);
			} else if (!sheet.isDownloaded(sheet.videoList.get(sheet.checkedItem).link)) {
				sheet.startDownload(sheet.checkedItem);
			} else {
				activity = sheet.requireActivity();
				message = "Video already downloaded";
				AppUtils.showToast(activity, message);
			}
			sheet.dismiss();
		}
		return kotlin.Unit.INSTANCE;
	}
}
