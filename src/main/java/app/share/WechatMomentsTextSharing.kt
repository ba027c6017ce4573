/*
 * Reuses WechatTextSharing's text request, overriding only getScene so the message targets the
 * timeline scene.
 */
package app.share

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import sharing2.ShareParams

/**
 * 微信朋友圈
 */
class WechatMomentsTextSharing(private val params: ShareParams) : WechatTextSharing(params) {

    override fun getScene(): Int {
        return SendMessageToWX.Req.WXSceneTimeline
    }

}
