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

    public static final int DEFAULT_VALUE = 0;
    /**
     * position, video and actionListener must be set before any action is tapped, since every
     * action passes them to actionListener.
     */
    public int position;
    public SavedVideoClass video;
    public SavedVideoActionListener actionListener;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        // Each action view is optional: a missing id leaves that action without a listener and the
        // others still work.
        View view5 = getView();
        TextView textView2 = (TextView) (view5 == null ? null : view5.findViewById(R.id.copyVideoUrl));
        if (textView2 != null) {
            textView2.setOnClickListener(new CopyUrlClickListener(this));
        }

        View view6 = getView();
        TextView textView4 = (TextView) (view6 == null ? null : view6.findViewById(R.id.renameVideo));
        if (textView4 != null) {
            textView4.setOnClickListener(new RenameClickListener(this));
        }

        View view10 = getView();
        TextView textView5 = (TextView) (view10 == null ? null : view10.findViewById(R.id.deleteVideo));
        if (textView5 != null) {
            textView5.setOnClickListener(new DeleteClickListener(this));
        }

        View view7 = getView();
        TextView textView = (TextView) (view7 == null ? null : view7.findViewById(R.id.shareVideo));
        if (textView != null) {
            textView.setOnClickListener(new ShareClickListener(this));
        }

        View view8 = getView();
        TextView textView3 = (TextView) (view8 == null ? null : view8.findViewById(R.id.selectVideo));
        if (textView3 != null) {
            textView3.setOnClickListener(new SelectClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // attachToRoot is false because the fragment framework adds the returned view itself. The
        // parent still supplies layout params.
        return layoutInflater.inflate(R.layout.saved_video_bottomsheet, viewGroup, false);
    }
}
