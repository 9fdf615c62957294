// Receiver forms of the helpers in UtilFunctions.kt, as the downloads screen calls them.
package com.fast.all.video.downloader.app.util

import android.app.Activity
import android.content.Context
import app.util.AppUtils

fun Context.isNetworkAvailable(): Boolean = AppUtils.isNetworkAvailable(this)

fun Context.isPurchased(): Boolean = AppUtils.isPurchased(this)

fun Activity.showToast(message: String) = AppUtils.showToast(this, message)
