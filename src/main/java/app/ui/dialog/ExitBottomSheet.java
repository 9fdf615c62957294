package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;

/**
 * Bottom sheet that lets the user leave the app.
 */
public final class ExitBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");

        View view5 = getView();
        // If the layout has no tap_to_exit view, the lookup gives null and no exit listener is
        // set.
        TextView textView2 = (TextView) (view5 == null ? null : view5.findViewById(R.id.tap_to_exit));
        if (textView2 != null) {
            textView2.setOnClickListener(new ExitActivityClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // attachToRoot is false because the fragment framework adds the returned view itself. The
        // parent still supplies layout params.
        return layoutInflater.inflate(R.layout.exit_bottomsheet_dialog, viewGroup, false);
    }
}
