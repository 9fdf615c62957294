/*
 * A serializable holder that pairs a File with an optional type code, where Video = 1 is the only
 * defined code.
 */
package com.fast.all.video.downloader.app.whatsApp.Model

import androidx.annotation.Keep
import java.io.File
import java.io.Serializable

@Keep
data class FileModel(
    var file : File = File(""),
    var type : Int? = null,
):Serializable{

    companion object {
        const val Video = 1
    }


}
