/*
 * Hands this activity's lifecycle to a WXEntryActivityProxy. The proxy is built around the
 * activity in onCreate. Each override shown first runs the platform's own handling and then
 * forwards the same call to the proxy.
 */
package com.tencent.wemeet.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.wemeet.sdk.auth.impl.wechat.WXEntryActivityProxy

open class WXEntryActivity : Activity() {
    private lateinit var mWXEntryActivityProxy: WXEntryActivityProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The proxy has to exist before any other override runs, because the field is lateinit and
        // reading it earlier would throw.
        mWXEntryActivityProxy = WXEntryActivityProxy(this)
        mWXEntryActivityProxy.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mWXEntryActivityProxy.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mWXEntryActivityProxy.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        mWXEntryActivityProxy.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWXEntryActivityProxy.onResume()
    }

    override fun onStart() {
        super.onStart()
        mWXEntryActivityProxy.onStart()
    }
}
