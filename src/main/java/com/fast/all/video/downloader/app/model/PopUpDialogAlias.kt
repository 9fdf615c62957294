package com.fast.all.video.downloader.app.model

// The close-tab menu adapter names its item type by this name.
typealias popUpDialog = app.ui.model.PopUpDialogItem
