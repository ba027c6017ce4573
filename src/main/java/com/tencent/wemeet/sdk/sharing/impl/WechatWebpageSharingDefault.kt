/*
 * Sends the inherited WeChat web page share to the Timeline scene.
 */
package com.tencent.wemeet.sdk.sharing.impl

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.wemeet.sdk.sharing.SharingParams

// 分享网页到微信朋友圈
internal class WechatWebpageSharingDefault(params: SharingParams) : WechatWebpageSharing(params) {
    override val scene: Int get() {
        return SendMessageToWX.Req.WXSceneTimeline
    }
}
