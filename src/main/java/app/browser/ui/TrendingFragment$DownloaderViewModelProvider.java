package app.browser.ui;

import app.remote.DownloaderViewModel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.core.qualifier.Qualifier;

/**
 * Qualifier, scope and parameters are accepted but not kept; the lookup passes null for them and
 * uses only the owner provider.
 */
public final class TrendingFragment$DownloaderViewModelProvider extends Lambda implements Function0 {
    public TrendingFragment$DownloaderViewModelProvider(Fragment fragment, Qualifier qualifier, Function0 scope, Function0 ownerProvider, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.ownerProvider = ownerProvider;
    }

    @Override
    public Object invoke() {
        ViewModelOwner owner = (ViewModelOwner) this.ownerProvider.invoke();
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DownloaderViewModel.class), owner.getStoreOwner().getViewModelStore(),
                null, this.fragment.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(this.fragment), null);
    }

    public final Fragment fragment;
    public final Function0 ownerProvider;
}
