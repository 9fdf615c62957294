/*
 * Handles taps in the main screen's overflow popup menu. It dismisses the menu first, then
 * branches on the item's dialogId. The branches open the premium dialog, settings, the language
 * screen, a share chooser, the rate dialog, a feedback email or the website. Ids outside 0 to 6
 * only close the menu.
 */
package app.ui.listeners;

import android.content.Intent;

import com.fast.all.video.downloader.app.Localization.AppLocalization;
import com.fast.all.video.downloader.app.R;
import com.fast.all.video.downloader.app.settings.activities.SettingsActivity;
import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import app.ui.model.PopUpDialogItem;
import app.util.AppUtils;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;

import kotlin.text.StringsKt;
import timber.log.Timber;

public final class PopupMenuItemListener implements OnMenuItemClickListener<PopUpDialogItem> {
    public final MainActivity mainActivity;

    public PopupMenuItemListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onItemClick(int position, PopUpDialogItem item) {
        // popupMenuMore must be non-null here. It is dismissed before any action, so the popup
        // does not stay open over the screen or dialog that follows.
        AbstractPowerMenu menu = mainActivity.popupMenuMore;
        menu.dismiss();
        switch (item.dialogId) {
            case 0:
                // RemoveAdsPurchaseAction starts the remove_ads purchase only when the dialog
                // passes it true.
                AppUtils.showPremiumDialog(mainActivity, new RemoveAdsPurchaseAction(mainActivity));
                break;
            case 1:
                Timber.tag("Setting_Btn_Click").d("Setting button is clicked");
                mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
                break;
            case 2:
                mainActivity.startActivity(new Intent(mainActivity, AppLocalization.class));
                break;
            case 3:
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(R.string.app_name));
                    // trimIndent drops the blank first and last lines and the shared leading
                    // whitespace, leaving the message line, a blank line and then the store link.
                    intent.putExtra("android.intent.extra.TEXT",
                            StringsKt.trimIndent("\n                "
                                    + "\nVideo downloading is fun, try this amazing App for Downloading.\n\n"
                                    + "https://play.google.com/store/apps/details?id=com.fast.all.video.downloader.app\n                "));
                    mainActivity.startActivity(Intent.createChooser(intent, "Share using "));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                AppUtils.showRateUsDialog(mainActivity);
                break;
            case 5:
                AppUtils.sendFeedbackEmail(mainActivity);
                break;
            case 6:
                AppUtils.openWebsite(mainActivity);
                break;
            default:
                break;
        }
    }
}
