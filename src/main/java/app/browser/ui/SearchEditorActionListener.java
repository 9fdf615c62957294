/*
 * Handles the keyboard action on a HomeFragment search field. The search action runs performSearch
 * on the etSearchUrl input and then hides the soft keyboard; every other action is left unhandled.
 */
package app.browser.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fast.all.video.downloader.app.ui.activities.MainActivity;
import app.util.AppUtils;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HomeFragment homeFragment;

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        HomeFragment homeFragment = this.homeFragment;
        boolean handled;
        // Returning true consumes the search action; false lets the TextView apply its default
        // handling for other actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            EditText searchInput = homeFragment.databinding.etSearchUrl;
            homeFragment.performSearch(searchInput);
            MainActivity activity = homeFragment.getMainActivity();
            if (activity != null) {
                // The ivSearch view supplies the window for hideKeyboard, which runs only when the
                // fragment has a MainActivity.
                ImageView searchIcon = homeFragment.databinding.ivSearch;
                AppUtils.hideKeyboard(activity, searchIcon);
            }
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    public SearchEditorActionListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
}
