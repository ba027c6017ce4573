package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * Share type 14: hands the pictures of params.imageList (or the thumb's local picture when the
 * list is empty) with the message text to the system chooser. Paths that are not files are
 * skipped; with none left nothing is shared.
 */
class PictureSharing(private val params: SharingParams) : Sharing() {

    override fun doShare(context: Activity) {
        val paths = params.imageList?.mapNotNull { it as? String }.orEmpty()
            .ifEmpty { listOfNotNull(params.thumb.imgPath) }
        val uris = paths.filter { it.isNotEmpty() && File(it).exists() }
            .map { FileProviderSwitch.getUri(context.applicationContext, File(it)) }
        if (uris.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[sharing] no picture to share: $paths", null,
                "PictureSharing.kt", "doShare", 0)
            return
        }
        val sendIntent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList<Uri>(uris))
        }.apply {
            type = "image/*"
            if (params.message.isNotEmpty()) {
                putExtra(Intent.EXTRA_TEXT, params.message)
            }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(sendIntent, params.title))
        onStart?.invoke()
    }
}
