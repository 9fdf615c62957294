package com.fast.all.video.downloader.app.dialogs.video

import android.app.Activity
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/**
 * Examines one candidate video URL of a page: the page clients hand it in with
 * onVideoFound(url, page, title, quality, activity) and then run it (at once or from the
 * detection queue). The run asks the server for the URL and, when the answer is a video,
 * reports its size, type, title and quality through the nine-argument onVideoFound.
 */
abstract class VideoExtractionCallback : Runnable {
    private var url: String? = null
    private var page: String? = null
    private var title: String? = null
    private var quality: String? = null
    var activity: Activity? = null

    abstract fun onExtractionStarted()

    abstract fun onVideoFound(
        size: String?,
        type: String?,
        url: String?,
        title: String?,
        source: String?,
        audioSeparate: Boolean,
        audioSource: String?,
        resultUrl: String?,
        quality: String,
    )

    /** Always called at the end of a run; the owner restores the SSL socket factory here. */
    abstract fun onExtractionDone(completed: Boolean)

    /** The candidate to examine on the next run. */
    fun onVideoFound(url: String, page: String, title: String, quality: String, activity: Activity?) {
        this.url = url
        this.page = page
        this.title = title
        this.quality = quality
        this.activity = activity
    }

    override fun run() {
        val url = url ?: return
        val page = page
        onExtractionStarted()
        var completed = false
        try {
            // The process default is swapped for a TLS 1.2 factory (older Android leaves it off)
            // while probing; onExtractionDone puts the saved default back.
            HttpsURLConnection.setDefaultSSLSocketFactory(
                SSLContext.getInstance("TLSv1.2").apply { init(null, null, null) }.socketFactory
            )
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            try {
                if (connection.responseCode in 200..299) {
                    val contentType = (connection.contentType ?: "").lowercase(Locale.ROOT)
                    val resultUrl = connection.url.toString()
                    if (contentType.startsWith("video/") || contentType.startsWith("application/octet-stream")) {
                        val type = if (contentType.startsWith("video/")) {
                            contentType.substringAfter('/').substringBefore(';').trim()
                        } else {
                            resultUrl.substringBefore('?').substringAfterLast('.', "mp4")
                        }
                        onVideoFound(
                            connection.contentLengthLong.toString(),
                            type,
                            url,
                            titleOf(connection) ?: title,
                            page,
                            false,
                            null,
                            resultUrl,
                            qualityOf(resultUrl) ?: quality ?: "Unknown Quality",
                        )
                    }
                }
            } finally {
                connection.disconnect()
            }
            completed = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            onExtractionDone(completed)
        }
    }

    /** The file name the server gives (Content-Disposition), without its extension. */
    private fun titleOf(connection: HttpURLConnection): String? {
        val disposition = connection.getHeaderField("Content-Disposition") ?: return null
        val name = Regex("filename=\"?([^\";]+)\"?").find(disposition)?.groupValues?.get(1) ?: return null
        return name.substringBeforeLast('.')
    }

    /** A known quality keeps its label; an unknown one is read from the answered URL ("720p", "1280x720"). */
    private fun qualityOf(resultUrl: String): String? {
        if (quality != null && quality != "Unknown Quality") return null
        Regex("(\\d{3,4})[pP](?!\\w)").find(resultUrl)?.let { return "${it.groupValues[1]}P" }
        Regex("\\d{3,4}x(\\d{3,4})").find(resultUrl)?.let { return "${it.groupValues[1]}P" }
        return null
    }
}
