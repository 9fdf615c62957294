/*
 * Colors the linked label with the primary color on every focus change, whether focus is gained or
 * lost, because hasFocus is never read.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.fast.all.video.downloader.app.R;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public FocusColorListener(TextView textView, Activity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    public final TextView textView;
    public final Activity activity;

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The color is looked up through the activity's resources on each call and is not cached.
        textView.setTextColor(activity.getResources().getColor(R.color.color_primary));
    }
}
