/*
 * Exercises AppUtils on Robolectric's shadowed Android framework, using a plain Application rather
 * than the app's own class. The tests feed shadowed network capabilities to the connectivity check
 * and write real files into the cache folder to get the size text. They also host a fragment in a
 * freshly set-up activity and drive the delete dialog through its button. No test depends on
 * another, and the only global state they share is the Koin context, which is cleared after each
 * test.
 */
package app.util;

import org.junit.After;
import org.koin.core.context.DefaultContextExtKt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fast.all.video.downloader.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowAlertDialog;

/** The AppUtils rules the screens rest on: network gate, cache size text, navigation, delete confirmation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    @After
    public void stopKoin() {
        // Clears the global Koin context so none of it carries into the next test.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void networkCountsOnlyWhenWifiOrCellularIsActive() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Replaces the capabilities of the current active network, since the check reads that
        // network's transports; cellular alone is enough to count as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), cellular);
        assertTrue(AppUtils.isNetworkAvailable(context));

        NetworkCapabilities bluetooth = ShadowNetworkCapabilities.newInstance();
        shadowOf(bluetooth).addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH);
        // The same active network now has only a Bluetooth transport, which the check does not
        // count as online.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), bluetooth);
        assertFalse(AppUtils.isNetworkAvailable(context));

        // Once the default network is marked inactive, the check reports offline even though
        // capabilities were set earlier.
        shadowOf(cm).setDefaultNetworkActive(false);
        assertFalse(AppUtils.isNetworkAvailable(context));
    }

    @Test
    public void cacheSizeIsCountedThroughSubfoldersAndFormatted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The cache folder is empty at this point, so the formatted size is zero bytes.
        assertEquals("0 Bytes", AppUtils.formatCacheSize(context));
        // The subfolder shows that the size adds up nested files as well as direct children.
        File sub = new File(context.getCacheDir(), "pages");
        sub.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(sub, "a.bin"))) {
            out.write(new byte[1024]);
        }
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "b.bin"))) {
            out.write(new byte[512]);
        }
        // 1024 bytes in the subfolder plus 512 at the top make 1536 bytes, and 1536 / 1024 = 1.5,
        // shown with one decimal.
        assertEquals("1.5 kB", AppUtils.formatCacheSize(context));
    }

    @Test
    public void addFragmentAddsWithArgumentsTagAndBackStack() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container needs this exact id, because addFragment is given the id to place the
        // fragment in.
        container.setId(R.id.downloadFramelayout);
        activity.setContentView(container);
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putString("KEY_URL", "whatsapp");

        AppUtils.addFragment(activity, fragment, R.id.downloadFramelayout, args, "whatsAppFragment");
        // Fragment transactions are committed through the main looper, so it is idled before the
        // fragment manager is queried.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag("whatsAppFragment"));
        assertEquals("whatsapp", fragment.requireArguments().getString("KEY_URL"));
        // One back stack entry shows the transaction went onto the back stack, so Back would take
        // the fragment off again.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void deleteDialogConfirmsOnlyThroughTheDeleteButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean confirmed = new AtomicBoolean();

        // The callback receives the confirmation flag; it returns Unit because it is a Kotlin
        // function type called from Java.
        AppUtils.showDeleteDialog(activity, ok -> {
            confirmed.set(ok);
            return kotlin.Unit.INSTANCE;
        });
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog must not report a confirmation by itself.
        assertFalse(confirmed.get());
        // Only the delete button is clicked, and that one click must both confirm with true and
        // dismiss the dialog.
        dialog.findViewById(R.id.tv_btnDelete).performClick();

        assertTrue(confirmed.get());
        assertFalse(dialog.isShowing());
    }
}
