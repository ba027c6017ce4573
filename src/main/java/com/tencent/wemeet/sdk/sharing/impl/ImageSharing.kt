package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Intent
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * Share type 11: hands a local image to the system chooser. The image is params.filePath, or the
 * thumb's local picture when no file path is given; a missing file shares nothing.
 */
class ImageSharing(private val params: SharingParams) : Sharing() {

    override fun doShare(context: Activity) {
        val path = params.filePath.ifEmpty { params.thumb.imgPath.orEmpty() }
        if (path.isEmpty() || !File(path).exists()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[sharing] image file invalid: $path", null,
                "ImageSharing.kt", "doShare", 0)
            return
        }
        val uri = FileProviderSwitch.getUri(context.applicationContext, File(path))
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(sendIntent, params.title))
        onStart?.invoke()
    }
}
