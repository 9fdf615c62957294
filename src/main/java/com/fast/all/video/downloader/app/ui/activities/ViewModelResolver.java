package com.fast.all.video.downloader.app.ui.activities;

import androidx.activity.ComponentActivity;

import app.remote.RemoteSettingsViewModel;

import g.s.a.a;
import g.s.b.h_2;
import g.s.b.j_2;

import h.a.a.a.d_2;

public final class ViewModelResolver extends h_2 implements a {
    public final a $parameters;
    public final ComponentActivity $this_viewModel;

    public ViewModelResolver(ComponentActivity componentActivity, k.a.c.l.a qualifier, a stateCallback, a parameters, a extrasCallback) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$parameters = parameters;
    }

    /**
     * Each call asks d_2.c for a RemoteSettingsViewModel scoped to this activity. It passes the
     * stored parameters supplier and leaves the other arguments null.
     */
    @Override
    public Object d() {
        ComponentActivity componentActivity = this.$this_viewModel;
        a parameters = this.$parameters;
        return d_2.c(componentActivity, null, null, parameters, j_2.a(RemoteSettingsViewModel.class), null);
    }
}
