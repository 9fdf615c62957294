/*
 * Wraps a fragment as the ViewModelOwner that ViewModelResolveLambda takes its ViewModelStore
 * from, passing the fragment as both constructor arguments.
 */
package app.ui.player;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreLambda extends Lambda implements Function0 {
    public final Fragment owner;

    @Override
    public Object invoke() {
        Fragment fragment = owner;
        Intrinsics.checkNotNullParameter(fragment, "storeOwner");
        // The store is read here only so it can be checked for null. The returned owner holds the
        // fragment, not this store value.
        ViewModelStore viewModelStore = fragment.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new org.koin.androidx.viewmodel.ViewModelOwner(fragment, fragment);
    }

    public ViewModelStoreLambda(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }
}
