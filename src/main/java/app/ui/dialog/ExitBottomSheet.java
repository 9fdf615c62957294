/*
 * Inflates the exit layout and, once the view exists, wires the tap_to_exit text to an
 * ExitActivityClickListener; onCreateView runs before onViewCreated in the fragment lifecycle.
 */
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

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        View root = getView();
        // Both getView and the lookup are null-checked, so a missing tap_to_exit view leaves the
        // sheet without an exit action instead of crashing.
        TextView exitView = (TextView) (root == null ? null : root.findViewById(R.id.tap_to_exit));
        if (exitView != null) {
            exitView.setOnClickListener(new ExitActivityClickListener(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the dialog fragment places the returned view itself.
        return layoutInflater.inflate(R.layout.exit_bottomsheet_dialog, viewGroup, false);
    }
}
