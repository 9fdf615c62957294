package com.fast.all.video.downloader.app.application

import app.analytics.AnalyticsDependencies
import app.remote.DownloaderViewModel
import app.remote.RemoteSettingsViewModel
import app.remote.StatusViewModel
import app.trending.viewmodel.TrendingListViewModel
import app.trending.viewmodel.PlaybackViewModel
import com.fast.all.video.downloader.app.R
import com.fast.all.video.downloader.app.data.source.DataRepository
import com.fast.all.video.downloader.app.util.helper.BillingViewModel
import com.fast.all.video.downloader.app.status.viewmodel.WhatsAppVideoViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Koin module declaring the application's singletons and factories: one definition for each type a
 * screen or class asks Koin for.
 */
val appModule = module {
    // Singletons
    single { FirebaseAnalytics.getInstance(androidContext()) }
    // Remote Config with the app's defaults set, so the remote ad settings parse before any fetch.
    single { FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) } }
    // Remote Config and Analytics for the view models
    single { AnalyticsDependencies(androidApplication(), get(), get()) }
    // The billing repository
    single { DataRepository(androidContext()) }

    // Factories
    viewModel { BillingViewModel(get()) }
    viewModel { RemoteSettingsViewModel(get()) }
    viewModel { DownloaderViewModel(get(), androidContext()) }
    viewModel { PlaybackViewModel() }
    viewModel { StatusViewModel(get(), androidContext()) }
    viewModel { TrendingListViewModel() }
    viewModel { WhatsAppVideoViewModel() }
}
