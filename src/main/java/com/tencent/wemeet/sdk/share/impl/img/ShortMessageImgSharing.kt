/*
 * Sends a local image file in an ACTION_SEND intent, with params.summary as the sms_body extra,
 * and starts it directly without a chooser. doShare accepts only ICON_TYPE_FILE and throws a
 * SharingException with code -1 for anything else. The file comes from params.filePath rather than
 * the thumb, and its content URI is stored in params.uri before the intent is built.
 */
package com.tencent.wemeet.sdk.share.impl.img

import android.app.Activity
import android.content.Intent
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import sharing2.ShareParams

class ShortMessageImgSharing(private val params: ShareParams) : Sharing() {

    private fun shareFileImage(activity: Activity) {
        // An empty or missing file only logs and returns, and onStart is not called.
        if (params.filePath.isEmpty() || !File(params.filePath).exists()) {
            LoggerHolder.e("[Share_SDK]: file path invalid")
            return
        }
        params.uri = FileProviderSwitch.getUri(activity.applicationContext, File(params.filePath))
        // If no URI is produced, no activity starts, but onStart still fires below.
        params.uri?.let {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra("sms_body", params.summary)
            intent.putExtra(Intent.EXTRA_STREAM, it)
            activity.startActivity(intent)
        }

        onStart?.invoke()
    }

    override fun doShare(activity: Activity) {
        when (params.iconType) {
            ShareIconType.ICON_TYPE_FILE -> {
                shareFileImage(activity)
            }
            else -> {
                LoggerHolder.e("[Share_SDK]: share image iconType invalid!")
                throw SharingException(this, -1, "share image iconType invalid")
            }

        }
    }
}
