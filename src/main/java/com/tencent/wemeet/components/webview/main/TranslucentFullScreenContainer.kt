/*
 * Hosts a web view inside a full-screen layout, passes data pushed by the bound view model into
 * it, and sends events from the page back to the view model. Methods marked VMProperty receive
 * view-model pushes. The two scheme allow lists are cached in pending fields, so they can be
 * replayed when the web view is created later. loadUrl or loadUrlAndShow creates the web view
 * through initWebView; until then, pushes that only act on webView are dropped by the safe calls.
 * Page callbacks enter through handleWebViewEvent or dispatchCallback, and replies go out through
 * sendPluginMessage. closeWebView and the activity's ON_DESTROY both release the web view and null
 * the field, so the next load builds a fresh one.
 */
package com.tencent.wemeet.components.webview.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.ConsoleMessage
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import webcore.ChromeClientCallback
import webcore.PermissionResult
import webcore.VideoRenderer
import webcore.ViewModelCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.embedded.EmbeddedWebView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.SchedulePageRouter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.AppNameHelper
import com.tencent.wemeet.sdk.util.BitmapSaver
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import menu.MoreMenuItem
import base.BaseActivity
import base.MiniProgramHelper
import config.BaseSDKContext
import utils.ActivityUtils
import app.AppContext
import jsbridge.JsCallbacks
import databinding.TranslucentFullScreenContainerBinding
import files.FileOpener
import router.SchemeRouter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import java.io.File

class TranslucentFullScreenContainer(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet), MVVMStatefulView, ViewModelCallback,
    ChromeClientCallback {
    /**
     * Inflated into this container when the property initializer runs, which comes before init, so
     * the view getters near the bottom are usable from init onward.
     */
    private val binding = TranslucentFullScreenContainerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Null until initWebView runs and again after destroyWebView; every use goes through a safe
     * call or a local copy.
     */
    private var webView: VideoRenderer? = null
    /**
     * Holds a copy of the latest scheme allow list even after it has been applied, so initWebView
     * can reapply it to a web view created after a close.
     */
    private var pendingUrlSchemeAllowList: Variant.Map? = null
    /**
     * Keeps the whole pushed map; only its "scheme" entry is ever handed to the web view.
     */
    private var pendingOpenThirdAppSchemeAllowList: Variant.Map? = null
    /**
     * After any bind, the outer list holds exactly one group, because buildMoreMenu clears it
     * before adding.
     */
    private val menuItems = ArrayList<List<MoreMenuItem>>()

    /**
     * Relies on binding being initialized above; moving that property below this block would leave
     * binding unset when the getters run.
     */
    init {
        // Reloads the current page in the existing web view rather than creating a new one.
        reloadingBtn.setOnThrottleClickListener {
            // 重新加载webview
            refreshWebView()
        }
        // Goes through closeWebView, which does nothing while no view model is attached.
        closeBtn.setOnThrottleClickListener {
            // 关闭第三方应用
            closeWebView()
        }
    }

    // 更新userAgent
    @VMProperty(name = 130004)
    fun updateUserAgentInfo(userAgent: String) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "user agent = $userAgent", null,
            "TranslucentFullScreenContainer.kt", "updateUserAgentInfo", 346
        )
        // The user agent is not cached, so a value pushed before the web view exists is lost.
        webView?.updateUserAgent(userAgent)
    }

    // 外部更新需要拦截的Scheme信息
    @VMProperty(name = 130002)
    fun updateUrlSchemeAllowList(data: Variant.Map) {
        // The local copy lets the null check smart-cast the mutable property.
        val webView = webView
        if (webView == null) {
            // Only cached here; initWebView replays it once the web view exists.
            pendingUrlSchemeAllowList = data.copy()
        } else {
            // Cached in this branch too, so the list survives a later destroy and recreate cycle.
            pendingUrlSchemeAllowList = data.copy()
            webView.setUrlSchemeAllowList(data)
        }
    }

    // 外部更新需要打开App的Scheme信息
    @VMProperty(name = 130022)
    fun updateOpenThirdAppSchemeAllowList(data: Variant.Map) {
        val webView = webView
        if (webView == null) {
            pendingOpenThirdAppSchemeAllowList = data.copy()
        } else {
            pendingOpenThirdAppSchemeAllowList = data.copy()
            // Only the "scheme" entry is used, converted element by element, so {"scheme": ["a",
            // "b"]} becomes listOf("a", "b").
            webView.setOpenThirdAppSchemeAllowList(data["scheme"].asList().map { it.asString() })
        }
    }

    // 外部执行回调
    @VMProperty(name = 130000)
    fun handleExternalCallback(params: Variant.Map) {
        // Uses the same callback_action switch as page callbacks.
        dispatchCallback(params)
    }

    // 更新门票Cookie信息
    @VMProperty(name = 130007)
    fun updateTicketCookie(params: Variant.Map) {
        webView?.updateTicketCookie(params)
    }

    // 网页应用触发退出逻辑
    @VMProperty(name = 130031)
    fun handleWebAppExit() {
        webView?.onWebAppExit()
    }

    // 清理网页所有cookie
    @VMProperty(name = 130021)
    fun deleteAllCookies() {
        webView?.removeAllCookies()
    }

    // 执行插件函数
    @VMProperty(name = 130001)
    fun handleNativeCallJS(params: Variant.Map) {
        // Dropped when no web view exists.
        webView?.callJsPlugin(params)
    }

    // 执行JS回调
    @VMProperty(name = 130028)
    fun nativeCallUnwrapJs(params: Variant.Map) {
        // Without a "js" key nothing runs; the empty callback discards the evaluation result.
        if (params.has("js")) {
            val js = params["js"].asString()
            webView?.evaluateScript(js) {
            }
        }
    }

    // 更新本地的cookie信息
    @VMProperty(name = 130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null,
            "TranslucentFullScreenContainer.kt", "updateCookieByCookiesKey", 312
        )
        // 1. 获取 cookie key
        val cookieKey = inputVal.getString("cookies_key")
        // An empty key stops here, before any service call.
        if (cookieKey.isNotEmpty()) {
            // 2. 使用cookie key换取cookie值
            val bizService = ModuleRuntime.getApp().getService(10)
            val cookieMgr = CookieManager.getInstance()
            val inputCookiesVar = Variant.ofAny(mapOf("cookies_key" to cookieKey))
            val resultCookiesVar = Variant.CREATOR.empty()
            bizService.call(0, inputCookiesVar, resultCookiesVar)
            val cookiesList = resultCookiesVar.asMap()["cookies_list"]
            // 3. 分别更新cookie服务本地存储
            if (cookiesList.type() == 6) {
                // Reached only when cookies_list has type code 6, which this code then reads as a
                // list.
                for (cookie in cookiesList.asList()) {
                    val cookieMap = cookie.asMap()
                    val name = cookieMap["name"].asString()
                    val value = cookieMap["value"].asString()
                    val domain = cookieMap["domain"].asString()
                    val path = cookieMap["path"].asString()
                    val expires = cookieMap["expires"].asInteger()
                    // For name "sid", value "x", path "/", expires 3600 and domain "d", this
                    // builds "sid=x;Path=/;Max-Age=3600;Domain=d".
                    val setVal = "${name}=${value};Path=${path};Max-Age=${expires};Domain=$domain"
                    val domainVal = "https://${domain}"
                    cookieMgr.setCookie(domainVal, setVal)
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "setCookie success, domain: $domain", null,
                        "TranslucentFullScreenContainer.kt", "updateCookieByCookiesKey", 334
                    )
                }
            }
        }
    }

    // 下发更新菜单
    @VMProperty(name = 130016)
    fun bindMoreMenu(data: Variant.List) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "third app menus : $data", null,
            "TranslucentFullScreenContainer.kt", "bindMoreMenu", 161
        )
        // The menu is built from a copy of the pushed list.
        buildMoreMenu(data.copy())
    }

    // 依据下发的menu配置，更新menu
    private fun buildMoreMenu(items: Variant.List) {
        // This local list shadows the field of the same name; the field is reached through this
        // below.
        val menuItems = ArrayList<MoreMenuItem>()
        for (item in items) {
            val menuItem = item.asMap()
            val menuData = MoreMenuItem()
            menuData.id = menuItem["menu_id"].asInt()
            menuData.title = menuItem["menu_title"].asString()
            menuData.isEnabled = menuItem["enable"].asBoolean()
            // Every item is forced visible; only the enabled state comes from the data.
            menuData.isVisible = true
            // Ids are matched exactly, so an id outside these nine, or one that adds several of
            // them together, gets no icon assigned here.
            when (menuData.id) {
                1 -> {
                    menuData.iconRes = R.drawable.action_icon_copy_url
                }
                2 -> {
                    menuData.iconRes = R.drawable.action_icon_open_new_url
                }
                32 -> {
                    menuData.iconRes = R.drawable.icon_collaboration
                }
                64 -> {
                    menuData.iconRes = R.drawable.action_icon_web_app_collect
                }
                128 -> {
                    menuData.iconRes = R.drawable.action_icon_web_app_cancel_collect
                }
                256 -> {
                    menuData.iconRes = R.drawable.icon_share_open_app
                }
                512 -> {
                    menuData.iconRes = com.tencent.wemeet.module.base.R.drawable.action_icon_remove
                }
                2048 -> {
                    menuData.iconRes = R.drawable.action_icon_refresh_web_page
                }
                4096 -> {
                    menuData.iconRes = R.drawable.action_icon_report
                }
            }
            menuItems.add(menuData)
        }
        // Replaces the previous menu instead of appending to it.
        this.menuItems.clear()
        this.menuItems.add(menuItems)
    }

    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        // Events are dropped with a log before viewModel is touched while no view model is
        // attached.
        if (!isViewModelAttached) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not attached.", null,
                "TranslucentFullScreenContainer.kt", "handleWebViewEvent", 216
            )
            return
        }
        // An empty map is left out, so the view model gets {"action": a} alone; otherwise it gets
        // {"action": a, "param": map}. Both go under handle code 3.
        if (param.isEmpty()) {
            viewModel.handle(3, Variant.ofMap("action" to action))
        } else {
            viewModel.handle(3, Variant.ofMap("action" to action, "param" to param))
        }
    }

    /**
     * The action itself serves as the handle code, and params are passed on unchanged.
     */
    override fun dispatchOmsCallback(action: Int, params: Variant.Map) {
        viewModel.handle(
            action,
            params
        )
    }

    /**
     * Lets the web view ask whether events can be delivered.
     */
    override fun hasViewModel(): Boolean {
        return isViewModelAttached
    }

    fun dispatchCallback(data: Variant.Map) {
        // Any callback_action not listed below does nothing. Most branches unwrap a copy of
        // data["param"] through its "value" entry and cast it, so the payload must carry the
        // expected types.
        val callback = data.getInt("callback_action")
        when (callback) {
            265 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val isLoading = param["is_loading"] as Boolean
                val loadError = param["load_error"] as Boolean
                // A load error takes priority: it hides the web view and shows the failure panel
                // with its close button. Otherwise the panel and button are hidden, and the web
                // view is shown only once loading has finished. For example, is_loading true with
                // load_error false leaves the web view's visibility unchanged.
                if (loadError) {
                    webView?.visibility = View.GONE
                    loadFailedView.visibility = View.VISIBLE
                    closeBtn.visibility = View.VISIBLE
                } else {
                    if (!isLoading) {
                        webView?.visibility = View.VISIBLE
                    }
                    loadFailedView.visibility = View.GONE
                    closeBtn.visibility = View.GONE
                }
            }
            270 -> {
                closeWebView()
            }
            277 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                handleSaveImgToAlbum(param)
            }
            278 -> {
                handleOpenUrl(data)
            }
            281 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val originId = param["originId"] as String
                val path = param["path"] as String
                // The type arrives as a Long and is narrowed to Int for the launcher.
                val miniProgramType = param["miniProgramType"] as Long
                MiniProgramHelper.launch(
                    context,
                    path,
                    miniProgramType.toInt(),
                    originId
                )
            }
            290 -> {
                // The clipboard reply is built on the activity's UI thread.
                activity.runOnUiThread { replyWithDeviceData(data) }
            }
            291 -> {
                ActivityUtils.getBaseActivity(this).finishPage()
            }
            294 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                handleUpdateWebViewConfig(param)
            }
            302 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                val path = param["path"] as String
                // An empty path opens nothing.
                if (path.isNotEmpty()) {
                    FileOpener.open(activity, path)
                }
            }
            355 -> {
                val intent = SchedulePageRouter.getUpgradePageIntent().invoke(context)
                // Opens the upgrade page with check_update set to true.
                intent.putExtra("check_update", true)
                activity.startActivity(intent)
            }
            356 -> {
                // Entries with type code 2 are read as permission names and the rest are skipped.
                // For example, ["photo", "calendar"] yields {"photo": code, "calendar": code},
                // which is sent to DevicePlugin under action 237.
                val permissions = data["param"].copy().asList()
                val result = mutableMapOf<String, Any>()
                for (permission in permissions) {
                    if (permission.type() == 2) {
                        val type = permission.asString()
                        val androidPermission = toAndroidPermission(type)
                        result[type] = convertToNative(
                            ContextCompat.checkSelfPermission(context, androidPermission)
                        )
                    }
                }
                sendPluginMessage("DevicePlugin", 237, Variant.ofMap(result))
            }
            357 -> {
                ActivityUtils.getBaseActivity(this).openSystemSettings()
            }
            455 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                // The safe cast means a missing or non-string path skips the preview.
                val path = param["path"] as? String
                if (path != null) {
                    val intent = SchedulePageRouter.getFilePreviewIntent().invoke(context)
                    intent.putExtra("path", path)
                    activity.startActivity(intent)
                }
            }
            482 -> {
                val param = data["param"].copy().toRemoteMap()["value"] as Map<*, *>
                // The safe cast means a missing or non-string message shows no toast.
                val toastStr = param["message"] as? String
                toastStr?.let {
                    showMessage(it)
                }
            }
            510 -> {
                // Unlike the other branches, this one reads param directly as a map, without the
                // "value" unwrapping.
                val param = data["param"].asMap().toJavaMap()
                val result = webView?.handleEmbeddedElement(param)
                // Only a FAILURE status is reported back. A null result, as happens with no web
                // view, and any other status send nothing.
                if (result != null && result.status == EmbeddedWebView.Status.FAILURE) {
                    /**
                     * 原生同层渲染接收到native侧的请求，执行replaceComponentWithElement/replaceWebViewWithElement/replaceVideoPreloadWithElement方法的时候，返回失败处理
                     */
                    sendPluginMessage(
                        "EmbeddedWebElementPlugin",
                        28,
                        Variant.ofMap("id" to param["id"], "error_msg" to result.errorMsg)
                    )
                }
            }
        }
    }

    /**
     * The permission and both messages split at API 33. From 33 on it uses READ_MEDIA_IMAGES, and
     * below that WRITE_EXTERNAL_STORAGE. The rationale text is formatted with the app name.
     */
    private fun handleSaveImgToAlbum(param: Map<*, *>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null,
            "TranslucentFullScreenContainer.kt", "handleSaveImgToAlbum", 615
        )
        val saveImgToAlbumPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        val appName = AppNameHelper.getAppName(context)
        val permissionRationale =
            context.getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_read_images_rationale_toast else R.string.permission_storage_rationale,
                appName
            )
        val settingsToastMessage =
            context.getString(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_read_images_settings_toast else R.string.permission_storage_settings
            )
        ActivityUtils.getBaseActivity(this).requestPermission(saveImgToAlbumPermission,
            permissionRationale, settingsToastMessage, object :
                BaseActivity.PermissionCallback {
                // A denial only logs, so neither the page nor the view model hears a result in
                // this case.
                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                        "TranslucentFullScreenContainer.kt", "onDenied", 637
                    )
                }

                // The save starts only after the permission is granted.
                override fun onGranted(permission: String) {
                    doSaveImgToAlbum(param)
                }
            })
    }

    /**
     * Maps PackageManager results to PermissionResult codes; any other value is logged and becomes
     * PermissionNotSure.
     */
    private fun convertToNative(result: Int): Int {
        return when (result) {
            PackageManager.PERMISSION_DENIED -> {
                PermissionResult.PermissionDenied.code;
            }
            PackageManager.PERMISSION_GRANTED -> {
                PermissionResult.PermissionGranted.code;
            }
            else -> {
                LoggerHolder.log(
                    1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $result", null,
                    "TranslucentFullScreenContainer.kt", "convertToNative", 539
                )
                PermissionResult.PermissionNotSure.code
            }
        }
    }

    private fun toAndroidPermission(permissionString: String): String {
        // "photo" maps to READ_MEDIA_IMAGES on API 33 and above and to READ_EXTERNAL_STORAGE below
        // it; any unlisted name maps to an empty string.
        return when (permissionString) {
            "photo" -> {
                with(Build.VERSION.SDK_INT) {
                    if (this >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                }
            }
            "calendar" -> Manifest.permission.WRITE_CALENDAR
            "phone" -> Manifest.permission.CALL_PHONE
            else -> ""
        }
    }

    private fun doSaveImgToAlbum(picInfo: Map<*, *>) {
        // Missing keys default to empty strings; a key that is present must hold a String.
        val path = if (picInfo.containsKey("path")) picInfo["path"] as String else ""
        val callId = if (picInfo.containsKey("callId")) picInfo["callId"] as String else ""
        val callback = if (picInfo.containsKey("callback")) picInfo["callback"] as String else ""
        // An empty path returns after a log, with no result sent to the view model or the page.
        if (path.isEmpty()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null,
                "TranslucentFullScreenContainer.kt", "doSaveImgToAlbum", 648
            )
            return
        }
        // An exception inside the coroutine reports result 1 under code 7, the same as a failed
        // save, but sends no JS result and no plugin message.
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            viewModel.handle(7, Variant.ofMap(mapOf(Pair("result", 1))))
        }
        // Runs in the base activity's lifecycleScope, so the work is cancelled if that activity is
        // destroyed.
        ActivityUtils.getBaseActivity(this).lifecycleScope.launch(handler) {
            // Decoding and writing run on the IO dispatcher; the view and view-model calls below
            // run back on the scope's main dispatcher.
            val ret = withContext(Dispatchers.IO) {
                val options = BitmapFactory.Options()
                // The name is a fixed prefix plus the current epoch milliseconds, which keeps
                // names from clashing across saves.
                val fileName = "WeMeet-${System.currentTimeMillis()}"
                // decodeFile fills options.outMimeType, and that value is passed to the saver, so
                // the same options object must be used for both calls.
                val bitmap = BitmapFactory.decodeFile(path, options)
                if (bitmap == null) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null,
                        "TranslucentFullScreenContainer.kt", "invokeSuspend", 664
                    )
                    return@withContext false
                }
                // The target folder is the Pictures directory plus the app's package name.
                var savedResult = BitmapSaver.saveToGallery(
                    AppContext.getApplication(),
                    bitmap,
                    Environment.DIRECTORY_PICTURES + File.separator + context.packageName,
                    fileName,
                    options.outMimeType
                )
                if (!savedResult) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null,
                        "TranslucentFullScreenContainer.kt", "invokeSuspend", 670
                    )
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "bitmap save suc", null,
                    "TranslucentFullScreenContainer.kt", "invokeSuspend", 672
                )
                // The bitmap is recycled whether or not the save succeeded.
                bitmap.recycle()
                savedResult
            }
            // Success reports result 0 and a true JS result; failure reports 1 and false. Both
            // cases then send status 1 or 0 to CommonPlugin under action 23.
            if (ret) {
                viewModel.handle(7, Variant.ofMap(mapOf(Pair("result", 0))))
                webView?.callJs(JsCallbacks.buildResult(callId, callback, true), ValueCallback<String> { callback ->
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "valueCallback from save pic:$callback", null,
                        "TranslucentFullScreenContainer.kt", "invokeSuspend\$lambda\$2\$lambda\$1", 685
                    )
                })
            } else {
                viewModel.handle(7, Variant.ofMap(mapOf(Pair("result", 1))))
                webView?.callJs(JsCallbacks.buildResult(callId, callback, false), ValueCallback<String> { callback ->
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "valueCallback from save pic:$callback", null,
                        "TranslucentFullScreenContainer.kt", "invokeSuspend\$lambda\$5\$lambda\$4", 696
                    )
                })
            }
            sendPluginMessage(
                "CommonPlugin",
                23,
                Variant.ofMap(mapOf(Pair("status", if (ret) 1 else 0)))
            )
        }.invokeOnCompletion {
            // Runs on success, failure or cancellation alike.
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "save pic process over", null,
                "TranslucentFullScreenContainer.kt", "invoke", 705
            )
        }
    }

    private fun handleOpenUrl(params: Variant.Map) {
        // target and paramData are unwrapped through their "value" entries and cast to maps. The
        // JS callback below fires whether or not doOpenUrl opened anything.
        val url = params["url"].asString()
        val jsCallBack = params["jsCallBack"].asString()
        val target = params["target"].toRemoteMap()["value"] as Map<*, *>
        val paramData = params["paramData"].toRemoteMap()["value"] as Map<*, *>
        val paramChoice = params["paramChoice"].asString()
        doOpenUrl(url, target, paramChoice, paramData)
        webView?.callJs(
            JsCallbacks.buildCallback(jsCallBack),
            ValueCallback<String> { value ->
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "valueCallback:$value", null,
                    "TranslucentFullScreenContainer.kt", "handleOpenUrl\$lambda\$30\$lambda\$29", 580
                )
            }
        )
    }

    private fun doOpenUrl(
        url: String,
        target: Map<*, *>,
        paramChoice: String,
        cookieData: Map<*, *>
    ) {
        // The timing log is written only in debug builds.
        if (BaseSDKContext.isDebug()) {
            LoggerHolder.log(
                7, LogTag.DEFAULT.name, "start open Url cost", null,
                "TranslucentFullScreenContainer.kt", "doOpenUrl", 591
            )
        }
        // Missing keys default to empty strings. Only a destination of "1" acts; any other value,
        // including a missing one, does nothing.
        val destination =
            if (target.containsKey("destination")) target["destination"] as String else ""
        val scheme = if (target.containsKey("schema")) target["schema"] as String else ""
        // Cookies are attached only when paramChoice is not "1".
        val isClearData = !TextUtils.equals(paramChoice, "1")
        if (TextUtils.equals(destination, "1")) {
            // 打开内置webview 或者打开指定App的strategy
            // schema 指定要打开的app业务scheme ， cookiedata 为可选的cookie信息， url为要跳转的地址
            // 内置webview默认骨架
            val realScheme = scheme.ifEmpty {
                "wemeet://page/webview"
            }
            val intent = Bundle()
            intent.putString("url", url)
            // 按需添加cookie
            if (isClearData && cookieData.isNotEmpty()) {
                // For cookieData {"a": 1, "b": 2}, this builds "a=1;b=2;", and the trailing
                // semicolon is removed to give "a=1;b=2".
                val cookieSb = StringBuilder()
                for (item in cookieData.entries) {
                    cookieSb.append("${item.key}=${item.value};")
                }
                intent.putString("cookie", cookieSb.removeSuffix(";").toString())
            }
            // Opens the route with the bundle holding "url" and, if built, "cookie".
            SchemeRouter.open(ActivityUtils.getBaseActivity(this), realScheme, intent)
        }
    }

    /**
     * Replies to the page with the current clipboard text, echoing its callback and callId, via
     * CommonPlugin action 6.
     */
    private fun replyWithDeviceData(params: Variant.Map) {
        val callback = params["callback"].asString()
        val callId = params["callId"].asString()
        val data = ClipboardUtil.getText(context).toString()
        sendPluginMessage(
            "CommonPlugin",
            6,
            Variant.ofMap(
                mapOf(
                    Pair("callback", callback),
                    Pair("callId", callId),
                    Pair("data", data)
                )
            )
        )
    }

    /**
     * 通知回调结果信息
     */
    fun sendPluginMessage(module: String, action: Int, param: Variant.Map?) {
        // Builds the envelope {"module", "action", "param"}, leaves "param" out when it is null,
        // and sends it under handle code 2.
        val callbackParam = Variant.ofMap()
        callbackParam.set("module", module)
        callbackParam.set("action", action)
        if (param != null) {
            callbackParam.set("param", param)
        }
        viewModel.handle(2, callbackParam)
    }

    /**
     * 更新WebView配置
     */
    private fun handleUpdateWebViewConfig(config: Map<*, *>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handle update web view config from js", null,
            "TranslucentFullScreenContainer.kt", "handleUpdateWebViewConfig", 710
        )
        // Does nothing without a web view. Missing keys default to true, and a present value must
        // be a Boolean. For example, {"vertical_scroll_bar_enabled": false} gives vertical false
        // and horizontal true.
        val webView = webView
        if (webView != null) {
            val isVerticalScrollBarEnabled = if (config.containsKey("vertical_scroll_bar_enabled")) {
                config["vertical_scroll_bar_enabled"]
            } else {
                true
            } as Boolean
            val isHorizontalScrollBarEnabled = if (config.containsKey("horizontal_scroll_bar_enabled")) {
                config["horizontal_scroll_bar_enabled"]
            } else {
                true
            } as Boolean
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$isVerticalScrollBarEnabled" +
                        " horizontal_scroll_bar_enabled:$isHorizontalScrollBarEnabled",
                null, "TranslucentFullScreenContainer.kt", "handleUpdateWebViewConfig", 714
            )
            // The vertical flag also sets scroll-bar fading on the extension when that extension
            // exists.
            webView.x5WebViewExtension?.setScrollBarFadingEnabled(isVerticalScrollBarEnabled)
            webView.isVerticalScrollBarEnabled = isVerticalScrollBarEnabled
            webView.isHorizontalScrollBarEnabled = isHorizontalScrollBarEnabled
        }
    }

    private fun destroyWebView() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "destroy", null,
            "TranslucentFullScreenContainer.kt", "destroyWebView", 282
        )
        webView?.release()
        // Clearing the field makes the next loadUrlAndShow create a new web view.
        webView = null
    }

    private fun initWebView() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "initWebView", null,
            "TranslucentFullScreenContainer.kt", "initWebView", 107
        )
        // Must be assigned before the replays below; otherwise the update methods would only cache
        // the lists again.
        webView = VideoRenderer(context)
        pendingUrlSchemeAllowList?.let { updateUrlSchemeAllowList(it) }
        pendingOpenThirdAppSchemeAllowList?.let { updateOpenThirdAppSchemeAllowList(it) }
        // All four timing marks take the current time, and the instance is marked as not reused.
        webView?.mStatistics?.let {
            it.setCreateTime(System.currentTimeMillis())
            it.setInitStartTime(System.currentTimeMillis())
            it.setInitEndTime(System.currentTimeMillis())
            it.setLoadStartTime(System.currentTimeMillis())
            it.setReused(false)
        }
        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        binding.webViewContainer.addView(webView, ConstraintLayout.LayoutParams(-1, -1))
        // Callbacks, config and bridge are set up after the view is attached to the container.
        webView?.setViewModelCallback(this)
        webView?.initConfig()
        webView?.setChromeClientCallback(this)
        webView?.initBridge()
    }

    private fun closeWebView() {
        // With no view model attached, the container stays visible and the web view is kept.
        if (!isViewModelAttached) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "close third app: viewModel is not attached.", null,
                "TranslucentFullScreenContainer.kt", "closeWebView", 152
            )
            return
        }
        binding.webViewContainer.visibility = View.GONE
        destroyWebView()
    }

    private fun refreshWebView() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "refreshWebView: ${webView?.url}", null,
            "TranslucentFullScreenContainer.kt", "refreshWebView", 300
        )
        // The refresh is recorded in the statistics before the reload.
        webView?.mStatistics?.onRefresh()
        webView?.refresh()
    }

    /**
     * Each getter reads through binding on every access.
     */
    private val loadFailedView: View
        get() = binding.wvLoadFailed.root

    private val reloadingBtn: Button
        get() = binding.wvLoadFailed.btnReloading

    private val closeBtn: Button
        get() = binding.wvLoadFailed.btnClose

    private fun sendLoadParams() {
        // Null when no web view exists.
        val userAgent = currentUserAgent
        // Sends the user agent with a forced refresh flag under code 11, then load tag "main"
        // under code 0, in that order.
        viewModel.handle(
            11,
            Variant.ofMap(
                "user_agent" to userAgent,
                "is_force_refresh" to true
            )
        )
        viewModel.handle(0, Variant.ofMap("load_tag" to "main"))
    }

    val currentUserAgent: String?
        get() = webView?.getSettings()?.getUserAgentString()

    override fun onProgressChanged(newProgress: Int) {
        // At 80 or above the bar is hidden and not updated; below that it is shown and updated.
        // For example, 50 shows the bar at 50, and 85 hides it.
        if (newProgress >= 80) {
            binding.progressBar.visibility = View.GONE
        } else {
            if (binding.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.progressBar.progress = newProgress
        }
    }

    override fun onReceivedTitle(title: String) {
    }

    override fun onShowCustomView(
        view: View?,
        callback: IX5WebChromeClient.CustomViewCallback?
    ) {}

    override fun onHideCustomView() {
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name,
            " ${consoleMessage?.message()}, ${consoleMessage?.lineNumber()}" +
                    ",  ${consoleMessage?.messageLevel()}, ${consoleMessage?.sourceId()}",
            null, "TranslucentFullScreenContainer.kt", "onConsoleMessage", 815
        )
        // Returning true marks the console message as handled after it has been logged.
        return true
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(49)

    /**
     * 显示toast文案
     */
    fun showMessage(message: String) {
        // An empty message falls back to the no-argument toast.
        if (message.isNotEmpty()) {
            ActivityUtils.getBaseActivity(this).showToast(message)
        } else {
            ActivityUtils.getBaseActivity(this).showToast()
        }
    }

    @VMProperty(name = 130008)
    fun onReloadUrl(url: String) {
        // The url is only logged; the reload uses the page already in the web view.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "reload url = $url", null,
            "TranslucentFullScreenContainer.kt", "onReloadUrl", 295
        )
        refreshWebView()
    }

    /**
     * 更新是否可见
     */
    fun updateVisible(isSuccess: Boolean) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateVisible success = $isSuccess", null,
            "TranslucentFullScreenContainer.kt", "updateVisible", 276
        )
        // The web view and the failure panel are toggled in opposite directions; the close button
        // is left as it is.
        webView?.visibility = if (isSuccess) View.VISIBLE else View.GONE
        loadFailedView.visibility = if (isSuccess) View.GONE else View.VISIBLE
    }

    // 拉起系统设置
    @VMProperty(name = 130017)
    fun openSystemNotificationSetting(data: Boolean) {
        // The flag is only logged; settings open either way.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[notification_setting]:  data=$data", null,
            "TranslucentFullScreenContainer.kt", "openSystemNotificationSetting", 289
        )
        NotificationSettingsHelper.openSettings(getActivity())
    }

    @VMProperty(name = 130027)
    fun showCommonAlert(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "collect_app , common alert :  data=$data", null,
            "TranslucentFullScreenContainer.kt", "showCommonAlert", 386
        )
        // Title, content and cancelable are applied only when present, while both button texts are
        // read unconditionally. Each button reports the alert_id: positive under code 25, negative
        // under code 26.
        val alertId = data["alert_id"].asInt()
        WmDialog(getActivity()).show {
            if (data.has("title")) {
                title(data["title"].asString())
            }
            if (data.has("content")) {
                content(data["content"].asString())
            }
            if (data.has("cancelable")) {
                setCancelable(data["cancelable"].asBoolean())
            }
            positiveBtn(data["positive_text"].asString()) { _, _ ->
                viewModel.handle(
                    25, Variant.ofMap(
                        mapOf(
                            Pair(
                                "alert_id",
                                alertId
                            )
                        )
                    )
                )
            }
            negativeBtn(data["negative_text"].asString()) { _, _ ->
                viewModel.handle(
                    26, Variant.ofMap(
                        mapOf(
                            Pair(
                                "alert_id",
                                alertId
                            )
                        )
                    )
                )
            }

        }
    }

    override fun getActivity(): Activity {
        return activity
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Releases the web view after the inherited handling runs.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyWebView()
        }
    }

    /**
     * 加载url，url为空时加载空白页
     */
    fun loadUrl(url: String) {
        // An empty url loads about:blank instead.
        loadUrlAndShow(if (url.isEmpty()) "about:blank" else url)
    }

    /**
     * 新开webview ，并加载url
     */
    fun loadUrlAndShow(url: String) {
        // A web view that already exists is reused, but load params are sent again on every call.
        // 500 ms after loading starts, a blank-page check runs; it reads the field again, so it is
        // skipped if the web view was released in that time.
        binding.webViewContainer.visibility = View.VISIBLE
        if (webView == null) {
            initWebView()
        }
        sendLoadParams()
        updateVisible(true)
        webView?.startLoad(url)
        // 空白页
        webView?.runDelayed({
            webView?.checkBlankPage()
        }, 500L)
    }

    companion object
}
