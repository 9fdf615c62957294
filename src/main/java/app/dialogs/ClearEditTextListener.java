/*
 * Click listener that empties the given text field by setting its content to an empty string;
 * nothing else changes.
 */
package app.dialogs;

import android.view.View;
import android.widget.EditText;

public final class  ClearEditTextListener implements android.view.View.OnClickListener {

    public ClearEditTextListener(final EditText editText) {
        this.editText = editText;
    }

    public final void onClick(final View v) {
        final EditText editText = this.editText;
        editText.setText("");
    }

    public final EditText editText;

}
