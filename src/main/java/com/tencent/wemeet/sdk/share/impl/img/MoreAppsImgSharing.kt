/*
 * Shares a local image file through the system share chooser, and only for ShareParams whose icon
 * type is ICON_TYPE_FILE. doShare throws for any other type. For file images, shareFileImage
 * checks the thumb's path, stores a content URI in params.uri, opens a chooser titled with
 * params.title, and then calls onStart. Any app can receive the share, so isAppInstalled always
 * reports true.
 */
package com.tencent.wemeet.sdk.share.impl.img

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tencent.wemeet.sdk.fileprovider.FileProviderSwitch
import com.tencent.wemeet.sdk.share.impl.data.ShareIconType
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import sharing2.ShareParams

class MoreAppsImgSharing(private val params: ShareParams) : Sharing() {

    private fun shareFileImage(activity: Activity) {
        val imgPath = params.thumb?.imgPath
        // A null, empty or missing path only logs and returns, so neither the chooser nor onStart
        // runs.
        if (imgPath.isNullOrEmpty() || !File(imgPath).exists()) {
            LoggerHolder.e("[Share_SDK]: file path invalid")
            return
        }

        params.uri = FileProviderSwitch.getUri(activity.applicationContext, File(imgPath))

        LoggerHolder.v("[Share_SDK]: share more uri:${params.uri}")
        params.uri?.let {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "image/*"
            sendIntent.putExtra(Intent.EXTRA_STREAM, it)
            // Lets the receiving app read the content URI without holding its own storage
            // permission.
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val shareIntent = Intent.createChooser(sendIntent, params.title)
            activity.startActivity(shareIntent)
        }

        // If FileProviderSwitch returns no URI, no chooser opens, but onStart still fires.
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

    override fun isAppInstalled(context: Context): Boolean {
        return true
    }
}
