package com.tencent.wemeet.components.webview.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import ams.AmsEncryptor
import ams.ConfigBridge
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.components.webview.preload.PreloadManager
import com.tencent.wemeet.components.webview.preload.PreloadPageFinished
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.module.base.ModuleRoutes
import com.tencent.wemeet.sdk.EnvConfig
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import events.EventCenter
import router.PageRouter
import urlcheck.UrlChecker

// Members of the same class used here:
//   fun isFullScreen(): Boolean
//   fun exitFullScreen()
//   fun canGoBack(): Boolean
//   fun goBack(): Boolean
//   fun onLeavingPage()
//   val activityResultLazy
//   val binding
//   val webViewState
//   fun ensureCreateLoopFinished()
//   fun getWebView(): WebViewBase?
//   fun onStatusChanged(status: String)
//   fun setStartUrl(s: String?)
//   fun handleChooseImage(param: Map<*, *>)
//   fun handleHeaderViewUpdate(headerSettings: Map<*, *>)
//   fun handleGetWechatAuthCodeInfo()
//   fun handleOpenAddressBook()
//   fun handleOpenUrl(newValue: Map<String, Any?>)
//   fun handleSaveImgToAlbum(param: Map<*, *>)
//   fun handleUpdateWebViewConfig(setting: Map<*, *>)
//   fun initNavBar()
//   fun applyBackgroundColor(map: Map<*, *>)
//   fun showMessageDialog(message: String)
//   fun convertToNative(result: Int): Int
//   fun toAndroidPermission(permissionString: String): String
//   fun dispatchHeaderSettings(newValue: Map<*, *>, activity: UIWebViewActivity)
open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.OnRefreshClickListener, SharingManager.SharingListener {

    private var wechatCallback: Any? = null
    private var shareParamsSet = false
    private var shareParams: Map<*, *>? = null
    private var webViewContainer: WebViewContainer? = null
    private var lastBackPressTime: Long = 0

    companion object

    override fun onDestroy() {
        EventCenter.getInstance().unregister(this)
        val container = webViewContainer
        webViewContainer = null
        // The field is cleared before the container is torn down, so nothing running during
        // release can reach the old container through webViewContainer.
        container?.webView?.recycle()
        container?.release()
        binding.webViewHost.removeAllViews()
        onLeavingPage()
        PreloadManager.instance().release(PreloadManager.currentHost())
        val callback = wechatCallback
        if (callback != null) {
            // The callback is removed only when one was stored; the cast throws if wechatCallback
            // holds any other type.
            WechatSdk.removeRespCallback(callback as WechatSdk.WechatRespWrapperCallback)
        }
        // Listener and callback removal happen before super.onDestroy(), while this activity is
        // still a valid host.
        removeActivityResultListener(activityResultLazy)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onLeavingPage()
            // A back press first leaves full screen, then steps back in web history; only when
            // neither applies does the activity get the default back handling. onLeavingPage runs
            // in all three cases.
            if (isFullScreen()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "exit full screen", null,
                    "UIWebViewActivity.kt", "onKeyDown", 1404)
                exitFullScreen()
                return true
            }
            if (canGoBack()) {
                lastBackPressTime = System.currentTimeMillis()
                goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPageFinish(view: WmWebView?, url: String) {
        super.onPageFinish(view, url)
        ensureCreateLoopFinished()
        PreloadManager.instance().dispatch(PreloadPageFinished())

        if (BaseSDKContext.isVerboseLogEnabled()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name,
                "page finish load cost time: ${System.currentTimeMillis() - lastBackPressTime}", null,
                "UIWebViewActivity.kt", "onPageFinish", 1579)
        }

        if (UrlChecker.isSpecialUrl(url)) {
            setStartUrl(url)
        }

        // Everything above runs even for a null view; only the payment setup below needs the raw
        // web view.
        if (view == null) {
            return
        }
        // Non-release builds always select the payment test environment.
        val env = if (EnvConfig.isRelease()) "release" else "test"
        APMidasPayAPI.setEnv(env)
        // An X5 WebView gets the X5 payment init; any other raw view is cast to the system
        // WebView, so a third type would throw.
        if (view.rawWebView is WebView) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "midas h5pay init ...", null,
                "UIWebViewActivity.kt", "onPageFinish", 1586)
            APMidasPayAPI.h5PayInitX5(this, view.rawWebView as WebView);
        } else {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "midas system h5Pay init ...", null,
                "UIWebViewActivity.kt", "onPageFinish", 1589)
            APMidasPayAPI.h5PayInit(this, view.rawWebView as android.webkit.WebView)
        }
    }

    private var hasShowAppUpgradeDialog = false

    open fun bindPropHandler(newValue: Map<String, Any?>) {
        // callback_action must be present as a Long; a missing key or an Int value throws here
        // before any branch runs.
        val callbackAction: Int = (newValue["callback_action"] as Long).toInt()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "callback_action:${callbackAction}", null,
            "UIWebViewActivity.kt", "bindPropHandler", 382)
        when (callbackAction) {
            266 -> {
                val param = newValue["param"] as Map<*, *>
                val isLoading = param["is_loading"] as Boolean
                val loadError = param["load_error"] as Boolean
                // If the container was already released in onDestroy, the load state change is
                // ignored.
                val wvContainer = webViewContainer ?: return
                LoggerHolder.log(6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:${isLoading},loadError:${loadError}", null,
                    "UIWebViewActivity.kt", "bindPropHandler", 389)
                val loadFailed = wvContainer.findViewById<View>(R.id.wvLoadFailed)
                if (loadError) {
                    wvContainer.webView?.visibility = View.GONE
                    loadFailed.visibility = View.VISIBLE
                } else {
                    // While loading without error, the web view keeps its current visibility; it
                    // is shown only once loading ends, and the failure view is hidden either way.
                    if (!isLoading) {
                        wvContainer.webView?.visibility = View.VISIBLE
                    }
                    loadFailed.visibility = View.GONE
                }
            }
            282 -> {
                // 微信小程序叫起
                val params = newValue["param"] as Map<*, *>
                val originId = params["originId"] as String
                val path = params["path"] as String
                val miniProgramType = params["miniProgramType"] as Long
                com.tencent.wemeet.sdk.base.WechatSdk.openMiniProgram(this, path, miniProgramType.toInt(), originId)
            }
            319 -> {
                val param = newValue["param"] as Map<*, *>

                handleChooseImage(param)
            }
            277 -> {
                val params = newValue["param"] as Map<*, *>
                LoggerHolder.log(6, LogTag.DEFAULT.name, "setShareParams:${params}", null,
                    "UIWebViewActivity.kt", "bindPropHandler", 406)
                // A payload carrying biz_type is stored and nothing is shown. Only a later payload
                // without biz_type opens the share sheet, merged with the stored one.
                if (params.containsKey("biz_type")) {
                    shareParams = params
                    shareParamsSet = true
                    return
                } else if (!shareParamsSet) {
                    webViewState.update(newValue)
                    return
                }
                val jumpParams: MutableMap<String, Any?> = mutableMapOf()
                val tmpParams: MutableMap<String, Any?> = mutableMapOf()
                params.entries.forEach { tmpParams[it.key.toString()] = it.value }
                // Keys are copied in two passes, so on a duplicate key the stored biz_type payload
                // wins over the current one.
                shareParams?.apply { this.entries.forEach { tmpParams[it.key.toString()] = it.value } }
                jumpParams["scheme_url"] = "wemeet://page/cloud_record_share_sheet"
                jumpParams["params"] = tmpParams
                schemeRouter().handle(4, jumpParams)
            }
            467 -> {
                val paramMap = newValue["param"] as Map<*, *>
                if (paramMap.containsKey("url")) {
                    val webContent = paramMap["url"] as String
                    // Only a non-empty url opens the cover layer.
                    if (webContent.isNotEmpty()) {
                        startActivity(Intent(this, WebCoverLayerActivity::class.java).putExtra("url", webContent))
                    }
                }
            }
            292 -> {
                reloadPage()
            }
            358 -> {
                resetPage()
            }
            486 -> {
                // A missing or non-string path is ignored silently, unlike branch 303, where the
                // cast throws.
                val path = (newValue["param"] as Map<*, *>)["path"] as? String
                if (path != null) {
                    val intent = ModuleRoutes.pathPageIntent().invoke(this)
                    intent.putExtra("path", path)
                    startActivity(intent)
                }
            }
            303 -> {
                val params = newValue["param"] as Map<*, *>
                val path = params["path"] as String
                // An empty path is ignored; a missing path throws on the cast.
                if (path.isNotEmpty()) {
                    PageRouter.open(this, path)
                }
            }
            291 -> {
                // H5页面弹出提示框，原生端显示内容
                val urlString = (newValue["param"] as Map<*, *>)["message"] as? String
                if (urlString != null) {
                    showMessageDialog(urlString)
                }
            }
            271 -> {
                finish()
            }
            356 -> {
                val intent = ModuleRoutes.checkUpdateIntent().invoke(this)
                intent.putExtra("check_update", true)
                startActivity(intent)
            }
            357 -> {
                val permissions = newValue["param"]
                val results = mutableMapOf<Any, Any>()
                // Only a List is handled; any other param yields an empty results map, which is
                // still sent back so the page gets a reply.
                when (permissions) {
                    is List<*> -> {
                        permissions.forEach {
                            // Non-string entries are skipped, so results can hold fewer keys than
                            // were requested.
                            if (it is String) {
                                results[it] = convertToNative(
                                    ContextCompat.checkSelfPermission(
                                        this@UIWebViewActivity,
                                        toAndroidPermission(it)
                                    )
                                )
                            }
                        }
                    }
                }
                LoggerHolder.log(6, LogTag.DEFAULT.name, "${newValue["param"]} $results", null,
                    "UIWebViewActivity.kt", "bindPropHandler", 527)
                callPlugin("DevicePlugin", 237, results)
            }
            514 -> {
                val params = newValue["param"] as Map<String, Any?>
                val js = getWebView()?.loadEmbeddedElement(params)
                // A null result, when there is no web view, reports nothing; only an explicit
                // FAILURE is sent back with the element id.
                if (js != null && js.code == X5EmbeddedElements.LoadElementResultCode.FAILURE) {
                    callPlugin(
                        "EmbeddedWebElementPlugin", 28,
                        mapOf("id" to params["id"] as String, "error_msg" to js.errorMsg)
                    )
                }
            }
            464 -> {
                initNavBar()
            }
            465 -> {
                applyBackgroundColor(newValue["param"] as Map<*, *>)
            }
            501 -> {
                handleGetWechatAuthCodeInfo()
            }
            519 -> {
                val param = newValue["param"] as Map<String, Any?>
                val amsInfo = param["ams_info"] as String
                // The plain value is encrypted before it is returned to the page under
                // ams_info_encrypted.
                val encryptedInfo = AmsEncryptor.encrypt(amsInfo)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "amsInfo = $amsInfo", null,
                    "UIWebViewActivity.kt", "bindPropHandler", 564)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "amsEncryptedInfo= $encryptedInfo", null,
                    "UIWebViewActivity.kt", "bindPropHandler", 565)
                callPlugin("AMSPlugin",
                    252,
                    mapOf("ams_info_encrypted" to encryptedInfo))
            }
            359 -> {
                handleOpenAddressBook()
            }
            278 -> {
                handleSaveImgToAlbum(newValue["param"] as Map<*, *>)
            }
            458 -> {
                handleHeaderViewUpdate(newValue["param"] as Map<*, *>)
            }
            459 -> {
                handleUpdateWebViewConfig(newValue["param"] as Map<*, *>)
            }
            520 -> {
                val param = newValue["param"] as Map<String, Any?>
                ConfigBridge.applyConfig(param)
            }
            295 -> {
                // The header update is posted to the UI thread because this handler may be called
                // off it.
                runOnUiThread { dispatchHeaderSettings(newValue, this) }
            }
            460 -> {
                val param = newValue["param"]
                // A param that is not a map is logged and dropped; a non-string status is ignored.
                if (param !is Map<*, *>) {
                    LoggerHolder.log(1, LogTag.DEFAULT.name, "BottomNavBarStatus params is illegal: $newValue", null,
                        "UIWebViewActivity.kt", "bindPropHandler", 493)
                    return
                }
                val status = param["status"]
                if (status is String) {
                    onStatusChanged(status)
                }
            }
            279 -> {
                handleOpenUrl(newValue)
            }
        }
    }

}
