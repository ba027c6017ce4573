/*
 * Hosts a payment web page in a gesture-enabled web view activity and bridges it to native
 * features. The page URL and a go-back flag arrive as intent extras in initData, which also binds
 * WxLoginService so that wxLoginBinder is set once the connection completes. After the view model
 * binds, the page is loaded under the PayWebViewPlugin module. Callbacks from the page reach
 * handleJsCallback, which dispatches on an action number to toasts, dialogs, token forwarding,
 * opening further pay pages or a WeChat authorization flow. A WeChat auth code returned through
 * authCallback is sent back to the plugin, and the service is unbound in onDestroy.
 */
package com.tencent.wemeet.sdk.pay

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.widget.ImageView
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.auth.WxAuthHelper
import com.tencent.wemeet.sdk.auth.ipc.WxLoginBinderInterface
import com.tencent.wemeet.sdk.auth.ipc.WxLoginCallback
import com.tencent.wemeet.sdk.auth.impl.wechat.WxLoginService
import com.tencent.wemeet.sdk.base.WechatInstallChecker
import com.tencent.wemeet.sdk.base.showToast
import com.tencent.wemeet.sdk.meeting.inmeeting.GestureUIWebViewActivity
import com.tencent.wemeet.sdk.modules.openPage
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.webview.WebViewMessageBuilder
import com.tencent.wemeet.sdk.webview.WebViewNavBar

@WemeetModule(name = "app")
class PayWebViewActivity : GestureUIWebViewActivity() {

    companion object {}

    /**
     * Controls whether the back and forward buttons are shown and enabled; initData sets it from
     * the intent and defaults it to true when the extra is absent.
     */
    private var supportGoBack: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun getPageId(): Int {
        return 57
    }

    override fun initData() {
        // A missing url extra is stored as an empty string rather than null.
        setUrl(intent.getStringExtra("url") ?: "")
        supportGoBack = intent.getBooleanExtra("support_go_back", true)
        // Debug logging; the flavor check keeps it off in release builds
        if ("publish_release" != "publish_release") {
            WeMeetLog.d("Log", "onCreate url = ${getUrl()}")
        }
        val serviceIntent = Intent(this, WxLoginService::class.java)
        serviceIntent.setPackage(packageName)
        // Binding is asynchronous: wxLoginBinder stays null until onServiceConnected runs, so a
        // WeChat login requested before then is skipped by the safe call in handleJsCallback.
        bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun initViews() {
        super.initViews()
        // When going back is not allowed, both history buttons inside the web container are
        // disabled, and the visibility overrides below also hide them.
        if (!supportGoBack) {
            getWebContainer()?.let {
                it.findViewById<ImageView>(R.id.btnGoBack).isEnabled = false
                it.findViewById<ImageView>(R.id.btnGoForward).isEnabled = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the bindService call in initData.
        unbindService(serviceConnection)
    }

    override fun isBackButtonVisible(): Boolean {
        return super.isBackButtonVisible() && supportGoBack
    }

    override fun isForwardButtonVisible(): Boolean {
        return super.isForwardButtonVisible() && supportGoBack
    }

    override fun onBindViewModel(viewModel: RemoteViewModel) {
        super.onBindViewModel(viewModel)
        getUrl()?.let {
            // The second argument is a JSON string naming PayWebViewPlugin, the same module name
            // used by every sendPluginMessage call in this class.
            loadPage(it, """{"module":"PayWebViewPlugin"}""")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a new intent that carries a url replaces the current page; otherwise the page stays
        // as it is, and the go-back flag is never re-read here.
        if (intent.hasExtra("url")) {
            setUrl(intent.getStringExtra("url"))
            getWebContainer()?.let {
                it.webView?.loadUrl(getUrl())
            }
        }
    }

    override fun onTitleChanged(title: String) {
        super.onTitleChanged(title)
        getWebContainer()?.let {
            it.findViewById<WebViewNavBar>(R.id.webHeaderView)?.setTitleText(title)
        }
    }

    override fun handleJsCallback(newValue: Map<String, Any>) {
        // Every callback must carry callback_action as a Long; a missing or differently typed
        // value makes the cast throw. Cases that return early skip super.handleJsCallback, and all
        // others reach it after their own work.
        val action = (newValue["callback_action"] as Long).toInt()
        when (action) {
            // Show a toast message
            75 -> {
                val msg = (newValue["param"] as Map<*, *>)["msg"] as String
                showToast(msg)
            }
            // Pass the pay token on to the web page
            121 -> {
                // Here param is the token string itself, not a map; it is wrapped as an
                // UpdatePayWebToken message, and the page's reply only reaches a log callback.
                val token = newValue["param"] as String
                getWebContainer()?.let {
                    it.webView?.sendMessage(
                        WebViewMessageBuilder.build("UpdatePayWebToken", token),
                        ValueCallback<String> { value ->
                            if ("publish_release" != "publish_release") {
                                WeMeetLog.d("Log", "valueCallback:$value")
                            }
                        }
                    )
                }
            }
            // Open a url in a new pay web view
            76 -> {
                val param = newValue["param"] as Map<*, *>
                val url = param["url"] as String
                // Comparing with true treats a missing or non-Boolean flag as false, unlike
                // initData, which defaults to true when the extra is absent.
                val supportGoBack = param["support_go_back"] == true
                val closeCurrentPage = param["close_current_page"] == true
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putBoolean("support_go_back", supportGoBack)
                openPage("wemeet://page/pay/webview", bundle)
                if (closeCurrentPage) {
                    finish()
                }
                // Returning here skips super.handleJsCallback for this action, even when the
                // current page stays open.
                return
            }
            // Show a message dialog
            126 -> {
                showPayDialog(newValue)
            }
            // Open the WeChat pay page and close this one
            119 -> {
                // Without WeChat installed the user only sees a toast, and the base handler is not
                // called.
                if (!WechatInstallChecker.isInstalled()) {
                    showToast(R.string.wechat_not_installed)
                    return
                }
                val param = newValue["param"] as Map<*, *>
                val url = param["url"] as String
                val bundle = Bundle()
                bundle.putString("url", url)
                // The page opened for WeChat pay never allows going back, and this page is
                // finished right after opening it.
                bundle.putBoolean("support_go_back", false)
                openPage("wemeet://page/pay/webview", bundle)
                finish()
            }
            // Ask the user to authorize with WeChat
            120 -> {
                if (!WechatInstallChecker.isInstalled()) {
                    showToast(R.string.wechat_not_installed)
                    return
                }
                val param = newValue["param"] as Map<*, *>
                val type = param["type"] as String
                // Only type "1" or "2" is accepted; for example, type "3" logs an error and
                // returns without a dialog or a call to the base handler.
                val invalid = type != "1" && type != "2"
                if (invalid) {
                    WeMeetLog.e("Log", "invalid type for wx auth requesting. [$type]")
                    return
                }
                val dialogTitle: String
                val dialogContent: String
                val dialogAction: String
                // Type "1" selects the bind-WeChat strings and type "2" the authorization strings.
                if (type == "1") {
                    dialogTitle = getString(R.string.webview_bind_wx_title)
                    dialogContent = getString(R.string.webview_bind_wx_desc)
                    dialogAction = getString(R.string.webview_bind_wx_action)
                } else {
                    dialogTitle = getString(R.string.webview_wx_auth_title)
                    dialogContent = getString(R.string.webview_wx_auth_desc)
                    dialogAction = getString(R.string.webview_wx_auth_action)
                }
                WmDialog(this).show {
                    title(dialogTitle)
                    content(dialogContent)
                    setCancelable(true)
                    // Confirming first sends plugin message 1 with the chosen type, then starts
                    // the login. If the service is not yet connected, wxLoginBinder is null and no
                    // login starts; the result of a started login arrives in authCallback.
                    positiveBtn(dialogAction) { _, _ ->
                        sendPluginMessage("PayWebViewPlugin", 1, mapOf("type" to type))
                        wxLoginBinder?.login(authCallback)
                    }
                }
            }
        }
        super.handleJsCallback(newValue)
    }

    override fun onWebViewReady(view: WebView?) {
        super.onWebViewReady(view)
        // Initializes the Midas H5 pay API on the web view once it exists; view may be null here.
        APMidasPayAPI.h5PayInitX5(this, view)
    }

    private fun showPayDialog(map: Map<String, Any>) {
        // param must be a map holding String title, msg and positiveText; a missing key makes the
        // cast throw before any dialog appears. The dialog has only a positive button with no
        // click action.
        val param = map["param"] as Map<*, *>
        val title = param["title"] as String
        val msg = param["msg"] as String
        val positiveText = param["positiveText"] as String
        WmDialog(this).show {
            this.title(title)
            content(msg)
            positiveBtn(positiveText)
        }
    }

    override fun shouldOverrideUrl(view: WebView, url: String): Boolean {
        // These schemes are handed to an external app through ACTION_VIEW, and true is returned so
        // the web view does not load them. If no app handles the intent, the error is logged and
        // the URL falls through to the base handling.
        if (url.startsWith("mqqapi://") || url.startsWith("weixin://") || url.startsWith("sms://")) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            } catch (e: ActivityNotFoundException) {
                WeMeetLog.e("Log", "", e)
            }
        }
        return super.shouldOverrideUrl(view, url)
    }

    /**
     * Set only while WxLoginService is connected; it is null before the connection finishes and
     * after it drops.
     */
    private var wxLoginBinder: WxLoginBinderInterface? = null

    private val serviceConnection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "onServiceConnected")
            }
            // asInterface wraps the raw binder so that login calls reach the service through
            // WxLoginBinderInterface.
            wxLoginBinder = WxLoginBinderInterface.WxLoginBinderStub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "onServiceDisconnected")
            }
            wxLoginBinder = null
        }
    }

    private val authCallback = object : WxLoginCallback.Callback() {
        override fun onAuthSuccess(code: String?) {
            // A null or empty code is only logged, and nothing is sent to the page.
            if (code.isNullOrEmpty()) {
                WeMeetLog.w("Log", "onAuthSuccess, but no code.")
            } else {
                if ("publish_release" != "publish_release") {
                    WeMeetLog.d("Log", "onAuthSuccess")
                }
                // Message 0 carries the auth code together with the app id from WxAuthHelper, so
                // the page receives both in one message.
                sendPluginMessage(
                    "PayWebViewPlugin", 0, mapOf(
                        "auth_code" to code,
                        "wechat_app_id" to WxAuthHelper.getAppId()
                    )
                )
            }
        }

        override fun onAuthCancel() {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "onAuthCancel")
            }
        }

        override fun onAuthError(code: Int, msg: String?) {
            // Errors are only logged and the page is not notified; cancel and the remaining
            // callbacks below likewise send nothing to the page.
            WeMeetLog.w("Log", "onAuthError code=$code msg=$msg")
        }

        override fun onAuth() {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "onAuth")
            }
        }

        override fun onUnauthorized() {
            if ("publish_release" != "publish_release") {
                WeMeetLog.d("Log", "onUnauthorized")
            }
        }
    }
}
