/*
 * Immutable pair of name and code strings, kept intact during code shrinking.
 */
package com.fast.all.video.downloader.app.model

import androidx.annotation.Keep

@Keep
data class LanguageModel(
    val name: String,
    val code: String,
)
