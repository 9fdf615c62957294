package com.fast.all.video.downloader.app.util.viewmodel

/** MainActivity's name for the billing view model. */
typealias UpdateViewModel = com.fast.all.video.downloader.app.util.helper.UtilsHelper
