/*
 * Sends params.message as a text through WeworkSdk, tagged with the app package, app name and
 * AuthConstants.wwCaKey; doShare and onPrepareContext build and send the same message.
 */
package app.share

import android.app.Activity
import android.content.Context
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wework.api.model.WWMediaText
import sharing2.InvitationShareParams

/**
 * 企业微信好友
 */
open class WeworkTextSharing(private val params: InvitationShareParams) : Sharing() {

    override fun isAppInstalled(context: Context): Boolean {
        return WeworkSdk.isWeworkInstalled()
    }

    override val sharingType: Int
        get() = R.string.wework_not_installed

    override fun doShare(activity: Activity) {
        val mediaObject = WWMediaText(params.message)
        mediaObject.appPkg = params.appPackageName
        mediaObject.appName = params.appName
        mediaObject.appId = AuthConstants.wwCaKey
        // onError gets 1 and "call api ok" before sendMessage runs, so this report does not depend
        // on how the send goes.
        onError?.invoke(1, "call api ok")
        WeworkSdk.sendMessage(mediaObject)
    }

    /**
     * 覆写onPrepareContext，直接发送文本消息
     */
    override fun onPrepareContext(context: Context) {
        // The base preparation runs first, then the same message as in doShare is sent, so the two
        // copies must be kept in step.
        super.onPrepareContext(context)

        val mediaObject = WWMediaText(params.message)
        mediaObject.appPkg = params.appPackageName
        mediaObject.appName = params.appName
        mediaObject.appId = AuthConstants.wwCaKey
        onError?.invoke(1, "call api ok")
        WeworkSdk.sendMessage(mediaObject)
    }
}
