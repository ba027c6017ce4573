package com.tencent.wemeet.components.webview.activity

import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.manager.CallbackScriptBuilder
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.ToastUtil
import com.tencent.wemeet.sdk.util.NotificationSettingUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class UIWebViewActivity : JsWebViewActivity(), WebViewNavBar.OnRefreshClickListener,
        SharingManager.SharingListener {

    companion object {
        private const val ActionType_WeChatResponse = 22
    }

    /**
     * Confirming the dialog sends async action 530007 with the payload entries plus isSure=true.
     * Because the payload map comes last in the + expression, a payload key named isSure overrides
     * the true value.
     */
    class CommonAlertAction (val value : Map<String, Any?>, val viewModel: RemoteViewModel, val map: Map<String, Any>):WmDialog.Action() {
        override fun onClick(dialog: WmDialog) {
            super.onClick(dialog)
            viewModel.callAsyncAction(
                    530007,
                    mapOf("isSure" to true) + map
            )
        }
    }

    private var backEnabled = false

    private var wechatCallback: Any? = null

    // Binds the view model's toast handler and property handlers once the web view and view model are ready.
    protected open fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewLoadTag:$pageTitle", null, "UIWebViewActivity.kt", "onWebViewAndVMReady", 1081)

        viewModel.bindToastHandler { value ->
            val activity = AppGlobals.currentActivity() ?: this@UIWebViewActivity
            // The toast fields are cast directly, so a missing or mistyped flags, content,
            // duration or icon throws here instead of being skipped. Numbers arrive as Long and
            // are narrowed to Int where ToastData needs it.
            val flags = (value["flags"] as Long).toInt()
            val content = value["content"] as String
            val duration = value["duration"] as Long
            val icon = (value["icon"] as Long).toInt()
            ToastUtil.show(activity, ToastUtil.ToastData(flags, content, duration, icon))
        }
        viewModel.bindProp(130000, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                dispatchPropAction(value)
            }
        })
        viewModel.bindProp(130003, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                requestCameraPermission(value)
            }
        })
        viewModel.bindProp(130005, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "check external url result can open: ${value["can_open"] as Boolean}", null, "UIWebViewActivity.kt", "onPropChanged", 1115)
                onWebConfigChanged(value)
            }
        })

        // Scripts may arrive in chunks; they are collected in jsStrSplit until isTransferComplete is true.
        viewModel.bindProp(130001, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                val jsStr = value["js"] as? String
                if (BaseSDKContext.isDebug()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, jsStr.toString(), null, "UIWebViewActivity.kt", "onPropChanged", 1126)
                }
                val isSplit = value["isTransferComplete"] as? Boolean
                if (isSplit == null) {
                    if (jsStr != null) {
                        webViewContainer?.webView?.evaluateJs(script = CallbackScriptBuilder.wrap(jsStr), callback = {
                        }, sync = false)
                    }
                } else {
                    if (!isSplit) {
                        jsStr?.let {
                            jsStrSplit += it
                        }
                    } else {
                        jsStr?.let {
                            jsStrSplit += it
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "native call js jsStrSplit length: ${jsStrSplit.length}", null, "UIWebViewActivity.kt", "onPropChanged", 1141)
                            webViewContainer?.webView?.evaluateJs(script = CallbackScriptBuilder.wrap(jsStrSplit), callback = {
                            }, sync = false)
                            // The buffer is emptied only after a final chunk that carries a
                            // non-null js. A final chunk without js leaves the buffer in place, so
                            // it joins whatever arrives next.
                            jsStrSplit = ""
                        }
                    }
                }
            }
        })

        // This handler shares the jsStrSplit buffer with the 130001 handler. Chunks from the two
        // props must not interleave, or a script built by one would be run by the other. Unlike
        // 130001, the script here is passed to evaluateScript without the CallbackScriptBuilder
        // wrapper.
        viewModel.bindProp(130028, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                val jsStr = value["js"] as? String
                val isSplit = value["isTransferComplete"] as? Boolean
                if (isSplit == null) {
                    if (jsStr != null) {
                        webViewContainer?.webView?.evaluateScript(jsStr) {
                        }
                    }
                } else {
                    if (!isSplit) {
                        jsStr?.let {
                            jsStrSplit += it
                        }
                    } else {
                        jsStr?.let {
                            jsStrSplit += it
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "native call unwrapjs jsStrSplit length: ${jsStrSplit.length}", null, "UIWebViewActivity.kt", "onPropChanged", 1172)
                            webViewContainer?.webView?.evaluateScript(jsStrSplit) {
                            }
                            jsStrSplit = ""
                        }
                    }
                }
            }
        })

        viewModel.bindProp(130002, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                // This is an unchecked cast. A scheme value that is missing or of another type
                // throws before the allow list is set.
                val data = value["scheme"] as ArrayList<String>
                LoggerHolder.log(6, LogTag.DEFAULT.name, "urlLoadWhiteSchemeSuccess:scheme:$data", null, "UIWebViewActivity.kt", "onPropChanged", 1186)
                webViewContainer?.webView?.setUrlSchemeAllowList(data)
            }

        })
        viewModel.bindProp(130004, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent changed: " + value, null, "UIWebViewActivity.kt", "onPropChanged", 1195)
                webViewContainer?.webView?.setNewUserAgent(value)
                // The page is reset only when a url is already set, so that a user agent change
                // made before loading does not trigger a reset. The nav bar is shown in either
                // case.
                if (url != null && url!!.isNotEmpty()) {
                    onResetView()
                }
                setNavBarShown(this@UIWebViewActivity, true)
            }
        })
        viewModel.bindProp(130007, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie changed: " + value, null, "UIWebViewActivity.kt", "onPropChanged", 1208)
                val cookieUrl = value["url"].toString()
                // Cookies are refreshed only when the pushed url matches the current page url
                // exactly and is not empty.
                if (cookieUrl == this@UIWebViewActivity.url && cookieUrl.isNotEmpty()) {
                    CookieUtil.refreshCookieForUrl(cookieUrl);
                }

            }
        })

        viewModel.bindProp(130020, CookiePropHandler())

        viewModel.bindProp(130021, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies", null, "UIWebViewActivity.kt", "onPropChanged", 1232)
                // The bridge is re-set up in the clear callback, only after the cookies have been
                // removed.
                CookieUtil.clearAllCookies { bool ->
                    run {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "clear all cookie success", null, "UIWebViewActivity.kt", "onPropChanged\$lambda\$2", 1234)
                        bridgeX5(this@UIWebViewActivity)
                    }
                }
            }
        });

        viewModel.bindProp(130016, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: List<Any?>) {
                if (BaseSDKContext.isDebug()) {
                    LoggerHolder.log(7, LogTag.DEFAULT.name, "menu list: $value", null, "UIWebViewActivity.kt", "onPropChanged", 1244)
                }
                onDataReceived(value)
            }
        })
        viewModel.bindProp(130008, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: String) {
                triggerRefreshWebView(this@UIWebViewActivity)
            }
        })
        viewModel.bindProp(130017, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Boolean) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]:  data=" + value, null, "UIWebViewActivity.kt", "onPropChanged", 1262)
                NotificationSettingUtil.openNotificationSettings(this@UIWebViewActivity)
            }
        })
        viewModel.bindProp(130022, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update open third app scheme:  data=" + value, null, "UIWebViewActivity.kt", "onPropChanged", 1272)
                // If scheme is missing or not an ArrayList, the handler returns without changing
                // the allow list.
                applyAllowList(this@UIWebViewActivity, (value["scheme"] as? ArrayList<String> ?: return))
            }
        })
        viewModel.bindProp(130030, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update open host app scheme:  data=" + value, null, "UIWebViewActivity.kt", "onPropChanged", 1284)
                // Keys whose value is null or is not an ArrayList are dropped, so only hosts with
                // a list of schemes are applied.
                applyHostAllowMap(this@UIWebViewActivity, value.mapNotNull {
                    it.value?.let { itV -> it.key to (it.value as? ArrayList<String> ?: return@mapNotNull null) }
                }.toMap())
            }
        })
        viewModel.bindProp(130027, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "collect_app , common alert :  data=" + value, null, "UIWebViewActivity.kt", "onPropChanged", 1301)
                WmDialog(this@UIWebViewActivity).show(CommonAlertAction(
                        value, viewModel, value.mapNotNull {
                    it.value?.let { v ->
                        it.key to v
                    }
                }.toMap()
                ))
            }
        })


        // All prop handlers are bound before attach, so values the view model pushes when it
        // attaches find a handler in place.
        initialProgressBar()

        viewModel.attach(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))

        // The callback is kept in a field so the same instance can be referred to later.
        wechatCallback = object : WechatSdk.WechatRespWrapperCallback {
            override fun onWechatResponse(type: Int, errCode: Int, errStr: String, extMsg: String) {
                // A WeChat response is forwarded to the page only when its type is supported, the
                // page has loaded and the view model binder is still alive. Otherwise it is
                // dropped.
                if (WechatSdk.isSupportedResponse(type) && isLoaded(this@UIWebViewActivity) && viewModel.isBinderAlive) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "extMsg: $extMsg", null, "UIWebViewActivity.kt", "onWechatResponse", 1335)
                    notifyPlugin("CommonPlugin", ActionType_WeChatResponse, mapOf("extMsg" to extMsg))
                }
            }
        }
        WechatSdk.registerCallback(wechatCallback as WechatSdk.WechatRespWrapperCallback)

        // When a refresh is needed, all cookies are cleared first and onCookieRefreshed runs in
        // the completion callback. Otherwise the existing cookies are synced and the user agent is
        // reported straight away.
        if (CookieUtil.needsCookieRefresh()) {
            CookieUtil.clearAllCookies {
                this@UIWebViewActivity.onCookieRefreshed(wvSuccess = true);
            }
        } else {
            syncCookies()
            reportUserAgent()
        }
    }
}
