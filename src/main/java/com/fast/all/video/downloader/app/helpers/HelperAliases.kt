package com.fast.all.video.downloader.app.helpers

// The downloads screens import these two classes from this package.
typealias PreferencesHelper = com.fast.all.video.downloader.app.dialogs.PreferencesHelper
