package com.tencent.wemeet.module.redpacket.activity

/**
 * Told when the red packet activity is dismissed by a back press.
 */
interface RedPacketActivityDismissListener {
    fun dismiss()
}
