/*
 * Bridges custom embedded widgets inside an X5 WebView to native EmbeddedElement objects.
 * registerEmbeddedElements hands the ElementRegistry names to the X5 extension, whose callback
 * creates each element and caches it under its "tm-embedded-id". loadEmbeddedElement, called with
 * an "id", loads a cached element at once, or parks the params until the kernel creates an element
 * with that id, when cacheElement replays them on the main thread. If the X5 extension is missing,
 * the first load queries service 12 and subscribes to its events 0, 1 and 2, which drive a
 * progress snackbar, error toasts and restart dialogs. handleWebAppExit destroys elements, drops
 * pending loads, unsubscribes and cancels the scope.
 */
package com.tencent.wemeet.components.webcore.embedded

import android.content.Context
import android.widget.Toast
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.app.tbs.TbsInitListener
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.components.webcore.R
import com.tencent.wemeet.components.webcore.embedded.elements.SystemEmptyWebElement
import com.tencent.wemeet.components.webcore.view.SnackBarProgressController
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.os.isWebProcess
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 处理X5内核中embedded元素内嵌的相关事项
 */
class X5EmbeddedElements(private var webView: WebView) {

    /**
     * 定义了该组件的所有结果
     *
     */
    enum class LoadElementResultCode {
        /**
         * SUCCESS means a cached element was loaded, PENDING means the params were stored until
         * the kernel creates the element, and FAILURE means the X5 extension was absent.
         */
        SUCCESS,
        PENDING,
        FAILURE
    }

    /**
     * Holds the load params of an id whose element does not exist yet;
     * scheduleLoadPendingElementIfNeededLocked removes the entry and replays the params once.
     */
    private class PendingElement(val params: Map<String, Any?>)

    /**
     * 加载的结果
     *
     * @property code 结果码:成功,等待,失败
     * @property errorMsg 错误信息
     */
    class LoadResult(val code: LoadElementResultCode, val errorMsg: String = "")

    /**
     *  各个embedded元素,按id索引
     */
    private val elementsById = hashMapOf<String, EmbeddedElement>()
    /**
     * Keyed by the "id" load param. An entry lasts until an element with the same id is cached or
     * clearElements runs. A second load for the same id before creation overwrites the first, so
     * only the latest params are replayed.
     */
    private val pendingElements = hashMapOf<String, PendingElement>()
    /**
     * Built lazily by the first updateX5Progress and set back to null on exit, so the next session
     * builds a fresh controller.
     */
    private var loadingDialog: SnackBarProgressController? = null
    /**
     * Cleared when checkX5OnLoad starts an install check, so the query and subscriptions happen at
     * most once per session; handleWebAppExit sets it back to true.
     */
    private var needsX5Check = true
    /**
     * Used on the main dispatcher by the destroy path, and with Dispatchers.IO by the web-process
     * check; handleWebAppExit cancels it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * 注册所有自定义的embedded元素
     */
    fun registerEmbeddedElements() {
        // Without the X5 extension nothing is registered, and the method returns after logging.
        val extension = webView.x5WebViewExtension ?: run {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "[wee] null x5WebViewExtension", null,
                "X5EmbeddedElements.kt", "registerEmbeddedElements", 64)
            return
        }
        // 开启内核的embedded widget设置
        enableEmbeddedWidgetSetting()

        // 定义了所有定制的元素
        val names = ElementRegistry.names()
        // The kernel calls this lambda for a registered name. It creates and caches the element,
        // then returns it wrapped as a widget client. It returns null when no factory matches or
        // creation yields null. name!! requires the kernel to pass a name.
        val result = extension.registerEmbeddedWidget(
            names.toTypedArray()
        ) { name, params, _ ->
            createEmbeddedElement(name!!, params)?.let(EmbeddedWidgetClientAdapter::asWidgetClient)
                ?: return@registerEmbeddedWidget null
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[wee] DefineElements: names = $names, result = $result", null,
            "X5EmbeddedElements.kt", "registerEmbeddedElements", 80)
    }

    fun getWebView(): WebView = webView

    // 取消注册，清理数据
    fun handleWebAppExit() {
        logInfo("web app exit", "X5EmbeddedElements.kt", "handleWebAppExit", 184)
        loadingDialog?.dismiss()
        // Elements are destroyed and pending loads dropped before the service subscriptions go
        // away.
        clearElements()
        // The web process reaches service 12 through WebClient on an IO coroutine, where the
        // client may be null. The main process gets it directly from ModuleRuntime. Both branches
        // drop the subscriptions 0, 1 and 2 made by the X5 check.
        if (AppGlobals.application.isWebProcess()) {
            CoroutineScope(Dispatchers.IO).launch {
                WebClient.getServiceClient(12)?.apply {
                    unsubscribe(0)
                    unsubscribe(1)
                    unsubscribe(2)
                }
            }
        } else {
            ModuleRuntime.app.getService(12).apply {
                unsubscribe(0)
                unsubscribe(1)
                unsubscribe(2)
            }
        }
        // Re-arms the install check so a later session subscribes again.
        needsX5Check = true
        loadingDialog = null
        scope.cancel()
    }

    // 加载元素,元素尚未创建时先挂起
    @Synchronized
    fun loadEmbeddedElement(params: Map<String, Any?>): LoadResult {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "loadEmbeddedElement", null, "X5EmbeddedElements.kt",
            "loadEmbeddedElement", 119)
        // The check runs before the extension test, so the same call that returns FAILURE can
        // start the install flow.
        checkX5OnLoad()
        if (webView.x5WebViewExtension == null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "no x5!", null, "X5EmbeddedElements.kt",
                "loadEmbeddedElement", 122)
            // The native element the kernel already allocated is released on the main thread
            // through destroyElement, using the "element" and "tag_name" params.
            scope.launch(Dispatchers.Main) {
                destroyElement(params)
            }
            return LoadResult(LoadElementResultCode.FAILURE, "web engine not ready")
        }
        // params must carry a String "id". Example: a load for id "a" before the kernel creates
        // "a" returns PENDING; when createEmbeddedElement later caches "a", the stored params are
        // loaded.
        val id = params["id"] as String
        val element = elementsById[id]
        if (element == null) {
            pendingElements[id] = PendingElement(params)
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[wee] add pending element: id = $id, elements = $elementsById",
                null, "X5EmbeddedElements.kt", "loadEmbeddedElement", 135)
            return LoadResult(LoadElementResultCode.PENDING)
        }
        // Runs on the caller's thread while this object's monitor is held.
        element.load(params as Map<String, Any>)
        return LoadResult(LoadElementResultCode.SUCCESS)
    }

    // 回收元素
    private fun destroyElement(params: Map<String, Any?>) {
        // The "element" param must be a Long. A throwaway SystemEmptyWebElement carrying it as the
        // string attribute "nativePtr" is built only so that its onDestroy can run.
        val nativePtr = params["element"] as Long
        LoggerHolder.log(6, LogTag.DEFAULT.name, "nativePtr = $nativePtr", null, "X5EmbeddedElements.kt",
            "destroyElement", 151)
        // In the web process the factory builds the element with the "tag_name" param; its result
        // is nullable, hence the safe call below.
        val destroyer = if (AppGlobals.application.isWebProcess()) {
            val elementName: String = params["tag_name"] as String
            ClassBasedElementFactory(SystemEmptyWebElement::class.java).createElement(
                elementName,
                Attributes.wrap(mapOf("nativePtr" to nativePtr.toString()))
            )
        } else {
            SystemEmptyWebElement(Attributes.wrap(mapOf("nativePtr" to nativePtr.toString())))
        }
        destroyer?.onDestroy()
    }

    // 开启内核的embedded widget设置
    private fun enableEmbeddedWidgetSetting() {
        // Sets MTT_CORE_EMBEDDED_WIDGET_ENABLE to 1 in "tbs_public_settings" with apply, which
        // writes asynchronously; registerEmbeddedElements calls this before
        // registerEmbeddedWidget.
        val sharedPref = AppGlobals.application.getSharedPreferences(
            "tbs_public_settings",
            Context.MODE_PRIVATE
        )
        with(sharedPref.edit()) {
            putInt("MTT_CORE_EMBEDDED_WIDGET_ENABLE", 1)
            apply()
        }
    }

    // 创建embedded元素
    private fun createEmbeddedElement(
        name: String,
        params: Map<String, Any>?
    ): EmbeddedElement? {
        // The registry is searched with the lowercased name, but the factory receives the name
        // unchanged. For example, "ABC" looks up "abc". Null params become empty attributes.
        val factory = ElementRegistry.find(name.lowercase())
        val element = factory?.createElement(name, Attributes.wrap(params ?: emptyMap()))
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[wee] CreateElement: name = $name, attrs = $params, element = $element",
            null, "X5EmbeddedElements.kt", "createEmbeddedElement", 89)
        if (element != null) {
            // The id comes from the "tm-embedded-id" attribute. It must equal the "id" later
            // passed to loadEmbeddedElement for a pending load to be matched.
            val id = params?.get("tm-embedded-id") as String? ?: ""
            cacheElement(element, id)
        }
        return element
    }

    // 缓存web要求创建的元素
    @Synchronized
    private fun cacheElement(element: EmbeddedElement, id: String) {
        // Synchronized with loadEmbeddedElement, so a load cannot fall between its cache lookup
        // and its pending insert while the element is being cached.
        elementsById.put(id, element)
        scheduleLoadPendingElementIfNeededLocked(element, id)
    }

    // 延后加载悬空的元素
    private fun scheduleLoadPendingElementIfNeededLocked(element: EmbeddedElement, id: String) {
        // The caller holds the monitor, so removing the pending entry together with caching means
        // each entry is replayed at most once. The load itself is posted to the main thread
        // instead of running under the lock.
        val pendingElement = pendingElements.remove(id) ?: return
        AppGlobals.runOnMainThread {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "[wee] load pending element: id = $id, element = $element", null,
                "X5EmbeddedElements.kt", "invoke", 166)
            element.load(pendingElement.params as Map<String, Any>)
        }
    }

    // 清除并销毁所有元素
    @Synchronized
    private fun clearElements() {
        // Each element gets onDestroy before the map is cleared, so native resources are released
        // before the references are dropped.
        elementsById.forEach {
            it.value.onDestroy()
        }
        elementsById.clear()
        pendingElements.clear()
    }

    // 在第一次即将要创建embedded 的时候,检查是否有x5 的embedded widget
    private fun checkX5OnLoad() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkX5OnLoad $needsX5Check", null, "X5EmbeddedElements.kt",
            "checkX5OnLoad", 209)
        // When the extension exists, the method returns without touching needsX5Check.
        if (webView.x5WebViewExtension != null) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "has x5 installed no need to check!", null,
                "X5EmbeddedElements.kt", "checkX5OnLoad", 211)
            return
        }
        if (!needsX5Check) {
            return
        }
        // Cleared before the check runs. Later loads skip the check until handleWebAppExit resets
        // the flag, even if the kernel is still missing.
        needsX5Check = false

        if (AppGlobals.application.isWebProcess()) {
            checkX5OnLoadInternalOnWebProcess()
        } else {
            checkX5OnLoadInternalOnMainProcess()
        }
    }

    // 主进程检查X5内核
    private fun checkX5OnLoadInternalOnMainProcess() {
        // Calls 10 and then 9 on service 12, in that order. The "x5_installed" entry of the map
        // filled by call 9 decides whether pre-init starts right away.
        val appModule = ModuleRuntime.app.getService(12)

        appModule.call(10, null)
        val result = Variant.ofMap().variant
        appModule.call(9, null, result)
        val x5Install = result.asMap()["x5_installed"].asBoolean()
        logInfo("x5 x5Install:$x5Install", "X5EmbeddedElements.kt", "checkX5OnLoadInternalOnMainProcess", 239)
        if (x5Install) {
            forcePreInitQbSdk()
        }

        // 监听来自主进程的服务事件
        appModule.apply {
            // Every subscribe follows an unsubscribe of the same event, so repeated checks replace
            // handlers instead of stacking them. Event 0 carries "x5_installed", event 1 carries
            // "progress", and event 2 carries "x5_state".
            unsubscribe(0)
            subscribe(0) {
                val x5Installed = it["x5_installed"].asBoolean()
                logInfo("x5 x5Install $x5Installed", "X5EmbeddedElements.kt",
                    "checkX5OnLoadInternalOnMainProcess\$lambda\$10", 247)
                // X5内核安装结果
                if (x5Installed) {
                    forcePreInitQbSdk()
                } else {
                    showErrorToast()
                }
            }
            unsubscribe(1)
            subscribe(1) {
                logInfo("download progress", "X5EmbeddedElements.kt",
                    "checkX5OnLoadInternalOnMainProcess\$lambda\$13", 257)
                LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 download progress : $it", null, "X5EmbeddedElements.kt",
                    "checkX5OnLoadInternalOnMainProcess\$lambda\$13", 258)
                val progress = it["progress"]
                LoggerHolder.log(6, LogTag.DEFAULT.name, "progress= $progress", null, "X5EmbeddedElements.kt",
                    "checkX5OnLoadInternalOnMainProcess\$lambda\$13", 260)
                // X5内核下载进度
                updateX5Progress(progress.asInt())
            }
            unsubscribe(2)
            subscribe(2) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 state = : $it", null, "X5EmbeddedElements.kt",
                    "checkX5OnLoadInternalOnMainProcess\$lambda\$15", 266)
                val state = it["x5_state"].asInt()
                onX5UpdateState(state)
            }
        }
    }

    private fun checkX5OnLoadInternalOnWebProcess() {
        // Same flow as the main process, but run over WebClient on an IO coroutine. If the client
        // is null, the check ends without subscriptions. Payloads arrive as plain Boolean and Long
        // values, hence the casts and toInt.
        scope.launch(Dispatchers.IO) {
            val serviceClient =
                WebClient.getServiceClient(12) ?: return@launch
            serviceClient.callSync(10, null)
            val result =
                serviceClient.callSync(9, null) as Map<*, *>?
            val x5Install = result?.get("x5_installed")
            logInfo("x5 x5Install:$x5Install", "X5EmbeddedElements.kt", "invokeSuspend", 284)
            // Comparing with true treats a null result or a missing key as not installed.
            if (x5Install == true) {
                withContext(Dispatchers.Main) {
                    // Switches to main because pre-init can touch the loading dialog in its
                    // callback.
                    forcePreInitQbSdk()
                }
            }

            // 监听来自主进程的服务事件
            serviceClient.apply {
                unsubscribe(0)
                subscribe(0) {
                    val x5Installed = it["x5_installed"] as Boolean
                    logInfo("x5 x5Install $x5Installed", "X5EmbeddedElements.kt", "invoke", 293)
                    // X5内核安装结果
                    if (x5Installed) {
                        forcePreInitQbSdk()
                    } else {
                        showErrorToast()
                    }
                }

                unsubscribe(1)
                subscribe(1) {
                    logInfo("download progress", "X5EmbeddedElements.kt", "invoke", 303)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 download progress : $it", null,
                        "X5EmbeddedElements.kt", "invoke", 304)
                    val progress = it["progress"] as Long
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "progress= $progress", null, "X5EmbeddedElements.kt",
                        "invoke", 306)
                    // X5内核下载进度
                    updateX5Progress(progress.toInt())
                }

                unsubscribe(2)
                subscribe(2) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 state = : $it", null, "X5EmbeddedElements.kt",
                        "invoke", 312)
                    val state = it["x5_state"] as Long
                    onX5UpdateState(state.toInt())
                }
            }
        }
    }

    /**
     * The first call builds the controller from the WebView's host activity, so the context must
     * resolve to an activity, and shows it with dp2px(100). Later calls show it again if it was
     * dismissed, for example by showErrorToast. A progress of 40 then becomes setProgress(40).
     */
    fun updateX5Progress(progressInt: Int) {
        if (null == loadingDialog) {
            loadingDialog =
                SnackBarProgressController.Builder(webView.context.asActivity()!!).setMessage(
                    webView.context.getString(
                        R.string.wm_webcore_x5_updating_content
                    )
                ).build()
            loadingDialog?.show(DensityUtil.dp2px(100))
        }
        if (loadingDialog?.isShowing() != true) {
            loadingDialog?.show(DensityUtil.dp2px(100))
        }
        loadingDialog?.setProgress(progressInt)
    }

    /**
     * State codes not listed here are ignored; 5 and 7 show the same toast as 3.
     */
    fun onX5UpdateState(state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onState $state", null, "X5EmbeddedElements.kt",
            "onX5UpdateState", 387)
        when (state) {
            2 -> {
                //完成
                loadingDialog?.setProgress(100)
            }
            3 -> {
                //失败
                showErrorToast()
            }

            4, 8 -> {
                //dialog关闭
                loadingDialog?.dismiss()
            }
            5, 7 -> {
                showErrorToast()
            }
        }
    }

    /**
     * Pre-inits with true. onViewInitFinished always dismisses the progress. On success the web
     * process gets the reboot dialog and the main process gets the reopen dialog; on failure a
     * toast is shown.
     */
    private fun forcePreInitQbSdk() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "forcePreInitQbSdk", null, "X5EmbeddedElements.kt",
            "forcePreInitQbSdk", 350)
        WeMeetTbs.preInit(
            AppGlobals.application,
            true,
            object : TbsInitListener {
                override fun onCoreInitFinished() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onCoreInitFinished", null,
                        "X5EmbeddedElements.kt", "onCoreInitFinished", 356)
                }

                override fun onViewInitFinished(result: Boolean) {
                    loadingDialog?.dismiss()
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewInitFinished result = $result", null,
                        "X5EmbeddedElements.kt", "onViewInitFinished", 361)
                    if (result) {
                        if (AppGlobals.application.isWebProcess()) {
                            showX5NeedRebootDialog()
                        } else {
                            showX5ReopenThirdAppDialog()
                        }
                    } else {
                        showErrorToast()
                    }
                }
            }
        )
    }

    private fun showX5ReopenThirdAppDialog() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showX5ReopenThirdAppDialog", null, "X5EmbeddedElements.kt",
            "showX5ReopenThirdAppDialog", 335)
        loadingDialog?.dismiss()
        // The positive button asks service 12 through call 14 to reopen; the negative button only
        // logs.
        WmDialog(webView.context)
            .content(webView.context.getString(R.string.wm_webcore_x5_updated_content))
            .positiveBtn(webView.context.getString(R.string.wm_webcore_x5_updated_now_btn)) { _, _ ->
                logInfo("reopen app  now", "X5EmbeddedElements.kt", "invoke", 340)
                postReOpenWebThirdApp()
            }
            .negativeBtn(webView.context.getString(R.string.wm_webcore_x5_updated_later_btn)) { _, _ ->
                logInfo("reopen later", "X5EmbeddedElements.kt", "invoke", 344)
            }
            .show()
    }

    private fun showX5NeedRebootDialog() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showX5NeedRebootDialog", null, "X5EmbeddedElements.kt",
            "showX5NeedRebootDialog", 320)
        loadingDialog?.dismiss()
        // The message is formatted with the app name. The positive button calls
        // ProcessUtil.restoreWebCache; the negative button only logs.
        WmDialog(webView.context)
            .content(webView.context.getString(R.string.wm_webcore_x5_rebot_updated_content, PackageUtil.getAppName(AppGlobals.application)))
            .positiveBtn(webView.context.getString(R.string.wm_webcore_x5_updated_reboot_now_btn)) { _, _ ->
                logInfo("reboot now", "X5EmbeddedElements.kt", "invoke", 325)
                ProcessUtil.restoreWebCache(webView.context)
            }
            .negativeBtn(webView.context.getString(R.string.wm_webcore_x5_updated_reboot_later_btn)) { _, _ ->
                logInfo("reboot later", "X5EmbeddedElements.kt", "invoke", 329)
            }
            .show()
    }

    private fun postReOpenWebThirdApp(){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "postReOpenWebThirdApp", null, "X5EmbeddedElements.kt",
            "postReOpenWebThirdApp", 381)
        // Uses ModuleRuntime directly with no web-process branch; its only caller is the dialog
        // shown in the main-process branch.
        val appModule = ModuleRuntime.app.getService(12)
        appModule.call(14, null)
    }

    fun showErrorToast() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showErrorToast", null, "X5EmbeddedElements.kt",
            "showErrorToast", 419)
        // Dismisses and resets progress to 0, so a later updateX5Progress shows the bar again
        // starting from the new value.
        loadingDialog?.dismiss()
        loadingDialog?.setProgress(0);
        WmToast.makeText(
            webView.context,
            webView.context.getString(R.string.wm_webcore_update_failed_toast),
            Toast.LENGTH_LONG
        ).show()
    }
}
