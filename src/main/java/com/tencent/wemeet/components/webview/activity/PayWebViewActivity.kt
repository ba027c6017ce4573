/*
 * Hosts a payment web page: it loads a URL from the launching intent, binds to the WeChat login
 * service for its whole lifetime, and acts on numbered callback actions from its view model.
 * handleIntent reads the url and back-navigation flag and then binds the service.
 * onServiceConnected stores the remote interface that the WeChat auth dialog later calls. Callback
 * actions show toasts or dialogs, open the pay webview route with a new URL, request WeChat auth,
 * or push a token into the page as JavaScript. When support_go_back is false, the back and close
 * buttons are disabled and back navigation is refused. Auth results arrive through AuthCallback,
 * which forwards a non-empty code to the plugin.
 */
package com.tencent.wemeet.components.webview.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import jsbridge.JsCommandFactory
import logging.LogConfig
import router.Router
import util.WeChatHelper
import util.showToast
import util.showToastRes
import com.tencent.wemeet.components.webview.view.WebViewCore
import wechat.WeChatConfig
import wxauth.IAuthListener
import wxauth.IRemoteService

class PayWebViewActivity : GestureUIWebViewActivity() {

    /**
     * Set only while the service is bound and cleared on disconnect. The auth request uses a safe
     * call, so tapping the dialog button before the connection arrives does nothing.
     */
    private var remoteService: IRemoteService? = null
    /**
     * Stays false until handleIntent reads it. The intent extra defaults to true when it is
     * absent.
     */
    private var supportGoBack = false

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            val tag = LogTag.DEFAULT
            if (LogConfig.isVerboseEnabled()) {
                LoggerHolder.log(7, tag.name, "onServiceConnected", null, "PayWebViewActivity.kt", "onServiceConnected", 45)
            }
            remoteService = IRemoteService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            val tag = LogTag.DEFAULT
            if (LogConfig.isVerboseEnabled()) {
                LoggerHolder.log(7, tag.name, "onServiceDisconnected", null, "PayWebViewActivity.kt", "onServiceDisconnected", 50)
            }
            remoteService = null
        }
    }

    /**
     * One listener instance is kept for the activity and passed over the binder with each auth
     * request.
     */
    private val authCallback = AuthCallback(this)

    override fun getPageId(): Int = 49

    override fun getLayoutId(): Int = R.layout.activity_webview

    /**
     * A missing url extra becomes an empty string. The bind made here is released by the
     * unbindService call in onDestroy, so both must stay paired. setPackage limits the intent to
     * this app's own package.
     */
    override fun handleIntent() {
        setUrl(intent.getStringExtra("url") ?: "")
        supportGoBack = intent.getBooleanExtra("support_go_back", true)
        val tag = LogTag.DEFAULT
        if (LogConfig.isVerboseEnabled()) {
            LoggerHolder.log(7, tag.name, "onCreate url = ${getUrl()}", null, "PayWebViewActivity.kt", "handleIntent", 91)
        }
        val wxLoginIntent = Intent(this, WxLoginService::class.java)
        wxLoginIntent.setPackage(packageName)
        bindService(wxLoginIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onPageStarted(view: WebViewCore?, url: String) {
        super.onPageStarted(view, url)
    }

    override fun onViewModelCreated(viewModel: RemoteViewModel) {
        super.onViewModelCreated(viewModel)

        // The name registered here is the one that handleCallback and AuthCallback use with
        // callPlugin.
        registerPlugin("PayWebViewPlugin", 27)
    }

    /**
     * callback_action must be a Long, or the cast throws. Actions not matched here only reach
     * super.handleCallback. Action 268, the no-WeChat branches and an unknown auth type return
     * early and skip super.
     */
    override fun handleCallback(newValue: Map<String, Any>) {
        when ((newValue["callback_action"] as Long).toInt()) {
            267 -> {
                val param = newValue["param"] as Map<*, *>
                val msg = param["msg"] as String
                showToast(msg)
            }

            268 -> {
                val param = newValue["param"] as Map<*, *>
                val url = param["url"] as String
                // Comparing with true makes a missing or non-Boolean value count as false. Both
                // flags follow this rule.
                val supportGoBack = param["support_go_back"] == true
                val closeCurrent = param["close_current_page"] == true
                Router.open(this, "wemeet://page/pay/webview", Bundle().apply {
                    putString("url", url)
                    putBoolean("support_go_back", supportGoBack)
                })
                if (closeCurrent) {
                    finish()
                }
                // Returning here skips super.handleCallback for this action.
                return
            }

            // Unlike action 268, the new page always disables going back, and the current page is
            // always finished.
            364 -> {
                if (!WeChatHelper.isInstalled()) {
                    showToastRes(R.string.wechat_not_installed)
                    return
                } else {
                    val param = newValue["param"] as Map<*, *>
                    val url = param["url"] as String
                    Router.open(this, "wemeet://page/pay/webview", Bundle().apply {
                        putString("url", url)
                        putBoolean("support_go_back", false)
                    })
                    finish()
                }
            }

            365 -> {
                if (!WeChatHelper.isInstalled()) {
                    showToastRes(R.string.wechat_not_installed)
                    return
                } else {
                    val param = newValue["param"] as Map<*, *>
                    // The type is a string. Only "1" (bind WeChat) and "2" (WeChat auth) pick
                    // dialog texts. Any other value is logged at level 3 and the callback ends
                    // without a dialog.
                    val type = param["type"] as String
                    val title: String
                    val desc: String
                    val action: String
                    if (type == "1") {
                        title = getString(R.string.webview_bind_wx_title)
                        desc = getString(R.string.webview_bind_wx_desc)
                        action = getString(R.string.webview_bind_wx_action)
                    } else if (type == "2") {
                        title = getString(R.string.webview_wx_auth_title)
                        desc = getString(R.string.webview_wx_auth_desc)
                        action = getString(R.string.webview_wx_auth_action)
                    } else {
                        LoggerHolder.log(3, LogTag.DEFAULT.name, "invalid type for wx auth requesting. [$type]", null, "PayWebViewActivity.kt", "bindPropHandler", 209)
                        return
                    }
                    WmDialog(this).show {
                        title(title)
                        content(desc)
                        setCancelable(true)
                        // First tells the plugin (action 1) which type was confirmed, then starts
                        // WeChat auth through the bound service. The result comes back to
                        // authCallback.
                        positiveBtn(action) { _, _ ->
                            callPlugin("PayWebViewPlugin", 1, mapOf("type" to type))
                            remoteService?.requestWeChatAuth(authCallback)
                        }
                    }
                }
            }

            371 -> {
                showInfoDialog(newValue)
            }

            366 -> {
                // Here param is a plain string, not a map. It becomes the argument of an
                // UpdatePayWebToken JS command, and the page's return value is only logged.
                val s = newValue["param"] as String
                getWebHolder()?.webView?.evaluateJs(
                    JsCommandFactory.create(
                        "UpdatePayWebToken",
                        s
                    ),
                    ValueCallback<String> { valueCallback ->
                        logValueCallback(valueCallback)
                    }
                )
            }
        }
        super.handleCallback(newValue)
    }

    /**
     * Each of title, msg and positiveText must be present as a String, or the casts throw.
     */
    private fun showInfoDialog(newValue: Map<String, Any>) {
        val param = newValue["param"] as Map<*, *>
        val title = param["title"] as String
        val msg = param["msg"] as String
        val positiveText = param["positiveText"] as String

        WmDialog(this).show {
            title(title)
            content(msg)
            positiveBtn(positiveText)
        }
    }

    private fun logValueCallback(it: String?) {
        val tag = LogTag.DEFAULT
        if (LogConfig.isVerboseEnabled()) {
            LoggerHolder.log(7, tag.name, "valueCallback:$it", null, "PayWebViewActivity.kt", "bindPropHandler\$lambda\$4", 168)
        }
    }

    /**
     * Runs after the base state is applied, so it overrides any enabled state the base set
     * whenever going back is not allowed.
     */
    override fun updateNavButtons() {
        super.updateNavButtons()
        if (!supportGoBack) {
            getWebHolder()?.binding?.apply {
                btnBack.isEnabled = false
                btnClose.isEnabled = false
            }
        }
    }

    /**
     * Both checks require supportGoBack, so a page opened with it false can never go back or close
     * through the back action.
     */
    override fun canNavigateBack(): Boolean {
        return super.canNavigateBack() && supportGoBack
    }

    override fun canCloseOnBack(): Boolean {
        return super.canCloseOnBack() && supportGoBack
    }

    override fun onTitleChanged(title: String) {
        super.onTitleChanged(title)
        getNavBar()?.setTitleText(title)
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(serviceConnection)
    }

    /**
     * Reloads only when the new intent carries a url. Other extras, such as support_go_back, are
     * not reread.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.hasExtra("url")) {
            setUrl(intent.getStringExtra("url"))
            getWebHolder()?.webView?.loadUrlSafely(getUrl())
        }
    }

    /**
     * These schemes go to the system as ACTION_VIEW. If no app handles them, the exception is
     * logged and the URL falls through to the base handling instead of being consumed.
     */
    override fun shouldOverrideUrlLoading(view: WebViewCore, url: String): Boolean {
        if (url.startsWith("mqqapi://") || url.startsWith("weixin://")
            || url.startsWith("sms://") || url.startsWith("tel:")
        ) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            } catch (e: ActivityNotFoundException) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "PayWebViewActivity.kt", "shouldOverrideUrlLoading", 256)
            }
        }
        return super.shouldOverrideUrlLoading(view, url)
    }

    companion object

    /**
     * A binder stub holding the activity. Only onAuthSuccess acts, sending the code and the WeChat
     * app id to the plugin as action 0. A null or empty code is only logged. The other callbacks
     * only log.
     */
    class AuthCallback(private val activity: PayWebViewActivity) : IAuthListener.Stub() {
        override fun onAuthSuccess(authCode: String?) {
            if (authCode.isNullOrEmpty()) {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "onAuthSuccess, but no code.", null, "PayWebViewActivity.kt", "onAuthSuccess", 58)
            } else {
                val tag = LogTag.DEFAULT
                if (LogConfig.isVerboseEnabled()) {
                    LoggerHolder.log(7, tag.name, "onAuthSuccess", null, "PayWebViewActivity.kt", "onAuthSuccess", 60)
                }
                activity.callPlugin(
                    "PayWebViewPlugin",
                    0,
                    mapOf("auth_code" to authCode, "wechat_app_id" to WeChatConfig.APP_ID)
                )
            }
        }

        override fun onAuthError(errCode: Int, errMsg: String?) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(4, tag.name, "onAuthError code=$errCode msg=$errMsg", null, "PayWebViewActivity.kt", "onAuthError", 76)
        }

        override fun onAuth() {
            val tag = LogTag.DEFAULT
            if (LogConfig.isVerboseEnabled()) {
                LoggerHolder.log(7, tag.name, "onAuth", null, "PayWebViewActivity.kt", "onAuth", 80)
            }
        }

        override fun onAuthCancel() {
            val tag = LogTag.DEFAULT
            if (LogConfig.isVerboseEnabled()) {
                LoggerHolder.log(7, tag.name, "onAuthCancel", null, "PayWebViewActivity.kt", "onAuthCancel", 72)
            }
        }

        override fun onUnauthorized() {
            val tag = LogTag.DEFAULT
            if (LogConfig.isVerboseEnabled()) {
                LoggerHolder.log(7, tag.name, "onUnauthorized", null, "PayWebViewActivity.kt", "onUnauthorized", 84)
            }
        }
    }
}
