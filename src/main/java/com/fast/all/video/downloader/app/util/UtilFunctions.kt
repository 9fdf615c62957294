// The settings and downloads screens import these helpers from this package; each one hands its
// arguments to the AppUtils function of the same name.
package com.fast.all.video.downloader.app.util

import android.app.Activity
import android.content.Context
import app.util.AppUtils

fun formatCacheSize(context: Context): String = AppUtils.formatCacheSize(context)

fun getExternalFilesPath(context: Context): String = AppUtils.getExternalFilesPath(context)

fun isNetworkAvailable(context: Context): Boolean = AppUtils.isNetworkAvailable(context)

fun isPurchased(context: Context): Boolean = AppUtils.isPurchased(context)

fun showPremiumDialog(activity: Activity, callback: (Boolean) -> Unit) = AppUtils.showPremiumDialog(activity, callback)

fun showRateUsDialog(context: Activity) = AppUtils.showRateUsDialog(context)

fun showToast(activity: Activity, message: String) = AppUtils.showToast(activity, message)
