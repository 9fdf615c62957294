/*
 * Builds the fixed list of entries for a popup menu, reading each label from string resources
 * through a shared static context. appContext must be assigned before buildMenuItems is called,
 * because every label lookup goes through getContext.
 */
package app.dialogs;

import android.content.Context;

import com.fast.all.video.downloader.app.R;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.model.PopUpDialogItem;
import kotlin.UninitializedPropertyAccessException;

public final class MenuItems {
    /**
     * Assigned from outside this class and read only through getContext, which rejects null.
     */
    public static Context appContext;
    public static CustomPowerMenu<PopUpDialogItem, MenuBaseAdapter<PopUpDialogItem>> customPowerMenu;
    /**
     * Throws UninitializedPropertyAccessException rather than returning null, so a missed setup
     * step fails at the first label lookup.
     */
    public static final Context getContext() {
        Context context = appContext;
        if (context == null) {
            // Late-initialised context: fail when it was never set.
            throw new UninitializedPropertyAccessException("lateinit property context has not been initialized");
        }
        return context;
    }

    public static final List<PopUpDialogItem> buildMenuItems() {
        // A new list is built on each call, so changing one result does not affect later calls.
        ArrayList<PopUpDialogItem> arrayList = new ArrayList<>();
        String upgradePremium = getContext().getString(R.string.upgrade_premium);
        // Ids run from 0 to 6 in list order, so each id equals the entry's position, and every
        // entry gets false as its last argument.
        arrayList.add(new PopUpDialogItem(0, R.drawable.ic_premium_btn, upgradePremium, false));
        String settings = getContext().getString(R.string.settings);
        arrayList.add(new PopUpDialogItem(1, R.drawable.ic_menu_setting, settings, false));
        String languageText = getContext().getString(R.string.select_language);
        arrayList.add(new PopUpDialogItem(2, R.drawable.ic_language, languageText, false));
        String shareapp = getContext().getString(R.string.shareapp);
        arrayList.add(new PopUpDialogItem(3, R.drawable.ic_menu_share, shareapp, false));
        String rateUs = getContext().getString(R.string.rate_us_app);
        arrayList.add(new PopUpDialogItem(4, R.drawable.ic_menu_rateus, rateUs, false));
        String feedback = getContext().getString(R.string.feedbackapp);
        arrayList.add(new PopUpDialogItem(5, R.drawable.ic_menu_feedback, feedback, false));
        String privacyPolicy = getContext().getString(R.string.privacypolicy);
        arrayList.add(new PopUpDialogItem(6, R.drawable.ic_menu_privacy, privacyPolicy, false));
        return arrayList;
    }
}
