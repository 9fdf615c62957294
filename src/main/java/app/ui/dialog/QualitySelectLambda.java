/*
 * Quality-list click handler taking the clicked AvailableVideo and its position. It logs the
 * choice, clears every entry's flag, selects the entry at position, refreshes the list and stores
 * position in checkedItem, which DownloadClickLambda reads later.
 */
package app.ui.dialog;

import android.util.Log;

// Marks the chosen quality as the only selected one
public final class QualitySelectLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
	public final app.ui.dialog.VideoDownloadSheet fragment;
	
	public QualitySelectLambda(app.ui.dialog.VideoDownloadSheet fragment) {
		super(2);
		this.fragment = fragment;
	}
	@Override
	public java.lang.Object invoke(java.lang.Object item, java.lang.Object pos) {
		com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper.AvailableVideo video = (com.fast.all.video.downloader.app.dialogs.video.BaseActivityHelper.AvailableVideo) item;
		int position = ((java.lang.Number) pos).intValue();
		Log.e("Downloader_TAG", "setUpRecyclerView: selected quality video is -> " + video.quality + ",  pos is -> " + position);
		int size = this.fragment.videoList.size();
		for (int index = 0; index < size; index++) {
			this.fragment.videoList.get(index).selected = false;
		}
		// The selection comes from position, not from the item argument, so position must index
		// videoList; with position 2 in a 4-item list only index 2 stays selected.
		this.fragment.videoList.get(position).selected = true;
		this.fragment.refreshQualityList();
		this.fragment.checkedItem = position;
		return kotlin.Unit.INSTANCE;
	}
}
