package com.tencent.wemeet.module.chat.view.im

import java.io.Serializable

/**
 * Holds three image sizes, thumb, large and original, each with its own id, url, dimensions, local
 * path and download status, plus the message id.
 */
data class ImageInfo constructor(
    val isSender: Boolean,
    val sendOrigPath: String,
    val thumbId: String,
    val thumbUrl: String,
    val thumbWidth: Int,
    val thumbHeight: Int,
    val thumbPath: String,
    val thumbDownloadStatus: Int,
    val largeId: String,
    val largeUrl: String,
    val largeWidth: Int,
    val largeHeight: Int,
    val largePath: String,
    val largeDownloadStatus: Int,
    val origId: String,
    val origUrl: String,
    val origWidth: Int,
    val origHeight: Int,
    val origPath: String,
    val origDownloadStatus: Int,
    val msgId: String
) : Serializable {
    companion object {}
}
