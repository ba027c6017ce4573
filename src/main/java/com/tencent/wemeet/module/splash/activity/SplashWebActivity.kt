/*
 * Shows a splash web page in a gesture browser activity whose browser view is a SplashWebView
 * built from a binding. When the activity finishes, it may run a global web navigation first.
 */
package com.tencent.wemeet.module.splash.activity

import android.os.Bundle
import android.text.TextUtils

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.splash.view.SplashWebView
import com.tencent.wemeet.sdk.appcommon.remote.webNavigateGloballySync
import com.tencent.wemeet.sdk.appcommon.toMap

import splash.binding.SplashWebBinding

class SplashWebActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> SplashWebView =
        { SplashWebBinding.inflate(layoutInflater).root }

    override fun createBrowserView(): (() -> SplashWebView) = browserViewCreator

    var url: String = ""
    var routerParams: Bundle = Bundle()

    /**
     * A global web navigation runs only when url is non-empty, using routerParams converted to a
     * map; the activity closes either way.
     */
    override fun finish() {
        if (!TextUtils.isEmpty(url)) {
            webNavigateGloballySync(url, routerParams.toMap() as Map<String, Any>)
        }
        super.finish()
    }
}
