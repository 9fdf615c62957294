package androidx.databinding;

import android.view.View;

import app.databinding.FragmentDownloadFragmentsBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.FragmentHomeBindingImpl;
import app.databinding.ActivitySettingsBindingImpl;
import app.databinding.ActivitySplashBindingImpl;
import app.databinding.FragmentTrendingBindingImpl;
import com.fast.all.video.downloader.app.R;

/**
 * The app's layout-to-binding map, as the data binding compiler would generate it: one binding class
 * per data-binding layout. DataBindingUtil asks it for the binding of an inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return new ActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.activity_splash) return new ActivitySplashBindingImpl(component, view);
        if (layoutId == R.layout.activity_settings) return new ActivitySettingsBindingImpl(component, view);
        if (layoutId == R.layout.fragment_download_fragments) return new FragmentDownloadFragmentsBindingImpl(component, view);
        if (layoutId == R.layout.fragment_trending) return new FragmentTrendingBindingImpl(component, view);
        if (layoutId == R.layout.fragment_home) return new FragmentHomeBindingImpl(component, view);
        return null;
    }
}
