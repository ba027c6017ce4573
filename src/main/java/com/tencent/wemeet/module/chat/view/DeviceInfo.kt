package com.tencent.wemeet.module.chat.view

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * The message a chat record row shows, kept as the row's tag for its message menu: the message
 * data, whether the user sent it, its id, type and status.
 */
data class DeviceInfo(
    val item: Variant.Map,
    val isSelf: Boolean,
    val msgId: String,
    val msgType: Int,
    val messageStatus: Int
)
