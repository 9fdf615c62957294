package com.fast.all.video.downloader.app.ui.activities;

import androidx.activity.ComponentActivity;

import d.p.c0;

import g.s.a.a;
import g.s.b.g_2;
import g.s.b.h_2;

/**
 * Each call to d() supplies this activity's view-model store paired with the activity.
 */
public final class StoreOwnerProvider extends h_2 implements a {
    public final ComponentActivity activity;

    public StoreOwnerProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public Object d() {
        ComponentActivity componentActivity = this.activity;
        g_2.e(componentActivity, "storeOwner");
        c0 viewModelStore = componentActivity.B();
        g_2.d(viewModelStore, "storeOwner.viewModelStore");
        return new k.a.b.a.a(viewModelStore, componentActivity);
    }
}
