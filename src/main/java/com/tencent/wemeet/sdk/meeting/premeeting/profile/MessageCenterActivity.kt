/*
 * Hosts the message center page in a gesture-enabled web view and sends actions reported by the
 * view model either to native screens or back into the page. handleCallbackAction reads
 * callback_action. One value starts MessageSettingActivity for a result, another starts
 * MessageDetailActivity, and a third runs a JavaScript method in the page. When the settings
 * screen returns, onActivityResult calls MessageCenterWebViewPlugin with code 6. The nav bar hides
 * refresh, shows a back icon on close, and throttles its right button.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.profile

import android.content.Intent
import android.view.View
import com.tencent.wemeet.ktextensions.ThrottledClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.PluginCaller
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.webview.WebViewMessageBuilder
import com.tencent.wemeet.sdk.webview.WebViewNavBar

/**
 * app: 消息中心
 */

@WemeetModule(name = "app")
class MessageCenterActivity : GestureUIWebViewActivity() {

    /**
     * Returned by isBackEnabled. Nothing in this class assigns it, so it stays false.
     */
    private var backEnabled = false

    private var refreshEnabled = true

    private var iconRes = R.drawable.meeting_setting

    override fun setRefreshEnabled(value: Boolean) {
        refreshEnabled = value
    }

    override fun isRefreshEnabled(): Boolean {
        return refreshEnabled
    }

    override fun setIconRes(value: Int) {
        iconRes = value
    }

    override fun getIconRes(): Int {
        return iconRes
    }

    override fun isBackEnabled(): Boolean {
        return backEnabled
    }

    private var gestureEnabled = true
    override fun isGestureEnabled() = gestureEnabled


    /**
     * A reused instance rereads its extras from the new intent before opening url in the existing
     * web view. Without this, the page from the earlier intent would stay shown.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        readIntentExtras()
        webViewDelegate?.webView?.openUrl(url)
    }

    override fun initNavBar() {
        super.initNavBar()
        // All nav bar setup is skipped when there is no web view delegate. The same webHeaderView
        // is looked up for each setting.
        webViewDelegate?.let {
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setRefreshBtnVisible(false)
            (it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar).setCloseBtnImageRes(R.drawable.back_normal)
            val webViewNavBar = it.findCachedViewById(R.id.webHeaderView) as WebViewNavBar
            webViewNavBar.setCloseBtnClickListener {
                onBackPressed()
            }
            // The click is wrapped in ThrottledClickListener with 300 as its interval. Code 5 is
            // sent to the plugin only once the view model is ready.
            webViewNavBar.setRightBtnClickLister(ThrottledClickListener(
                View.OnClickListener {
                    if (isViewModelReady()) {
                        PluginCaller.callPlugin(this, "MessageCenterWebViewPlugin", 5)
                    }
                }, 300)
            )
            updateStatus()
        }
    }


    override fun handleCallbackAction(newValue: Map<String, Any?>) {
        super.handleCallbackAction(newValue)
        // callback_action must be present as a Long, or the cast throws. It is narrowed to Int
        // before the when. Values other than 96, 97 and 98 only reach the super call and the log.
        val callbackValue = (newValue["callback_action"] as Long).toInt()
        WeMeetLog.i("Log","callback_action:$callbackValue")
        when (callbackValue) {

            /**
             * 消息设置
             */
            96 -> {
                // param must be a map whose url and web_view_title are both strings. Both are
                // forwarded as extras to the settings screen.
                val pluginMap = newValue["param"] as Map<*, *>
                val intent = Intent(this, MessageSettingActivity::class.java)
                intent.putExtra("url", pluginMap["url"] as String)
                intent.putExtra("web_view_title", pluginMap["web_view_title"] as String)
                // Request code 10004 is the one onActivityResult checks before notifying the
                // plugin.
                startActivityForResult(intent, 10004)
            }

            /**
             * 消息详情
             */
            97 -> {
                // Started without a result, so returning from the detail screen triggers nothing
                // here.
                val intent = Intent(this, MessageDetailActivity::class.java)
                val pluginMap = newValue["param"] as Map<*, *>
                intent.putExtra("url", pluginMap["url"] as String)
                startActivity(intent)
            }

            /**
             * 调用js
             */
            98 -> {
                val pluginMap = newValue["param"] as Map<*, *>
                val jsMethod = pluginMap["js_method"] as String
                // The js_method name is wrapped by WebViewMessageBuilder and evaluated in the
                // page. The result goes only to the log through LogValueCallback.
                webViewDelegate?.let {
                    it.webView?.evaluateScript(WebViewMessageBuilder.build(jsMethod), LogValueCallback.instance)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code counts, including a cancel. Only the request code and whether the view
        // model is ready are checked.
        if (requestCode == 10004 && isViewModelReady()) {
            WeMeetLog.i("Log", "back from setting")
            PluginCaller.callPlugin(this, "MessageCenterWebViewPlugin", 6)
        }
    }

    @WemeetModule(name = "app")
    companion object
}
