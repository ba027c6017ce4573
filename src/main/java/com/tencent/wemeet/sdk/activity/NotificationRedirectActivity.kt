/*
 * Layoutless trampoline that sends the PendingIntent from the pending-intent extra, if present,
 * and finishes in onPostCreate; as an IntentSafeActivity, its extras are preloaded under a catch
 * first.
 */
package com.tencent.wemeet.sdk.activity

import android.app.PendingIntent
import android.os.Bundle

internal class NotificationRedirectActivity : IntentSafeActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        finish()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onPreInit(savedInstanceState: Bundle?) {
        intent.getParcelableExtra<PendingIntent>("pending-intent")?.send()
        super.onPreInit(savedInstanceState)
    }
}
