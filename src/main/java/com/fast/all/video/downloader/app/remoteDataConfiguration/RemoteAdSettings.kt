/*
 * Groups RemoteAdDetails entries for each named ad placement and lets Gson fill them from a JSON
 * object whose keys are the @SerializedName strings. Every constructor parameter has a default, so
 * Kotlin emits a no-argument constructor. Gson can then start each field at RemoteAdDetails(1) and
 * replace only those whose keys appear in the JSON.
 */
package com.fast.all.video.downloader.app.remoteDataConfiguration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdSettings(
    @SerializedName("AppOpen")
    val AppOpen:RemoteAdDetails= RemoteAdDetails(1),
    @SerializedName("SplashInterstitial")
    val SplashInterstitial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("downloadCLickIntersttial")
    val downloadCLickIntersttial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("SettingBackPressInterstitial")
    val SettingBackPressInterstitial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("ClearCacheInterstitial")
    val ClearCacheInterstitial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("TrendingVideoBackpressInterstial")
    val TrendingVideoBackpressInterstial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("DeleteVideoInterstitial")
    val DeleteVideoInterstitial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("saveVideoInterstitial")
    val saveVideoInterstitial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("MainScreenNative")
    val MainScreenNative: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("SplashNative")
    val SplashNative: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("trendingNative")
    val trendingNative: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("downloadScreenNative")
    val downloadScreenNative: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("downloadingStartInterstatial")
    val downloadingStartInterstatial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("setting_botton_native_banner")
    val setting_botton_native_banner: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("TrendingVideoClickInterstatial")
    val TrendingVideoClickInterstatial: RemoteAdDetails = RemoteAdDetails(1),
    @SerializedName("BrowserBackInterstitial")
    val BrowserBackInterstitial: RemoteAdDetails = RemoteAdDetails(1),
)
