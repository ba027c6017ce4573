/*
 * Decides how a system back press is consumed. A fullscreen custom view is closed first. After a
 * successful load, back can be blocked outright; otherwise the web header gets the event before
 * the parent handler.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class BackAwareWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    GestureBrowserView(context, attrs) {

    /**
     * Stays false until a received value reports no load error, and while it is false the
     * enable_system_back setting has no effect.
     */
    private var loadSucceeded = false
    private var syncSystemBack = true
    private var enableSystemBack = true

    override fun onValueReceived(value: Variant.Map) {
        super.onValueReceived(value)
        // Each received value overwrites the flag: load_error true gives false, and load_error
        // false gives true.
        loadSucceeded = value["param"].asMap().getBoolean("load_error").not()
    }

    override fun initFromIntent() {
        super.initFromIntent()
        val intent = getActivity().intent
        // The current field values serve as defaults, so an intent without these extras keeps both
        // flags true.
        syncSystemBack = intent.getBooleanExtra("sync_system_back", syncSystemBack)
        enableSystemBack = intent.getBooleanExtra("enable_system_back", enableSystemBack)
    }

    override fun handleBackPressed(): Boolean {
        if (exitCustomView()) return true
        // Blocking applies only after a successful load, so back still works on a page that failed
        // to load.
        if (loadSucceeded) {
            if (!enableSystemBack) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "system back event disabled", null,
                    "BackAwareWebView.kt", "handleBackPressed", 31
                )
                return true
            }
        }
        // If the header consumes the event, the parent handler is skipped.
        if (webViewHeaderView.handleBackEvent("1")) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "system back event handled", null,
                "BackAwareWebView.kt", "handleBackPressed", 37
            )
            return true
        }
        return super.handleBackPressed()
    }

}
