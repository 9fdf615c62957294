/*
 * Debounces rating-bar changes. Each change cancels any pending work on the listener's main-thread
 * handler and posts a RateUsRunnable to run 700 ms later.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.RatingBar;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangedListener implements RatingBar.OnRatingBarChangeListener {
    public RatingChangedListener(Activity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public final Activity activity;
    public final AlertDialog dialog;
    /**
     * Each listener has its own handler, bound to the main looper, so the runnable can touch the
     * dialog's views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "$this_RateUs");
        // A change within the delay replaces the pending RateUsRunnable, so only the last rating
        // is acted on.
        handler.removeCallbacksAndMessages(null);
        // For example, changes at 0 ms and 500 ms produce a single run at 1200 ms with the later
        // value. fromUser is not checked, so changes made in code are debounced too.
        handler.postDelayed(new RateUsRunnable(ratingBar, activity, alertDialog), 700L);
    }
}
