/*
 * Shares a local file to WeWork (WeCom). First it checks the WeChat SDK's supported API level and
 * shows a toast if that is too low. Otherwise it builds a WWMediaFile from the params and sends it
 * through WeworkSdk. The send listener maps onSuccess to onStart, onResult to onFinish and onFail
 * to onException.
 */
package com.tencent.wemeet.sdk.sharing.impl

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.logd
import com.tencent.wemeet.sdk.util.log.loge
import com.tencent.wework.api.model.WWMediaFile

open class WeworkFileSharing(private val params: SharingParams, private val mode: Int = 0) : Sharing() {

    companion object {}

    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }

    override val sharingType: Int get() {
        return R.string.wework_not_installed
    }

    override fun doShare(activity: Activity) {
        // If the API level is below 20360, this records a sticky statistics event and shows a
        // toast. It then returns without calling any sharing callback.
        if (WechatSdk.api.wxAppSupportAPI < 20360) {
            Statistics.statSticky(
                "e#file_more#wecom_version_requirement#exposure",
                mapOf<String, String>()
            )
            WmToast.makeTextFromResource(activity, R.string.wm_chat_wework_version_too_old_toast).show()
            return
        }
        // With an empty filePath, only an error is logged and none of onStart, onFinish or
        // onException fires, so a caller waiting on them gets nothing.
        if (params.filePath.isNotEmpty()) {
            logd("")
            val wmMediaImage = WWMediaFile().apply {
                filePath = params.filePath
                title = params.title
                description = params.summary
                appPkg = params.packageName
                appName = params.appName
                // The app id always comes from AuthConstants.wwCaKey, not from the params.
                appId = AuthConstants.wwCaKey
            }
            logd("wework share file send")
            WeworkSdk.sendMessage(wmMediaImage, object : WeworkSdk.SendListener {
                override fun onResult(msg: String) {
                    logd("wework share file result， msg=$msg")
                    onFinish?.invoke()
                }

                override fun onFail(code: Int, msg: String) {
                    logd("wework share file failed, code=$code, msg=$msg")
                    // The WeWork error code and message are passed on unchanged in the
                    // SharingException.
                    onException?.invoke(SharingException(this@WeworkFileSharing, code, msg))
                }

                override fun onSuccess() {
                    logd("wework share file start")
                    onStart?.invoke()
                }
            })
        } else {
            loge("wework share file invalid")
        }
    }
}
