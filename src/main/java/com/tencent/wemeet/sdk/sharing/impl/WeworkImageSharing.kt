/*
 * Shares an image to WeWork (WeCom). The image comes either from a file path or, when the path is
 * empty, from an in-memory bitmap. The chosen WWMediaImage gets the common text and app fields and
 * is then sent through WeworkSdk. The listener results are forwarded to onStart, onFinish and
 * onException in the same way as for the file share.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wemeet.sdk.util.log.logi
import com.tencent.wework.api.model.WWMediaImage

class WeworkImageSharing(private val params: SharingParams, private val mode: Int = 0) : Sharing() {
    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }

    override val sharingType: Int get() {
        return R.string.wework_not_installed
    }

    override fun doShare(activity: Activity) {
        val wwMediaImage: WWMediaImage
        // A non-empty path wins over the bitmap. If both are missing, only an error is logged and
        // no callback fires.
        if (params.path.isNotEmpty()) {
            logi("wework share image use file:${params.path}")
            wwMediaImage = WWMediaImage()
        } else {
            val bitmap = params.bitmap
            if (bitmap != null) {
                logi("wework share image use bitmap")
                wwMediaImage = WWMediaImage(bitmap)
            } else {
                loge("wework share image invalid")
                return
            }
        }
        wwMediaImage.apply {
            // This is assigned in both branches. In the bitmap case it is the empty path string.
            filePath = params.path
            title = params.title
            description = params.summary
            appPkg = params.packageName
            appName = params.appName
            appId = AuthConstants.wwCaKey
        }
        WeworkSdk.sendMessage(wwMediaImage, object : WeworkSdk.SendListener {
            override fun onResult(msg: String) {
                onFinish?.invoke()
            }

            override fun onFail(code: Int, msg: String) {
                onException?.invoke(SharingException(this@WeworkImageSharing, code, msg))
            }

            override fun onSuccess() {
                onStart?.invoke()
            }

        })
    }
}
