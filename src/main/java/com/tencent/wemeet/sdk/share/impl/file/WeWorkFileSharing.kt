/*
 * Sends a local file to WeCom through WeworkSdk as a WWMediaFile message. Both doShare and
 * onPrepareContext call shareFileMessage, which first checks a minimum supported API level, then
 * fills the media object from ShareParams and sends it. The SDK callbacks map onto the inherited
 * hooks: a result calls onFinish, a failure calls onException, and success calls onStart.
 */
package com.tencent.wemeet.sdk.share.impl.file

import android.content.Context
import android.app.Activity
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingException
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wework.api.model.WWMediaFile
import sharing2.ShareParams

/**
 * [WeWorkFileSharing]
 *
 * 文件以企微方式分享
 *
 * @param [params] [ShareParams] 分享参数
 */
class WeWorkFileSharing(
    private val params: ShareParams,
    private val mode: Int = 0
) : Sharing() {

    override val sharingType: Int
        get() = R.string.wework_not_installed

    override fun doShare(activity: Activity) {
        shareFileMessage(activity)
    }

    /**
     * Sends the same message as doShare, so the share works whether it starts from an Activity or
     * from this hook.
     */
    override fun onPrepareContext(context: Context) {
        shareFileMessage(context)
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }

    /**
     * 文件以企微方式分享
     *
     * @param context 上下文
     */
    private fun shareFileMessage(context: Context) {
        // Below this level the share stops here: a sticky exposure stat is recorded, a
        // version-too-old toast is shown, and no hook is invoked.
        if (WechatSdk.api.wxAppSupportAPI < 20360) {
            Statistics.statSticky("e#file_more#wecom_version_requirement#exposure", emptyMap())
            WmToast.makeTextFromResource(context, R.string.wm_chat_wework_version_too_old_toast).show()
            return
        }
        // 待分享的文件不为空
        if (params.filePath.isNotEmpty()) {
            //待分享多媒体文件的对象
            val file = WWMediaFile().apply {
                //文件路径
                this.filePath = params.filePath
                //文件标题
                this.title = params.title
                //文件描述
                this.description = params.summary
                //分享到企业微信成功后跳回第三方应用的参数
                this.appPkg = params.appPackageName
                this.appName = params.appName
                this.appId = AuthConstants.wwCaKey
            }
            LogTag.DEFAULT.d("wework share wework media file")
            // Each callback calls its hook only when that hook has been set, because all three are
            // nullable.
            WeworkSdk.sendMessage(file, object : WeworkSdk.SendListener {
                override fun onResult(msg: String) {
                    LogTag.DEFAULT.d("wework share wework media file cancel msg:$msg")
                    onFinish?.invoke()
                }

                override fun onFail(errCode: Int, msg: String) {
                    LogTag.DEFAULT.d("wework share wework media file fail, code:$errCode msg:$msg")
                    // The exception carries this sharing instance with the SDK's code and message,
                    // so the handler can tell which share failed.
                    onException?.invoke(
                        SharingException(
                            this@WeWorkFileSharing,
                            errCode,
                            msg
                        )
                    )
                }

                override fun onSuccess() {
                    LogTag.DEFAULT.d("wework share wework media file success")
                    onStart?.invoke()
                }
            })
        } else {
            // An empty path only logs a warning, and no hook fires, so callers get neither a
            // completion nor an error signal.
            LogTag.DEFAULT.w("wework share file invalid")
        }
    }
}
