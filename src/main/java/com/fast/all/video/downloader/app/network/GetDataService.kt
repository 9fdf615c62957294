package com.fast.all.video.downloader.app.network

// BrowserFragment names the video API and its Retrofit holder by these names.
typealias GetDataService = app.network.VideoApi
typealias RetrofitClientInstance = app.network.RetrofitHolder
