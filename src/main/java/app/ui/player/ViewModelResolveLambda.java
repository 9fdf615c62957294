/*
 * Resolves DownloaderViewModel through Koin the first time the fragment's lazy field is read. The
 * parameters function supplies the ViewModelOwner whose store holds the model. The owner fragment
 * supplies the creation extras and its Koin scope.
 */
package app.ui.player;

import app.remote.DownloaderViewModel;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.androidx.viewmodel.ViewModelOwner;

public final class ViewModelResolveLambda extends Lambda implements Function0 {
    public final Fragment owner;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        // parameters must return a ViewModelOwner, as ViewModelStoreLambda does, or the cast
        // throws.
        ViewModelOwner storeOwner = (ViewModelOwner) parameters.invoke();
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(
                        DownloaderViewModel.class), storeOwner.getStoreOwner().getViewModelStore(), null,
                owner.getDefaultViewModelCreationExtras(), null, AndroidKoinScopeExtKt.getKoinScope(owner), null);
    }

    /**
     * qualifier, lazyMode and definition are accepted but never stored, so they play no part in
     * resolution.
     */
    public ViewModelResolveLambda(Fragment fragment,
                                  org.koin.core.qualifier.Qualifier qualifier,
                                  Function0 lazyMode,
                                  Function0 parameters,
                                  Function0 definition) {
        super(0);
        this.owner = fragment;
        this.parameters = parameters;
    }
}
