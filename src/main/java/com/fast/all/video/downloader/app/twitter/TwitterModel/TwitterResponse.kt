package com.fast.all.video.downloader.app.twitter.TwitterModel

/**
 * The video API's answer for a tweet id (Gson): the tweet's video files.
 */
class TwitterResponse {
    var videos: List<Video>? = null

    /** One file: its URL (whose resolution segment gives the quality), size, type, tweet text and source. */
    class Video {
        var url: String? = null
        var size: String? = null
        var type: String? = null
        var text: String? = null
        var source: String? = null
    }
}
