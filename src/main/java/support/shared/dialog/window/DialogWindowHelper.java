package support.shared.dialog.window;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window styling for the app's AlertDialogs, the same steps AppUtils.showDeleteDialog takes:
 * a see-through background inset from the screen edges, then the dialog is shown.
 */
public final class DialogWindowHelper {
    private DialogWindowHelper() {
    }

    /** A plain colour drawable (0 = transparent); null when the window has no attributes. */
    public static Drawable colorDrawable(WindowManager.LayoutParams attributes, int color) {
        return attributes == null ? null : new ColorDrawable(color);
    }

    /** Sets the window background and shows the dialog. */
    public static void setBackgroundAndShow(AlertDialog dialog, InsetDrawable background) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(background);
        }
        dialog.show();
    }
}
