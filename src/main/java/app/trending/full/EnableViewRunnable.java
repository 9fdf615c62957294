/*
 * Runnable that sets a captured view back to enabled; it throws if that view was null.
 */
package app.trending.full;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class EnableViewRunnable implements Runnable {
    public final View view;

    public EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        View targetView = this.view;
        Intrinsics.checkNotNullParameter(targetView, "$view");
        targetView.setEnabled(true);
    }
}
