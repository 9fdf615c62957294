/*
 * On each touch of an EditText, installs a FocusColorListener on it, so that the linked label
 * changes color when the field's focus changes.
 */
package app.dialogs;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class EditTextTouchListener implements View.OnTouchListener {
    public EditTextTouchListener(TextView textView, Activity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    public final TextView textView;
    public final Activity activity;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Views that are not EditText are ignored. Each touch replaces the focus listener with a
        // new one.
        if (view instanceof EditText) {
            ((EditText) view).setOnFocusChangeListener(new FocusColorListener(textView, activity));
        }
        // Returning false leaves the touch unconsumed, so the field still gets its normal focus
        // and cursor handling.
        return false;
    }
}
