package com.fast.all.video.downloader.app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel button of the delete-all-videos dialog: closes the dialog and deletes nothing.
 */
public final class DeleteCancelListener implements View.OnClickListener {
    public final Activity activity;
    public final AlertDialog dialog;

    public DeleteCancelListener(Activity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing to close while the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        dialog.dismiss();
    }
}
