package com.fast.all.video.downloader.app.application;

import com.fast.all.video.downloader.app.common.AppRepository;
import com.fast.all.video.downloader.app.data.source.DataRepository;
import com.fast.all.video.downloader.app.data.viewmodel.DataViewModel;
import com.fast.all.video.downloader.app.di.AppRepositoryDefinition;
import com.fast.all.video.downloader.app.di.DataRepositoryDefinition;
import com.fast.all.video.downloader.app.di.DataViewModelDefinition;
import com.fast.all.video.downloader.app.di.FirebaseAnalyticsDefinition;
import com.fast.all.video.downloader.app.di.FirebaseComponentDefinition;
import com.fast.all.video.downloader.app.di.HomeViewModelDefinition;
import com.fast.all.video.downloader.app.di.MainViewModelDefinition;
import com.fast.all.video.downloader.app.di.MediaViewModelDefinition;
import com.fast.all.video.downloader.app.di.RemoteContentViewModelDefinition;
import com.fast.all.video.downloader.app.di.RemoteDataViewModelDefinition;
import com.fast.all.video.downloader.app.di.RemoteSettingsViewModelDefinition;
import com.fast.all.video.downloader.app.di.RemoteStatusViewModelDefinition;
import com.fast.all.video.downloader.app.di.SavedViewModelDefinition;
import com.fast.all.video.downloader.app.di.TabsViewModelDefinition;
import com.fast.all.video.downloader.app.media.browser.MediaViewModel;
import com.fast.all.video.downloader.app.remote.RemoteContentViewModel;
import com.fast.all.video.downloader.app.remote.RemoteDataViewModel;
import app.remote.RemoteSettingsViewModel;
import com.fast.all.video.downloader.app.remote.RemoteStatusViewModel;
import com.fast.all.video.downloader.app.saved.viewmodel.SavedViewModel;
import com.fast.all.video.downloader.app.screens.main.viewmodel.HomeViewModel;
import com.fast.all.video.downloader.app.screens.main.viewmodel.MainViewModel;
import com.fast.all.video.downloader.app.screens.main.viewmodel.TabsViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;

import e.h.d.y.k_2;

import g.s.a.l_2;
import g.s.b.h_2;
import g.s.b.j_2;

import h.a.a.a.d_2;

import k.a.c.f.b_2;
import k.a.c.j.a;

// Koin module declaring the application's singletons and factories
public final class MyApp$b extends h_2 implements l_2 {
  /**
   * This shared instance is the one MyApp passes when it builds the app module.
   */
  public static final MyApp$b INSTANCE = new MyApp$b();
  
  @Override
  public Object a(Object argument) {
    // Any argument that is not an a fails here with ClassCastException.
    a module = (a) argument;
    g.o.g_2 emptyList = g.o.g_2.n;
    // Singletons
    b_2 single = b_2.Single;
    k.a.c.f.a firebaseAnalytics = new k.a.c.f.a<>(module.a, j_2.a(FirebaseAnalytics.class), null, FirebaseAnalyticsDefinition.INSTANCE, single, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, firebaseAnalytics);
    k.a.c.f.a firebaseComponent = new k.a.c.f.a<>(module.a, j_2.a(k_2.class), null, FirebaseComponentDefinition.INSTANCE, single, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, firebaseComponent);
    k.a.c.f.a appRepository = new k.a.c.f.a<>(module.a, j_2.a(AppRepository.class), null, AppRepositoryDefinition.INSTANCE, single, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, appRepository);
    k.a.c.f.a dataRepository = new k.a.c.f.a<>(module.a, j_2.a(DataRepository.class), null, DataRepositoryDefinition.INSTANCE, single, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, dataRepository);
    // Factories
    b_2 factory = b_2.Factory;
    k.a.c.f.a dataViewModel = new k.a.c.f.a<>(module.a, j_2.a(DataViewModel.class), null, DataViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, dataViewModel);
    d_2.m(dataViewModel);
    k.a.c.f.a remoteSettingsViewModel = new k.a.c.f.a<>(module.a, j_2.a(RemoteSettingsViewModel.class), null, RemoteSettingsViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, remoteSettingsViewModel);
    d_2.m(remoteSettingsViewModel);
    k.a.c.f.a remoteDataViewModel = new k.a.c.f.a<>(module.a, j_2.a(RemoteDataViewModel.class), null, RemoteDataViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, remoteDataViewModel);
    d_2.m(remoteDataViewModel);
    k.a.c.f.a mainViewModel = new k.a.c.f.a<>(module.a, j_2.a(MainViewModel.class), null, MainViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, mainViewModel);
    d_2.m(mainViewModel);
    k.a.c.f.a homeViewModel = new k.a.c.f.a<>(module.a, j_2.a(HomeViewModel.class), null, HomeViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, homeViewModel);
    d_2.m(homeViewModel);
    k.a.c.f.a tabsViewModel = new k.a.c.f.a<>(module.a, j_2.a(TabsViewModel.class), null, TabsViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, tabsViewModel);
    d_2.m(tabsViewModel);
    k.a.c.f.a savedViewModel = new k.a.c.f.a<>(module.a, j_2.a(SavedViewModel.class), null, SavedViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, savedViewModel);
    d_2.m(savedViewModel);
    k.a.c.f.a remoteContentViewModel = new k.a.c.f.a<>(module.a, j_2.a(RemoteContentViewModel.class), null, RemoteContentViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, remoteContentViewModel);
    d_2.m(remoteContentViewModel);
    k.a.c.f.a mediaViewModel = new k.a.c.f.a<>(module.a, j_2.a(MediaViewModel.class), null, MediaViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, mediaViewModel);
    d_2.m(mediaViewModel);
    k.a.c.f.a remoteStatusViewModel = new k.a.c.f.a<>(module.a, j_2.a(RemoteStatusViewModel.class), null, RemoteStatusViewModelDefinition.INSTANCE, factory, emptyList, module.a(false, false), null, 128);
    d_2.a(module.d, remoteStatusViewModel);
    d_2.m(remoteStatusViewModel);
    return g.m_2.a;
  }
  
  public MyApp$b() {
    super(1);
  }
}
