/*
 * Sends params.message as a text message through WechatSdk.api: doShare and onPrepareContext each
 * build a request with a fresh transaction id and the scene from getScene, then sendRequest
 * submits it and reports the outcome through onError. Subclasses change the target only by
 * overriding getScene.
 */
package app.share

import android.app.Activity
import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.sharing.Sharing
import sharing2.ShareParams

/**
 * 微信好友
 */
open class WechatTextSharing(private val params: ShareParams) : Sharing() {

    /**
     * The type prefix is joined to the current millisecond count, so "text" at 12345 ms gives
     * "text12345"; a null type yields just "12345".
     */
    private fun makeTransaction(type: String?) = type?.let { it + System.currentTimeMillis() } ?: System.currentTimeMillis().toString()

    protected open fun getScene(): Int {
        return SendMessageToWX.Req.WXSceneSession
    }

    private fun sendRequest(req: SendMessageToWX.Req) {
        val sendReq = WechatSdk.api.sendReq(req)
        val resultMessage = if (sendReq) "call api ok" else "call api failed"
        // onError is called on success too, with 1 and "call api ok", or with 0 and "call api
        // failed" when sendReq returns false; nothing is reported if onError is null.
        onError?.invoke(if (sendReq) 1 else 0, resultMessage)
    }

    override fun isAppInstalled(context: Context): Boolean {
        return WechatSdk.api.isWXAppInstalled
    }

    override val sharingType: Int
        get() = R.string.wechat_not_installed

    /**
     * doShare and onPrepareContext build the same text request, so a change to one needs the same
     * change in the other.
     */
    override fun doShare(activity: Activity) {
        val wxTextObject = WXTextObject()
        wxTextObject.text = params.message

        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxTextObject
        wxMediaMessage.description = params.title

        val req = SendMessageToWX.Req()
        req.transaction = makeTransaction("text")
        req.message = wxMediaMessage
        // Reading the scene from getScene lets a subclass override reach both send paths.
        req.scene = getScene()

        sendRequest(req)
    }

    /**
     * 覆写onPrepareContext，直接发送文本消息
     */
    override fun onPrepareContext(context: Context) {
        val wxTextObject = WXTextObject()
        wxTextObject.text = params.message

        val wxMediaMessage = WXMediaMessage()
        wxMediaMessage.mediaObject = wxTextObject
        wxMediaMessage.description = params.title

        val req = SendMessageToWX.Req()
        req.transaction = makeTransaction("text")
        req.message = wxMediaMessage
        req.scene = getScene()

        sendRequest(req)
    }
}
