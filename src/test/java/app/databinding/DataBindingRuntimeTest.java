/*
 * Checks the generated data binding classes as the screens use them: setContentView returns the
 * layout's Impl binding whose fields are the same views the activity holds, and a bound
 * DownloaderViewModel pushes LiveData and observable-field changes back into the views. A plain
 * Application is configured, so the second test initialises FirebaseApp itself before building the
 * view model. Bindings are applied on the main looper, which is idled after each change; Koin is
 * stopped after every test.
 */
package app.databinding;

import org.junit.After;
import org.koin.core.context.DefaultContextExtKt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import app.analytics.AnalyticsDependencies;
import app.remote.DownloaderViewModel;
import com.fast.all.video.downloader.app.R;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The data binding stand-in as the screens use it: the mapped binding, its views, and rebinds on change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataBindingRuntimeTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void setContentViewReturnsTheLayoutsBindingWithItsViews() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        ActivitySplashBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_splash);

        // setContentView is typed to the abstract binding; the object returned is the Impl class
        // that evaluates the expressions.
        assertTrue(binding instanceof ActivitySplashBindingImpl);
        assertSame(activity.findViewById(R.id.btnStart), binding.btnStart);
        assertSame(activity.findViewById(R.id.tv_bottom_privacy), binding.tvBottomPrivacy);
        assertSame(activity.findViewById(R.id.animationView), binding.animationView);
        // The root view carries its binding under R.id.dataBinding, which is how DataBindingUtil
        // finds a view's binding again.
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
    }

    @Test
    public void viewModelChangesRunTheBindingsAgain() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);
        // Three pages make item 2 a valid current item; ViewPager clamps setCurrentItem to the
        // page count.
        binding.browserViewPager.setAdapter(new Pages(3));
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        DownloaderViewModel viewModel = new DownloaderViewModel(new AnalyticsDependencies(app,
                FirebaseRemoteConfig.getInstance(), FirebaseAnalytics.getInstance(app)), app);
        // Without a lifecycle owner LiveData changes are not observed, so setting isVisible would
        // not rebind the icon.
        binding.setLifecycleOwner(activity);
        binding.setViewModel(viewModel);
        shadowOf(Looper.getMainLooper()).idle();
        // Before isVisible is set the icon starts GONE.
        assertEquals(View.GONE, binding.ivBrowserIcon.getVisibility());

        viewModel.isVisible.setValue(true);
        viewModel.selectedTab.set(2);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, binding.ivBrowserIcon.getVisibility());
        // isVisible is LiveData and selectedTab an observable field; both reach the views after
        // one idle.
        assertEquals(2, binding.browserViewPager.getCurrentItem());
    }

    /**
     * Minimal adapter creating a blank View per position, enough for the pager to accept a current
     * item.
     */
    private static final class Pages extends PagerAdapter {
        private final int count;

        Pages(int count) {
            this.count = count;
        }

        @Override
        public int getCount() {
            return count;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is its own view, so identity is the match.
            return view == object;
        }
    }
}
