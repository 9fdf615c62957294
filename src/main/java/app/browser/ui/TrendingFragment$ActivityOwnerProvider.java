package app.browser.ui;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.androidx.viewmodel.ViewModelOwner;

/**
 * Builds the owner from the fragment's hosting activity, read through requireActivity(), and that activity's
 * view model store.
 */
public final class TrendingFragment$ActivityOwnerProvider extends Lambda implements Function0 {
    public TrendingFragment$ActivityOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity storeOwner = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(storeOwner, "requireActivity()");
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullParameter(storeOwner, "storeOwner");
        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        return new ViewModelOwner(storeOwner, activity);
    }

    public final Fragment fragment;
}
