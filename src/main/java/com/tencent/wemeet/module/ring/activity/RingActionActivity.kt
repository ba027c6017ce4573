package com.tencent.wemeet.module.ring.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ring.RingService
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * Target of the ring notification's accept, expand and full-screen intents (built by
 * [RingService]): passes the action on as a reply for the intent's invite_id and closes at once.
 */
class RingActionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleAction(intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleAction(intent)
        finish()
    }

    private fun handleAction(intent: Intent?) {
        val inviteId = intent?.getStringExtra("invite_id") ?: return
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voip_trace action: ${intent.action} invite: $inviteId", null,
            "RingActionActivity.kt", "handleAction", 0)
        when (intent.action) {
            "com.tencent.wemeet.ring.action.accept" -> RingService.accept(inviteId)
            // The full-screen intent opens the ringing page the same way the expand action does.
            "com.tencent.wemeet.ring.action.expand",
            "com.tencent.wemeet.ring.action.full_screen" -> RingService.expand(inviteId)
        }
    }
}
