/*
 * Webpage share built on WechatWebpageSharing that only overrides the scene, returning 1.
 */
package com.tencent.wemeet.sdk.share.impl.webpage

import sharing2.ShareParams

class WechatSessionWebpageSharing(params: ShareParams) : WechatWebpageSharing(params) {

    override fun getScene(): Int {
        return 1
    }
}
