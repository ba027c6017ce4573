package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.os.Bundle
import com.tencent.wemeet.sdk.base.QQSdk
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

/**
 * Share type 1 for an image: sends the local picture (params.path, else params.filePath, else the
 * thumb's local picture) to QQ as an image share; a missing file shares nothing.
 */
class QQLocalImageSharing(private val params: SharingParams) : QQWebpageSharing(params) {

    override fun doShare(activity: Activity) {
        val path = params.path.ifEmpty { params.filePath }.ifEmpty { params.thumb.imgPath.orEmpty() }
        if (path.isEmpty() || !File(path).exists()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[sharing] qq image file invalid: $path", null,
                "ImageSharing2.kt", "doShare", 0)
            return
        }
        val bundle = Bundle().apply {
            putInt("req_type", 5)
            putString("imageLocalUrl", path)
            putString("appName", params.appName)
        }
        QQSdk.tencent.shareToQQ(activity, bundle, getListener())
    }
}
