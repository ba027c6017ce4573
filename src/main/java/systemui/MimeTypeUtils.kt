package systemui

import android.webkit.MimeTypeMap

/**
 * The MIME type of a media URL, found from its file extension (empty when it has none or the type
 * is unknown), and whether it names a video or an image.
 */
object MimeTypeUtils {

    fun getMimeType(url: String): String {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension.isNullOrEmpty()) {
            return ""
        }
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: ""
    }

    fun isVideoUrl(url: String): Boolean = getMimeType(url).startsWith("video/")

    fun isImageUrl(url: String): Boolean = getMimeType(url).startsWith("image/")
}
