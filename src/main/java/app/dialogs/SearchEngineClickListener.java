package app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(searchCallback, "$callback");
        Intrinsics.checkNotNullParameter(activity, "$this_SearchEngine");
        searchCallback.invoke(3);
        // The dialog closes unless the activity is finishing.
        if (!activity.isFinishing()) {
            alertDialog.dismiss();
        }
    }
}
