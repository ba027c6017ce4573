/*
 * Image share built on WeChatImageSharing whose only change is returning scene 1.
 */
package com.tencent.wemeet.sdk.share.impl.img

import sharing2.ShareParams

class WeChatFriendImageSharing(private val params: ShareParams) : WeChatImageSharing(params) {

    override fun getScene(): Int {
        return 1
    }
}
