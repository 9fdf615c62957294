/*
 * Function0 that ViewModelResolver invokes to get the ViewModelStoreOwner; SplashActivity builds
 * it with itself, so the view model lives in that activity's store.
 */
package com.fast.all.video.downloader.app.ui.activities;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call supplies this activity as the owner of the view-model store.
 */
public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public StoreOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object invoke() {
        ComponentActivity componentActivity = this.activity;
        // The null check runs on each invoke, not in the constructor, so a null activity fails
        // only when the owner is first asked for.
        Intrinsics.checkNotNullParameter(componentActivity, "storeOwner");
        return componentActivity;
    }
}
