/*
 * Function0 that SplashActivity wraps in a Lazy. On the first getValue the Lazy calls invoke,
 * which takes the store owner from the stored parameters function and returns the
 * RemoteSettingsViewModel that Koin resolves for that owner.
 */
package com.fast.all.video.downloader.app.ui.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import app.remote.RemoteSettingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelResolver extends Lambda implements Function0 {
    public final Function0 parameters;
    public final ComponentActivity activity;

    /**
     * qualifier, stateCallback and extrasCallback are accepted but not stored; only the activity
     * and parameters are kept.
     */
    public ViewModelResolver(ComponentActivity componentActivity, Qualifier qualifier, Function0 stateCallback, Function0 parameters, Function0 extrasCallback) {
        super(0);
        this.activity = componentActivity;
        this.parameters = parameters;
    }

    /**
     * Each call asks Koin for a RemoteSettingsViewModel in the store of the owner the stored
     * parameters supplier gives, and leaves the other arguments null.
     */
    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        Function0 parameters = this.parameters;
        // The cast needs the supplier to return a ViewModelStoreOwner; StoreOwnerProvider returns
        // a ComponentActivity, which is one.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) parameters.invoke();
        return ViewModelLazyKt.viewModelForClass(componentActivity, Reflection.getOrCreateKotlinClass(RemoteSettingsViewModel.class), null, owner, null, null, null).getValue();
    }
}
