/*
 * Acts on a settled rating from the rate-us dialog. It first marks the rating as done in
 * preferences. A rating below four stars then dismisses the dialog and shows a thank-you toast.
 * Four stars or more dismiss the dialog and open this app's Play Store page. RatingChangedListener
 * posts it after a delay, so it runs on the main thread.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import app.util.AppUtils;
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsRunnable implements Runnable {
    public RateUsRunnable(RatingBar ratingBar, Activity activity, AlertDialog alertDialog) {
        this.ratingBar = ratingBar;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public final RatingBar ratingBar;
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void run() {
        RatingBar ratingBar = this.ratingBar;
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        Intrinsics.checkNotNullParameter(activity, "$this_RateUs");
        float rating = ratingBar.getRating();
        // Written before branching, so "ratingdone" becomes true for any rating, even when the
        // activity is finishing.
        PreferencesHelper.getInstance(activity).putBoolean("ratingdone", true);
        // The cast truncates, so 3.5 stars counts as 3 and takes the thank-you branch.
        int stars = (int) rating;
        if (stars < 4) {
            // A finishing activity gets neither a dismiss nor a toast, but the preference is
            // already saved.
            if (activity.isFinishing()) {
                return;
            }
            alertDialog.dismiss();
            try {
                AppUtils.showToast(activity, "Thank you for Rating Us");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else if (stars >= 4) {
            try {
                // The details URL is built from this app's own package name, so it follows the
                // installed package.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", activity.getPackageName())));
                if (!activity.isFinishing()) {
                    alertDialog.dismiss();
                }

                // Checked again after the dismiss. If no app can handle the VIEW intent,
                // startActivity throws and the catch prints the error.
                if (!activity.isFinishing()) {
                    activity.startActivity(intent);
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
