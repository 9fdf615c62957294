/*
 * Each extract call starts a new thread. That thread formats the saved config URL with the id,
 * sends the page as Referer, and parses the JSON answer. It calls the listener once per
 * progressive entry, on that thread. Any failure (network, bad JSON, missing object) is printed
 * and ends the run, so earlier files may already have been reported.
 */
package com.fast.all.video.downloader.app.dialogs.video

import android.content.Context
import com.fast.all.video.downloader.app.dialogs.PreferencesHelper
import com.google.gson.JsonParser
import java.net.URL

/**
 * Vimeo pages: for a video id, reads the video's player config (its URL a setting, Vimeo's by
 * default) and reports each progressive file with its quality to the listener, off the calling
 * thread.
 */
class VideoIdExtractor(private val context: Context, private val listener: VideoFoundListener) {

    interface VideoFoundListener {
        fun onVideoFound(url: String, page: String, title: String, quality: String)
    }

    fun extract(id: String, pageUrl: String) {
        // Only the part after the last slash is kept, so "video/123" becomes "123"; an id without
        // a slash is used whole.
        Thread { read(id.substringAfterLast('/'), pageUrl) }.start()
    }

    private fun read(id: String, pageUrl: String) {
        try {
            // A stored template replaces the default and needs exactly one %s for the id.
            val template = PreferencesHelper.getInstance(context).sharedPreferences
                .getString(KEY_CONFIG_URL, DEFAULT_CONFIG_URL) ?: DEFAULT_CONFIG_URL
            val connection = URL(String.format(template, id)).openConnection()
            connection.setRequestProperty("Referer", pageUrl)
            val text = connection.getInputStream().bufferedReader().use { it.readText() }
            val config = JsonParser.parseString(text).asJsonObject
            val title = config.getAsJsonObject("video")?.get("title")?.asString ?: ""
            // The title is optional and falls back to an empty string, but
            // request.files.progressive must exist or the run stops.
            val files = config.getAsJsonObject("request").getAsJsonObject("files").getAsJsonArray("progressive")
            for (file in files) {
                val item = file.asJsonObject
                listener.onVideoFound(item.get("url").asString, pageUrl, title, item.get("quality").asString)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val KEY_CONFIG_URL = "vimeoConfigUrl"
        const val DEFAULT_CONFIG_URL = "https://player.vimeo.com/video/%s/config"
    }
}
