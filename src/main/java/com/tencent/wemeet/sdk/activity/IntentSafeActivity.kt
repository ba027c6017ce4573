/*
 * Wraps getIntent so that the first read after creation, or after setIntent, touches the extras
 * inside a catch-all block. A malformed extras bundle then fails there instead of crashing the
 * caller.
 */
package com.tencent.wemeet.sdk.activity

import android.content.Intent
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 防止Android intent Extra不合法问题导致的崩溃
 */

abstract class IntentSafeActivity : BaseActivity() {

    private var intentHandled = false

    private fun preloadIntentExtras(intent: Intent?) {
        try {
            // 读取任意 extra，提前触发 extras 的反序列化
            intent?.getStringExtra("")
        } catch (error: Throwable) {
            // 检测到不合法的Intent
        }
    }

    override fun getIntent(): Intent {
        val it = super.getIntent()
        if (!intentHandled) {
            intentHandled = true
            preloadIntentExtras(it)
        }
        return it!!
    }

    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
        // Reset so the newly set intent gets its own preload on the next getIntent call.
        intentHandled = false
    }

}
