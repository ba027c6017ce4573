/*
 * Describes one chat image at three resolutions (thumbnail, large and original), plus the sender's
 * local copy. fromVariant builds these objects from a message Variant map. The accessors use the
 * thumbnail fields for display size, URL and download state, and use the original's dimensions for
 * the sender's local copy.
 */
package com.tencent.wemeet.module.chat.view.im

import com.tencent.wemeet.sdk.appcommon.Variant
import java.io.Serializable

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
    /** The sender's own original is shown while it is on this device. */
    fun isLocalAvailable(): Boolean = isSender && sendOrigPath.isNotEmpty()

    /**
     * The local copy is the sent original, so localWidth and localHeight report the original's
     * dimensions, not the thumbnail's.
     */
    fun localPath(): String = sendOrigPath

    fun localWidth(): Int = origWidth

    fun localHeight(): Int = origHeight

    /**
     * This accessor and the ones below all read the thumbnail fields, so download state and
     * display size follow the thumbnail only.
     */
    fun downloadState(): Int = thumbDownloadStatus

    fun downloadedPath(): String = thumbPath

    fun width(): Int = thumbWidth

    fun height(): Int = thumbHeight

    fun thumbnailUrl(): String = thumbUrl

    companion object {
        /**
         * One entry for each image of a chat-record message: its msg_content list holds the image
         * fields, the message itself the sender flag and the id.
         */
        @JvmStatic
        fun fromVariant(item: Variant.Map): ArrayList<ImageInfo> {
            val result = ArrayList<ImageInfo>()
            // A missing msg_content, or one that is not a list, yields an empty list instead of an
            // error.
            if (!item.has("msg_content") || item.get("msg_content").type() != Variant.TYPE_LIST) return result
            // A missing msg_is_self flag counts as not sent by this user. A missing msg_id becomes
            // an empty string, which every image of the message shares.
            val isSelf = item.has("msg_is_self") && item.getBoolean("msg_is_self")
            val msgId = if (item.has("msg_id")) item.getString("msg_id") else ""
            for (entry in item.get("msg_content").asList()) {
                val c = entry.asMap()
                // Missing keys default to an empty string or 0, so a partial entry still produces
                // an ImageInfo; for example, an entry with only thumb_url gives width 0 and height
                // 0.
                fun str(key: String) = if (c.has(key)) c.getString(key) else ""
                fun num(key: String) = if (c.has(key)) c.getInt(key) else 0
                result.add(
                    ImageInfo(
                        isSelf, str("send_orig_path"),
                        str("thumb_id"), str("thumb_url"), num("thumb_width"), num("thumb_height"),
                        str("thumb_path"), num("thumb_download_status"),
                        str("large_id"), str("large_url"), num("large_width"), num("large_height"),
                        str("large_path"), num("large_download_status"),
                        str("orig_id"), str("orig_url"), num("orig_width"), num("orig_height"),
                        str("orig_path"), num("orig_download_status"), msgId
                    )
                )
            }
            return result
        }
    }
}
