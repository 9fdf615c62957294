/*
 * Handles the save button of a rename dialog. An edit is accepted only when both the typed text
 * and the current name are non-empty. In that case the callback gets the trimmed new name and then
 * the old name, and the dialog is dismissed. Otherwise an "invalid name" toast appears and the
 * dialog stays open so the user can correct it.
 */
package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class RenameClickListener implements View.OnClickListener {
    public RenameClickListener(EditText editText, Ref.ObjectRef objectRef, Function2 renameCallback, AlertDialog alertDialog, Activity activity) {
        this.editText = editText;
        this.oldName = objectRef;
        this.callback = renameCallback;
        this.dialog = alertDialog;
        this.activity = activity;
    }

    public final EditText editText;
    /**
     * A shared Kotlin ref holding the current name. It is read through element at click time, so a
     * change made after construction is seen.
     */
    public final Ref.ObjectRef oldName;
    public final Function2 callback;
    public final AlertDialog dialog;
    public final Activity activity;

    @Override
    public final void onClick(View view) {
        EditText editText = this.editText;
        Ref.ObjectRef objectRef = this.oldName;
        Function2 renameCallback = this.callback;
        AlertDialog alertDialog = this.dialog;
        Activity activity = this.activity;
        // These checks throw NullPointerException before the text is read if any captured value
        // was null.
        Intrinsics.checkNotNullParameter(editText, "$editText");
        Intrinsics.checkNotNullParameter(objectRef, "$oldName");
        Intrinsics.checkNotNullParameter(renameCallback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$this_RenameDialog");
        CharSequence text = editText.getText();
        // Emptiness is tested before trimming, so input of only spaces passes this check and the
        // callback receives an empty string.
        if (text != null && text.length() != 0) {
            CharSequence currentName = (CharSequence) objectRef.element;
            // An empty or null old name also leads to the toast, even when new text was typed.
            if (currentName != null && currentName.length() != 0) {
                Editable newText = editText.getText();
                Intrinsics.checkNotNullExpressionValue(newText, "editText.text");
                // Trimming removes leading and trailing whitespace; for example, "  clip " is
                // passed as "clip". The argument order is new name, then old name.
                renameCallback.invoke(StringsKt.trim((CharSequence) newText).toString(), objectRef.element);
                alertDialog.dismiss();
                return;
            }
        }
        // Duration 0 is Toast.LENGTH_SHORT. The dialog is not dismissed on this path.
        Toast.makeText(activity, "invalid name", 0).show();
    }
}
