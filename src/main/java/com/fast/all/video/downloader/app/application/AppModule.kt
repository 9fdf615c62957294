package com.fast.all.video.downloader.app.application

import app.analytics.AnalyticsDependencies
import app.remote.DownloaderViewModel
import app.remote.RemoteSettingsViewModel
import app.remote.StatusViewModel
import app.trending.full.TrendingFullViewModel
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

// Koin module declaring the application's singletons and factories
/**
 * The first commit's hand-built MyApp$b, here with the public module API: one definition for each
 * type a screen or class asks Koin for. The first commit's key names are noted beside each.
 */
val appModule = module {
    // Singletons
    single { FirebaseAnalytics.getInstance(androidContext()) }
    // Remote Config with the app's defaults set, so the remote ad settings parse before any fetch.
    single { FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) } }
    // was AppRepository
    single { AnalyticsDependencies(androidApplication(), get(), get()) }
    // was DataRepository: the billing repository
    single { DataRepository(androidContext()) }

    // Factories
    // was DataViewModel: the billing view model
    viewModel { BillingViewModel(get()) }
    viewModel { RemoteSettingsViewModel(get()) }
    // was MainViewModel
    viewModel { DownloaderViewModel(get(), androidContext()) }
    // was SavedViewModel / TabsViewModel
    viewModel { PlaybackViewModel() }
    // was RemoteStatusViewModel
    viewModel { StatusViewModel(get(), androidContext()) }
    // was RemoteContentViewModel
    viewModel { TrendingFullViewModel() }
    // was MediaViewModel
    viewModel { WhatsAppVideoViewModel() }
}
