package com.tencent.wemeet.module.redpacket.activity

import android.os.Bundle

/**
 * Receives the red packet activity's instance state on save and restore.
 */
interface RedPacketActivityStateCallback {
    fun restoreState(savedInstanceState: Bundle)

    fun saveState(outState: Bundle)
}
