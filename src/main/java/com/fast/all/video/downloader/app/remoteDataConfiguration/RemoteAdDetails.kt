/*
 * Wraps one integer that Gson reads from the JSON key "value", defaulting to zero.
 */
package com.fast.all.video.downloader.app.remoteDataConfiguration

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteAdDetails(
    @SerializedName("value")
    val value: Int=0
)
