/*
 * Forwards six lifecycle callbacks to a WXEntryActivityProxy: create, start, resume, pause, new
 * intent and destroy. Each calls super first, then the proxy. The proxy is built in onCreate from
 * this activity, so the lateinit field is set before any other forwarded callback uses it. The
 * class is open and can be subclassed.
 */
package com.tencent.voov.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.wemeet.sdk.auth.impl.wechat.WXEntryActivityProxy

/**
 * 该类用于给安卓微信登录页面提供回调
 */
open class WXEntryActivity : Activity() {

    private lateinit var mWXEntryActivityProxy: WXEntryActivityProxy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mWXEntryActivityProxy = WXEntryActivityProxy(this)
        mWXEntryActivityProxy.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mWXEntryActivityProxy.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        // This runs when an existing instance is reused for a new intent, and the proxy receives
        // that new intent.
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
