package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import common.support.OutlineSupport;
import kotlin.jvm.functions.Function1;

/**
 * Click handler for the search-engine dialog.
 */
public final class SearchEngineClickListener implements View.OnClickListener {
    public SearchEngineClickListener(Function1 searchCallback, Activity activity, AlertDialog alertDialog) {
        this.callback = searchCallback;
        this.activity = activity;
        this.dialog = alertDialog;
    }

    public final Function1 callback;
    public final Activity activity;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        Function1 searchCallback = this.callback;
        Activity activity = this.activity;
        AlertDialog alertDialog = this.dialog;
        // Shared helper taking the captured values with their parameter names and the value 3
        if (!OutlineSupport.invokeChecked(searchCallback, "$callback", activity, "$this_SearchEngine", 3)) {
            // The dialog closes only when invokeChecked returns false. A true result leaves it
            // open.
            alertDialog.dismiss();
        }
    }
}
