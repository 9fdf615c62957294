/*
 * Re-enables the held view when run, letting a posted task undo an earlier disable.
 */
package app.ui.listeners;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setEnabled(true);
    }
}
