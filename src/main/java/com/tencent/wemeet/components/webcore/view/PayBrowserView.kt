/*
 * Hosts a payment web page inside a gesture browser and routes the page's custom actions to native
 * handlers. Launch extras supply the URL and a go-back flag, and that flag gates back and forward
 * navigation and disables two toolbar widgets. Attaching a view model binds to the WeChat login
 * service, so payService becomes usable once the service connects; detaching unbinds it. A WeChat
 * auth request shows a dialog whose confirm button notifies the web plugin and registers
 * AuthCallback on the service. A successful auth code is handed back to the same plugin.
 */
package com.tencent.wemeet.components.webcore.view

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.AttributeSet
import com.tencent.qmethod.pandoraex.monitor.RelationBootMonitor
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webcore.plugin.JsCallbackHelper
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.auth.AuthConstants
import com.tencent.wemeet.sdk.auth.R
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import app.router.navigateViaApp
import wxauth.AuthListener
import wxauth.IWxAuthService

open class PayBrowserView(context: Context, attrs: AttributeSet) : GestureBrowserView(context, attrs) {
    /**
     * Set from the launch intent. When false, canGoBack2 and canGoForward2 return false and
     * onFinishInflate disables the toolbar widgets.
     */
    private var supportGoBack = false
    /**
     * Tracks the binding started in onViewModelAttached, so payService is non-null only between
     * the connect and disconnect callbacks.
     */
    private val wxLoginConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            payService = IWxAuthService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            payService = null
        }
    }

    /**
     * Null until the service connects or after it drops, so every use goes through a safe call and
     * does nothing in those windows.
     */
    private var payService: IWxAuthService? = null
    /**
     * One listener instance is kept, so repeated auth requests register the same object.
     */
    private val authCallback = AuthCallback()

    /**
     * A missing url extra becomes an empty string. A missing support_go_back defaults to true, so
     * history navigation stays allowed unless the launcher turns it off.
     */
    override fun initFromIntent() {
        loadingUrl = activity.intent.getStringExtra("url") ?: ""
        supportGoBack = activity.intent.getBooleanExtra("support_go_back", true)
    }

    /**
     * Codes without a case here go to the parent class, and its answer is returned; the cases
     * handled here always report true.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        var eventHandled = true
        when (action) {
            528 -> handleShowToast(value)
            529 -> handleOpenWebView(value)
            671 -> handleOpenPayPage(value)
            672 -> handleRequestWxAuth(value)
            673 -> handleUpdatePayWebToken(value)
            678 -> handleShowAlertForPay(value)
            else -> eventHandled = super.handleCustomAction(action, value)
        }
        return eventHandled
    }

    private fun handleShowToast(value: Variant.Map) {
        // Every handler reads its arguments from the "param" entry of the action map.
        val param = value["param"].asMap()
        val msg = param.getString("msg")
        (activity as BaseActivity).showToast(msg)
    }

    private fun handleOpenWebView(value: Variant.Map) {
        val param = value["param"].asMap()
        val targetUrl = param.getString("url")
        val shouldAllowGoBack = param.getBoolean("support_go_back")
        val shouldCloseSelf = param.getBoolean("close_current_page")
        // The new page gets the caller's go-back choice, unlike the pay page, which always forbids
        // it.
        val bundle = Bundle().apply {
            putString("url", targetUrl)
            putBoolean("support_go_back", shouldAllowGoBack)
        }
        activity.navigateViaApp("wemeet://page/pay/webview", bundle)
        // Navigation starts before finishing, so when close_current_page is true the new page
        // replaces this one.
        if (shouldCloseSelf) {
            activity.finish()
        }
    }

    private fun handleOpenPayPage(value: Variant.Map) {
        // Without WeChat installed, the user gets a toast and no page is opened.
        if (!WechatSdk.isWxInstalled()) {
            (activity as BaseActivity).showToast(R.string.wechat_not_installed)
            return
        }
        val param = value["param"].asMap()
        val targetUrl = param.getString("url")
        val bundle = Bundle().apply {
            putString("url", targetUrl)
            // The pay page always opens with history navigation off, and this page is closed, so
            // the user cannot step back into it.
            putBoolean("support_go_back", false)
        }
        activity.navigateViaApp("wemeet://page/pay/webview", bundle)
        activity.finish()
    }

    private fun handleRequestWxAuth(value: Variant.Map) {
        if (!WechatSdk.isWxInstalled()) {
            (activity as BaseActivity).showToast(R.string.wechat_not_installed)
            return
        }
        val param = value["param"].asMap()
        val type = param.getString("type")
        val title: String
        val desc: String
        val btnText: String
        // Type "1" selects the bind-WeChat texts and "2" selects the authorization texts. Any
        // other value, such as "3", is logged and no dialog is shown.
        if (type == "1") {
            title = activity.getString(BaseR.string.webview_bind_wx_title)
            desc = activity.getString(BaseR.string.webview_bind_wx_desc)
            btnText = activity.getString(BaseR.string.webview_bind_wx_action)
        } else if (type == "2") {
            title = activity.getString(BaseR.string.webview_wx_auth_title)
            desc = activity.getString(BaseR.string.webview_wx_auth_desc)
            btnText = activity.getString(BaseR.string.webview_wx_auth_action)
        } else {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "invalid type for wx auth requesting. [$type]", null,
                "PayBrowserView.kt", "handleRequestWxAuth", 211
            )
            return
        }
        WmDialog(activity).show {
            title(title)
            content(desc)
            setCancelable(true)
            // The same type string that picked the texts is passed on to the plugin.
            positiveBtn(btnText) { _, _ ->
                // 先通知网页插件，再发起微信授权
                handleExternalAction(
                    "PayWebViewPlugin",
                    1,
                    Variant.ofMap("type" to type)
                )
                // If the service has not connected yet, no callback is registered and the success
                // path never runs.
                payService?.registerCallback(authCallback)
            }
        }
    }

    private fun handleShowAlertForPay(value: Variant.Map) {
        val param = value["param"].asMap()
        val title = param.getString("title")
        val message = param.getString("msg")
        val positiveText = param.getString("positiveText")
        WmDialog(activity).show {
            title(title)
            content(message)
            positiveBtn(positiveText)
        }
    }

    private fun handleUpdatePayWebToken(value: Variant.Map) {
        // Here "param" carries the token string itself rather than a map, and the empty callback
        // ignores the JavaScript result.
        val token = value["param"].asString()
        callJS(JsCallbackHelper.buildJsCall("UpdatePayWebToken", token), ValueCallback<String> { })
    }

    fun onNewIntent(intent: Intent) {
        // An intent without a url extra leaves the current page loaded.
        if (intent.hasExtra("url")) {
            loadingUrl = intent.getStringExtra("url")
            loadUrl(loadingUrl)
        }
    }

    override fun canGoBack2(): Boolean {
        // Both conditions must hold: for example, existing history with supportGoBack false yields
        // false.
        return super.canGoBack2() && supportGoBack
    }

    override fun canGoForward2(): Boolean {
        return super.canGoForward2() && supportGoBack
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (!supportGoBack) {
            binding.progressBar.isEnabled = false
            binding.toolbarCopy.isEnabled = false
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        val context = activity
        val intent = Intent(context, WxLoginService::class.java)
        // Limiting the intent to this app's package keeps the bind aimed at the local
        // WxLoginService.
        intent.setPackage(context.packageName)
        RelationBootMonitor.bindService(context, intent, wxLoginConnection, Context.BIND_AUTO_CREATE)
        // Binding is asynchronous, so the plugin is notified before payService is guaranteed to be
        // set.
        handleExternalAction("PayWebViewPlugin", 27)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // Pairs with the bind in onViewModelAttached, which uses the same connection object.
        activity.unbindService(wxLoginConnection)
    }

    /**
     * Receives results from the auth service after handleRequestWxAuth registers it. Only success
     * forwards data, errors are only logged, and start, finish and cancel do nothing.
     */
    inner class AuthCallback : AuthListener.AuthCallback() {
        override fun onAuthSuccess(code: String?) {
            // A null or empty code is logged, and nothing reaches the plugin.
            if (code.isNullOrEmpty()) {
                LoggerHolder.log(
                    4, LogTag.DEFAULT.name, "onAuthSuccess, but no code.", null,
                    "PayBrowserView.kt", "onAuthSuccess", 52
                )
                return
            }
            // The plugin receives the auth code together with the configured WeChat app id.
            handleExternalAction("PayWebViewPlugin", 0, Variant.ofMap(
                "auth_code" to code,
                "wechat_app_id" to AuthConstants.wxAppId
            ))
        }

        override fun onAuthError(errCode: Int, errMsg: String?) {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "onAuthError code=$errCode msg=$errMsg", null,
                "PayBrowserView.kt", "onAuthError", 70
            )
        }

        override fun onAuthStart() {
        }

        override fun onAuthFinish() {
        }

        override fun onAuthCancel() {
        }
    }

    private companion object
}
