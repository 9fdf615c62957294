/*
 * Bottom sheet offering copy URL, rename, delete, share and select for one saved video. After the
 * layout is inflated, onViewCreated attaches one listener per action view, and each listener reads
 * video, position and actionListener from the sheet only when tapped, calls the matching
 * actionListener method and then dismisses the sheet.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;
import app.download.progress.SavedVideoActionListener;
import com.fast.all.video.downloader.app.ui.downloadFeatures.lists.SavedVideoClass;

/**
 * Bottom sheet with the actions for a saved video.
 */
public final class SavedVideoBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * position, video and actionListener must be set before any action is tapped, since every
     * action passes them to actionListener.
     */
    public int position;
    public SavedVideoClass video;
    public SavedVideoActionListener actionListener;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Each lookup null-checks both root and the found view, so a layout lacking one of these
        // ids leaves that action without a handler instead of throwing.
        View root = getView();
        TextView copyUrlView = (TextView) (root == null ? null : root.findViewById(R.id.copyVideoUrl));
        if (copyUrlView != null) {
            copyUrlView.setOnClickListener(new CopyUrlClickListener(this));
        }

        TextView renameView = (TextView) (root == null ? null : root.findViewById(R.id.renameVideo));
        if (renameView != null) {
            renameView.setOnClickListener(new RenameClickListener(this));
        }

        TextView deleteView = (TextView) (root == null ? null : root.findViewById(R.id.deleteVideo));
        if (deleteView != null) {
            deleteView.setOnClickListener(new DeleteClickListener(this));
        }

        TextView shareView = (TextView) (root == null ? null : root.findViewById(R.id.shareVideo));
        if (shareView != null) {
            shareView.setOnClickListener(new ShareClickListener(this));
        }

        TextView selectView = (TextView) (root == null ? null : root.findViewById(R.id.selectVideo));
        if (selectView != null) {
            selectView.setOnClickListener(new SelectClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to viewGroup; the fragment places the returned view.
        return layoutInflater.inflate(R.layout.saved_video_bottomsheet, viewGroup, false);
    }
}
