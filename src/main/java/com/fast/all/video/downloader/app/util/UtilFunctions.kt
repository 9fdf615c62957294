// The settings screen imports this helper from this package; it hands its argument to
// AppUtils.isPurchased.
package com.fast.all.video.downloader.app.util

import android.content.Context
import app.util.AppUtils

fun isPurchased(context: Context): Boolean = AppUtils.isPurchased(context)
