package androidx.databinding;

import android.view.View;

import app.databinding.DownloadsFragmentBindingImpl;
import app.databinding.MainActivityBindingImpl;
import app.databinding.SearchBinding;
import app.databinding.SettingsFragmentBindingImpl;
import app.databinding.SplashFragmentBindingImpl;
import app.databinding.TrendingBinding;
import com.fast.all.video.downloader.app.R;

/**
 * The app's layout-to-binding map, as the data binding compiler would generate it: one binding class
 * per data-binding layout. DataBindingUtil asks it for the binding of an inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return new MainActivityBindingImpl(component, view);
        if (layoutId == R.layout.activity_splash) return new SplashFragmentBindingImpl(component, view);
        if (layoutId == R.layout.activity_settings) return new SettingsFragmentBindingImpl(component, view);
        if (layoutId == R.layout.fragment_download_fragments) return new DownloadsFragmentBindingImpl(component, view);
        if (layoutId == R.layout.fragment_trending) return new TrendingBinding(component, view);
        if (layoutId == R.layout.fragment_home) return new SearchBinding(component, view);
        return null;
    }
}
