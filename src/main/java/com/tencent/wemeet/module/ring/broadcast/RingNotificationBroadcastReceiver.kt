package com.tencent.wemeet.module.ring.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ring.RingService

/**
 * Receives the ring notification's decline intent (built by [RingService]) and sends the decline
 * reply for its invite_id.
 */
class RingNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "com.tencent.wemeet.ring.action.decline") return
        val inviteId = intent.getStringExtra("invite_id") ?: return
        RingService.decline(inviteId)
    }
}
