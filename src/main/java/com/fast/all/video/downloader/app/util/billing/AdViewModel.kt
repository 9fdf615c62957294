package com.fast.all.video.downloader.app.util.billing

/** HomeFragment's name for the billing view model. */
typealias AdViewModel = com.fast.all.video.downloader.app.util.helper.UtilsHelper
