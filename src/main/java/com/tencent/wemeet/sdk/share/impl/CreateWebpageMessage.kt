/*
 * Wraps a WXWebpageObject in a WXMediaMessage without setting a title, description or thumbnail.
 */
package com.tencent.wemeet.sdk.share.impl

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

internal suspend fun createWebpageMessage(webpage: WXWebpageObject): WXMediaMessage {
    val msg = WXMediaMessage(webpage)

    return msg
}
