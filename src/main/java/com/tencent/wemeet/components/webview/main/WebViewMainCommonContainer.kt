/*
 * Hosts a web page inside a constraint layout with a navigation header, a progress bar and a
 * load-failure panel, and relays traffic both ways between the page and a view model. The view
 * model pushes data in through the @VMProperty methods, and numeric callback actions arriving at
 * handleExternalCallback are routed by dispatchCallback to native handlers. Native results go back
 * through sendToPlugin, which wraps them for the view model, or by evaluating JS in the page. The
 * web view is created lazily by loadWebUrl, or on attach when preloading is on, and is destroyed
 * on the activity's ON_DESTROY or on close. Allow-lists that arrive before it exists are cached
 * and applied when it is built, and the header buttons follow the shared beCovered and
 * backForwardEnabled flags.
 */
package com.tencent.wemeet.components.webview.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.ConsoleMessage
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import viewbinding.WebViewMainCommonBinding
import webcore.ImageChooser
import webcore.PermissionResult
import webcore.PluginEventSink
import webcore.VideoRenderer
import webcore.WebViewCallback
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.CookieManager
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.embedded.EmbeddedWebView
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.SchedulePageRouter
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.AppNameHelper
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.NotificationSettingsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import jsbridge.JsCallFactory
import moremenu.MoreMenu
import fileopener.FileOpener
import menuitem.MenuItem
import baseactivity.BaseActivity
import baseactivity.MiniProgramLauncher
import sdkcontext.BaseSDKContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import featureflag.FeatureFlags
import activityutil.ActivityUtils
import pagerouter.PageRouter
import java.util.Locale

/**
 * Web container view. It implements PluginEventSink and WebViewCallback so the web view can report
 * events, progress and titles back to it, and JsClickListener so header widgets bound by the page
 * can report clicks.
 */
class WebViewMainCommonContainer(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), MVVMStatefulView, PluginEventSink, WebViewCallback,
    WebViewNavBar.JsClickListener {

    /**
     * Inflated with this view as the parent, so the header, container, progress bar and failure
     * panel become direct children of this layout.
     */
    private val binding: WebViewMainCommonBinding =
        WebViewMainCommonBinding.inflate(LayoutInflater.from(context), this)

    //更多item list
    private var wideItem: MenuItem? = null
    /**
     * Cached copy of the menu row marked as the wide item. The MenuItem itself is only rebuilt
     * from it in setupMoreMenu, when the menu is shown.
     */
    private var wideItemParams: Variant.Map? = null
    /**
     * After updateMoreMenu this holds exactly one section, because that method clears the list
     * before adding the new rows.
     */
    private val menuSections = ArrayList<List<MenuItem>>()

    //schema白名单参数
    private var urlSchemeParams: Variant.Map? = null

    //开放平台三方跳转白名单参数
    private var openThirdAppSchemeParams: Variant.Map? = null

    //是否被遮挡
    private var beCovered = false

    //是否支持返回
    private var backForwardEnabled = true
    /**
     * Replaced by a new MoreMenu on every showMoreMenu, so it always reflects the latest sections
     * and wide item.
     */
    private var moreMenu: MoreMenu? = null
    /**
     * Set true when the menu is shown and reset by its dismiss listener. updateMoreMenu reads it
     * to close a menu whose contents are now stale.
     */
    private var menuShown = false

    //遮挡webview页面时的状态通知
    private var transparentCoverCallback: ((String) -> Unit)? = null

    /**
     * Read fresh from the binding on each access; it is the panel shown in place of the web view
     * when loading fails.
     */
    private val loadFailedView: View
        get() {
            return binding.wvLoadFailed.root
        }
    private val reloadingBtn: Button
        get() {
            return binding.wvLoadFailed.btnReloading
        }

    /**
     * Null until initWebView runs and again after destroyWebView, so every use goes through a safe
     * call and does nothing while no page exists.
     */
    private var webView: VideoRenderer? = null
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.ofApp(49)

    /**
     * Resolved from this view's context on each access; the permission, dialog and start-activity
     * calls below depend on it.
     */
    override val activity: Activity
        get() = getActivity()

    val webViewNavBar: WebViewNavBar
        get() = binding.webHeaderView

    /**
     * Header wiring happens once, at construction. The reload button on the failure panel uses a
     * throttled listener, so rapid taps do not stack reloads.
     */
    init {
        initHeader()
        reloadingBtn.setOnThrottleClickListener {
            refreshWebView()
        }
    }

    /**
     * 刷新当前自定义webview
     */
    private fun refreshWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "refreshWebView: ${webView?.url}", null,
            "WebViewMainCommonContainer.kt", "refreshWebView", 447)
        // Records the refresh in the page statistics before reloading, so the event is counted
        // even if the reload fails.
        webView?.mStatistics?.onRefresh()
        webView?.reload()
    }

    /**
     * 能返回时后退一页并通知viewModel
     *
     * @return true 能退，消耗事件，false: 不能退，给系统处理
     */
    fun goBackOrClose(): Boolean {
        // Only ever steps back one entry. When canGoBack is false it returns false and leaves the
        // back press to the caller, for example the activity.
        if (canGoBack())  {
            webView?.goBackOrForward(-1)
            // After navigating, the view model is told through the same action that menu clicks
            // use, with a fixed menu_id.
            getViewModel().handle(14, Variant.ofMap(mapOf("menu_id" to 4)))
            return true
        }
        return false
    }

    fun setTransparentCoverCallback(cb: (String) -> Unit) {
        transparentCoverCallback = cb
    }

    /**
     * 设置当前webview是否被遮盖住
     */
    fun setBeCovered(isBeCovered: Boolean) {
        beCovered = isBeCovered
        // At most one of the two back-style buttons is visible. Example: covered, back enabled and
        // history long enough gives the back button shown and the left button hidden; when not
        // covered it is the reverse.
        binding.webHeaderView.setBackBtnVisible(isBeCovered && backForwardEnabled && canGoBack())
        binding.webHeaderView.setLeftBtnVisible(!isBeCovered && backForwardEnabled && canGoBack())

        val webHeaderPadding80 = DimenUtil.dp2px(80f)
        val webHeaderPadding120 = DimenUtil.dp2px(120f)
        // The left padding stays at 80dp, while the right padding widens to 120dp when covered and
        // returns to 80dp otherwise.
        if (isBeCovered) {
            binding.webHeaderView.setContentPadding(webHeaderPadding80, 0, webHeaderPadding120, 0)
        } else {
            binding.webHeaderView.setContentPadding(webHeaderPadding80, 0, webHeaderPadding80, 0)
        }
    }

    private fun showMoreMenu() {
        // The menu is rebuilt before it is shown, so rows received since the last show take
        // effect.
        setupMoreMenu()
        menuShown = true
        moreMenu?.show()
    }

    private fun setupMoreMenu() {
        moreMenu = MoreMenu(activity, getViewModel())
        // The wide item is rebuilt only if params were cached. If not, the previous wideItem, or
        // null after updateMoreMenu cleared it, is passed on below.
        wideItemParams?.apply {
            updateWideItem(this)
        }
        moreMenu?.setSections(menuSections.toTypedArray())
        moreMenu?.setWideItem(wideItem)
        // Keeps menuShown in step with the real menu state, so updateMoreMenu does not try to
        // dismiss a menu that is already closed.
        moreMenu?.setOnDismissListener {
            menuShown = false
        }
    }

    override fun isAttached(): Boolean {
        return isViewModelAttached()
    }

    /**
     * Packs module name, action and the optional param into one map and hands it to view model
     * action 2. A null param leaves the "param" key out entirely.
     */
    fun sendToPlugin(module: String, action: Int, param: Variant.Map?) {
        val params = Variant.ofMap()
        params.set("module", module)
        params.set("action", action)
        if (null != param) {
            params.set("param", param)
        }
        getViewModel().handle(2, params)
    }

    /**
     * Plugin events are passed to the view model with their action and params unchanged.
     */
    override fun onPluginEvent(action: Int, params: Variant.Map) {
        //转发插件事件
        getViewModel().handle(action, params)
    }

    override fun handleWebViewEvent(action: Int, param: Map<String, Any>) {
        // Events from the web view are dropped with a log line while no view model is attached,
        // since getViewModel would have nothing to receive them.
        if (!isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleWebViewEvent: viewModel is not attached.", null,
                "WebViewMainCommonContainer.kt", "handleWebViewEvent", 325)
            return
        }
        // With an empty map the "param" key is omitted, so the receiver sees only the action.
        if (param.isEmpty()) {
            getViewModel().handle(3, Variant.ofMap("action" to action))
        } else {
            getViewModel().handle(3, Variant.ofMap("action" to action, "param" to param))
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
        // Tearing down on ON_DESTROY releases the web view together with its host activity.
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroyWebView()
        }
    }

    private fun destroyWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "destroy", null,
            "WebViewMainCommonContainer.kt", "destroyWebView", 427)

        // Titles are cleared and the view is removed from the container before destroy. Setting
        // the field to null makes the next loadWebUrl build a fresh instance.
        binding.webHeaderView.setTitleText("")
        binding.webHeaderView.setSubTitleText("")
        webView?.let { binding.webContainer.removeView(it) }
        webView?.destroy()
        webView = null
    }

    /**
     * Hides both back-style buttons and loads a blank page. Because it goes through loadWebUrl,
     * this also creates the web view if none exists.
     */
    fun resetTitle() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "resetTitle", null,
            "WebViewMainCommonContainer.kt", "resetTitle", 399)

        binding.webHeaderView.setTitleText("")
        binding.webHeaderView.setSubTitleText("")
        binding.webHeaderView.setBackBtnVisible(false)
        binding.webHeaderView.setLeftBtnVisible(false)
        loadWebUrl(ABOUT_BLANK)
    }

    fun loadWebUrl(url: String) {
        // Order matters here: the web view must exist before sendLoadConfig reads its user agent,
        // and visibility is reset so a previous failure panel is hidden before the new load.
        if (null == webView) {
            initWebView()
        }
        sendLoadConfig()
        updateVisible(true)
        webView?.loadUrl(url)
        webView?.startLoading()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Preloads the web view when the view is attached if the feature flag allows it, so the
        // first loadWebUrl does not pay the construction cost.
        if (null == webView) {
            if (FeatureFlags.isPreloadEnabled()) {
                initWebView()
            }
        }
    }

    /**
     * Builds the web view and then replays any allow-lists received while it was null. The cached
     * fields are not cleared, so a web view created again after a destroy gets them too.
     */
    private fun initWebView() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "initWebView", null,
            "WebViewMainCommonContainer.kt", "initWebView", 134)
        webView = VideoRenderer(context)
        // Now that webView is non-null, the update methods forward the cached lists to it instead
        // of caching them again.
        urlSchemeParams?.apply {
            updateUrlSchemeAllowList(this)
        }
        openThirdAppSchemeParams?.apply {
            updateOpenThirdAppSchemeAllowList(this)
        }
        // Every timing field starts at creation time, and reporting is switched off for this
        // instance.
        webView?.mStatistics?.apply {
            this.setStartTime(System.currentTimeMillis())
            this.setPageStartTime(System.currentTimeMillis())
            this.setInitTime(System.currentTimeMillis())
            this.setCreateTime(System.currentTimeMillis())
            this.setNeedReport(false)
        }
        // The web view fills the container. Callbacks are hooked up right after it is added so
        // events raised during prepareView have a receiver.
        binding.webContainer.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        webView?.setViewModelCallback(this)
        webView?.prepareView()
        webView?.setChromeClientCallback(this)
    }

    private fun sendLoadConfig() {
        // Sends the current user agent, which is null if no web view exists, with forced refresh,
        // and then a second request tagged "main".
        getViewModel().handle(11, Variant.ofMap(
            "user_agent" to getCurrentUserAgent(),
            "is_force_refresh" to true
        ))

        getViewModel().handle(0, Variant.ofMap(
            "load_tag" to "main"
        ))
    }

    /**
     * Read from the live web view settings, so it returns null before initWebView or after
     * destroyWebView.
     */
    fun getCurrentUserAgent(): String? {
        return webView?.settings?.userAgentString
    }

    /**
     * Routes on callback_action. Most branches unwrap the payload as value.get("param") converted
     * to a map and then its "value" entry. The hard casts throw if a key is missing or has another
     * type, and unknown actions fall through to the empty else.
     */
    fun dispatchCallback(value: Variant.Map) {
        when (value.getInt("callback_action")) {
            // On load_error the web view is hidden and the failure panel shown. Otherwise the
            // panel is hidden, but the web view is made visible only once is_loading is false.
            265 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                val isLoading = param["is_loading"] as Boolean
                if (param["load_error"] as Boolean) {
                    webView?.visibility = View.GONE
                    loadFailedView.visibility = View.VISIBLE
                    if (param["param"] != null) {
                        val errorInfo = param["param"] as Map<*, *>
                        val errorCode = errorInfo["error_code"]
                        val errorMsg = errorInfo["error_msg"]
                        if (errorCode != null && errorMsg != null) {
                            val infoView = loadFailedView.findViewById<TextView>(R.id.tvLoadFailedInfo)
                            infoView?.visibility = View.VISIBLE
                            // Example: error_code 404 and error_msg "Not Found" give the text
                            // "(404)not found".
                            val info = "($errorCode)" + errorMsg.toString().lowercase(Locale.getDefault())
                            infoView?.text = info
                        }
                    }
                } else {
                    if (!isLoading) {
                        webView?.visibility = View.VISIBLE
                    }
                    loadFailedView.visibility = View.GONE
                }
            }
            270 -> {
                closeWebView()
            }
            // miniProgramType arrives as a Long and is narrowed with toInt before the launch;
            // originId is passed as the user name.
            281 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                val userName = param["originId"] as String
                val path = param["path"] as String
                val type = param["miniProgramType"] as Long
                MiniProgramLauncher.launch(context, path, type.toInt(), userName)
            }
            294 -> {
                // Clipboard access and the reply are posted to the UI thread, since this callback
                // may arrive on another thread.
                activity.runOnUiThread {
                    sendClipboardData(value)
                }
            }
            302 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                val filePath = param["path"] as String
                // An empty path is ignored and no file viewer is opened.
                if (filePath.isNotEmpty()) {
                    FileOpener.openFile(activity, filePath)
                }
            }
            318 -> {
                handleChooseImage(value)
            }
            460 -> {
                clearNavBarWidgets()
            }
            463 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                // A missing url reaches the cover callback as an empty string rather than being
                // skipped.
                val url = if (param.containsKey("url")) param["url"] as String else ""
                transparentCoverCallback?.invoke(url)
            }
            482 -> {
                // The file page is started only when param.path is a String; a missing or
                // differently typed path is skipped without error.
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                (param["path"] as? String)?.let {
                    (SchedulePageRouter.fileIntent()(context)).apply {
                        putExtra("path", it)
                    }.also {
                        activity.startActivity(it)
                    }
                }
            }
            510 -> {
                addEmbeddedElement(value)
            }
            277 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                handleSaveImgToAlbum(param)
            }
            278 -> {
                handleOpenUrl(value)
            }
            290 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                (param["message"] as? String)?.let {
                    showErrorToast(it)
                }
            }
            291 -> {
                // Finds the hosting activity for this view and opens the app's system settings
                // page.
                ActivityUtils.findActivity(this).openAppSettings()
            }
            454 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                handleHeaderViewUpdate(param)
            }
            455 -> {
                val paramData = value.get("param").copy().toRemoteMap()
                val param = paramData["value"] as Map<*, *>
                handleUpdateWebViewConfig(param)
            }
            355 -> {
                // Opens the app update page with check_update set to true.
                val intent = SchedulePageRouter.appUpdateIntent()(context)
                intent.putExtra("check_update", true)
                activity.startActivity(intent)
            }
            356 -> {
                handlerRequestPermissions(value)
            }
            357 -> {
                ActivityUtils.findActivity(this).openNotificationSettings()
            }
            else -> {}
        }
    }

    //===============handle callback start===============

    private fun closeWebView() {
        // Closing is refused, with a log line, when no view model is attached, so in that case the
        // web view is not destroyed either.
        if (!isViewModelAttached()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "close third app: viewModel is not attached.", null,
                "WebViewMainCommonContainer.kt", "closeWebView", 211)
            return
        }
        // The view model is notified with the module name first, and only then is the web view
        // torn down.
        getViewModel().handle(28, Variant.ofMap("module" to "OpenAppPlugin"))
        //外部触发关闭就直接销毁WebView
        destroyWebView()
    }

    /**
     * 处理开放平台网页跳转操作
     *
     * @param param JS传递参数
     */
    private fun handleOpenUrl(param: Variant.Map) {
        // The JS callback below is evaluated after doOpenUrl whether or not anything was opened,
        // since doOpenUrl only acts when the destination is "1".
        val url = param.get("url").asString()
        val callbackId = param.get("jsCallBack").asString()
        val paramTarget = param.get("target").toRemoteMap()["value"] as Map<*, *>
        val paramData = param.get("paramData").toRemoteMap()["value"] as Map<*, *>
        doOpenUrl(url, paramTarget, param.get("paramChoice").asString(), paramData)
        webView?.evaluateJs(JsCallFactory.wrap(callbackId), {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback:$it", null,
                "WebViewMainCommonContainer.kt", "handleOpenUrl\$lambda\$43\$lambda\$42", 802)
        })
    }

    /**
     * Opens the url in a new page only when target.destination is "1". An empty schema falls back
     * to ACTION_LONG_OPEN_WEBVIEW.
     */
    private fun doOpenUrl(url: String, target: Map<*, *>, type: String, paramData: Map<*, *>) {
        if (BaseSDKContext.isVerboseLogEnabled()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name, "start open Url cost", null,
                "WebViewMainCommonContainer.kt", "doOpenUrl", 813)
        }
        val destination = if (target.containsKey("destination")) target["destination"] as String else ""
        val scheme = if (target.containsKey("schema")) target["schema"] as String else ""
        // paramChoice "1" turns off cookie forwarding; any other value, including empty, allows
        // it.
        val isOpenInvitePage = !TextUtils.equals(type, "1")
        if (TextUtils.equals(destination, "1")) {
            val bundle = Bundle()
            val schemeTemp = scheme.ifEmpty { ACTION_LONG_OPEN_WEBVIEW }
            bundle.putString("url", url)
            // Example: paramData {a=1, b=2} with a paramChoice other than "1" yields the cookie
            // "a=1;b=2" in the bundle.
            if (isOpenInvitePage && paramData.isNotEmpty()) {
                val data = StringBuilder()
                paramData.entries.forEach {
                    data.append("${it.key}=${it.value};")
                }
                // removeSuffix drops the trailing ";" left by the loop.
                bundle.putString("cookie", data.removeSuffix(";").toString())
            }
            PageRouter.open(ActivityUtils.findActivity(this), schemeTemp, bundle)
        }
    }

    /**
     * 设置原生更多菜单
     *
     * @param rows 展示的菜单
     */
    private fun updateMoreMenu(rows: Variant.List) {
        // Turns view model rows into menu items. A row with menu_item_type 1 is kept aside as the
        // wide item and left out of the list, and if several rows have that type, the last one
        // wins.
        val menus = ArrayList<MenuItem>()
        var hasWideItem = false
        rows.forEach {
            val m = it.asMap()
            if (m.has("menu_item_type") && m.getInt("menu_item_type") == 1) {
                wideItemParams = m.copy()
                hasWideItem = true
                return@forEach
            }
            val menu = MenuItem()
            menu.setMenuId(m["menu_id"].asInt())
            menu.setTitle(m["menu_title"].asString())
            menu.setEnable(m["enable"].asBoolean())
            if (m.has("menu_red_dot_path")) {
                menu.setRedDotPath(m.getString("menu_red_dot_path"))
            }
            menu.setVisible(true)
            // The icon is picked from the item's action type; types not listed here keep no icon.
            when (menu.getActionType()) {
                1 -> {
                    menu.setIconRes(R.drawable.action_icon_copy_url)
                }
                2 -> {
                    menu.setIconRes(R.drawable.action_icon_open_new_url)
                }
                64 -> {
                    menu.setIconRes(R.drawable.action_icon_web_app_collect)
                }
                128 -> {
                    menu.setIconRes(R.drawable.action_icon_web_app_cancel_collect)
                }
                256 -> {
                    menu.setIconRes(R.drawable.icon_share_open_app)
                }
                512 -> {
                    menu.setIconRes(R.drawable.action_icon_remove)
                }
                2048 -> {
                    menu.setIconRes(R.drawable.action_icon_refresh_web_page)
                }
                4096 -> {
                    menu.setIconRes(R.drawable.action_icon_report)
                }
            }
            menus.add(menu)
        }
        // A visible menu shows old rows, so it is dismissed. The new rows appear the next time
        // showMoreMenu rebuilds it.
        if (menuShown) {
            moreMenu?.dismiss()
        }

        // Without a wide row in this update, any earlier wide item is dropped from both the cache
        // and the live menu.
        if (!hasWideItem) {
            wideItem = null
            wideItemParams = null
            moreMenu?.setWideItem(wideItem)
        }

        menuSections.clear()
        menuSections.add(menus)
    }

    private fun updateWideItem(params: Variant.Map) {
        // action 1 selects the collaboration icon; any other value selects the close-collaboration
        // icon.
        wideItem = MenuItem().apply {
            setIconRes(
                if (params.getInt("action") == 1) R.drawable.icon_collaboration
                else R.drawable.icon_close_collaboration
            )
        }
        wideItem?.setTitle(params.get("menu_title").asString())
        wideItem?.setDescription(params.get("description").asString())
        wideItem?.setRedDotPath(params.get("menu_red_dot_path").asString())
        moreMenu?.setWideItem(wideItem)
        // The click handler sends a copy of the params taken now, so later changes to the source
        // map do not alter what a click reports.
        val message = params.copy()
        moreMenu?.setOnWideItemClick {
            getViewModel().handle(14, message)
        }
    }

    /**
     * Clears the subtitle and resets every widget slot the nav bar defines, leaving only the
     * title.
     */
    private fun clearNavBarWidgets() {
        binding.webHeaderView.setSubTitleText("")
        val ids = WebViewNavBar.allWidgetIds()
        for (widgetId in ids) {
            binding.webHeaderView.resetWidget(widgetId)
        }
    }

    /**
     * Same visibility rule as setBeCovered, re-applied from the current flags, for example once a
     * page finishes loading and the history has changed.
     */
    private fun updateNavButtons() {
        binding.webHeaderView.setLeftBtnVisible(backForwardEnabled && canGoBack() && !beCovered)
        binding.webHeaderView.setBackBtnVisible(backForwardEnabled && canGoBack() && beCovered)
    }

    /**
     * The header's refresh slot is reused as the more-menu button with the more icon. The right
     * close button is shown and the left close button hidden.
     */
    private fun initHeader() {
        val textSize = DimenUtil.getDimenSize(com.tencent.wemeet.module.base.R.dimen.textSize16dp)
        binding.webHeaderView.setRefreshBtnVisible(true)
        binding.webHeaderView.setTitleTextSize(textSize)
        binding.webHeaderView.setRightBtnVisible(false)
        binding.webHeaderView.setRefreshBtnIcon(R.drawable.webview_header_more_new, com.tencent.wemeet.module.base.R.string.abt_common_more)
        binding.webHeaderView.setRightCloseBtnVisible(true)
        binding.webHeaderView.setCloseBtnVisible(false)
        binding.webHeaderView.setBackBtnIcon(R.drawable.webview_header_back_new)
        binding.webHeaderView.setRightBtnRedDotPath("web://open.app.more")
        // The right close button runs the same path as an external close request, so it also
        // destroys the web view.
        binding.webHeaderView.setRightCloseBtnClickListener {
            closeWebView()
        }

        binding.webHeaderView.setBackBtnClickListener {
            goBackOrClose()
        }
        binding.webHeaderView.setLeftBtnClickListener {
            goBackOrClose()
        }
        // Clicks within 300 ms of each other are throttled. Each accepted click rebuilds and shows
        // the menu, then reports the operation to the view model.
        binding.webHeaderView.setRefreshBtnClickListener(OnThrottleClickListener({
            showMoreMenu()
            getViewModel().handle(15, Variant.ofMap(mapOf("operation_id" to 0)))
        }, 300))
    }

    /**
     * Only reads the current grant state of each requested permission and does not prompt the
     * user. The result is sent back keyed by the name the page used.
     */
    private fun handlerRequestPermissions(value: Variant.Map) {
        //获取到js需要申请的权限列表
        val paramData = value.get("param").copy().asList()

        val permissionsToRequest = mutableMapOf<String, Int>()
        //只处理字符串类型的权限名，查询其当前授权状态
        paramData.filter { variant ->
            variant.type() == 2
        }.forEach { variant ->
            val permission = variant.asString()
            // Example: "photo" on API 33 or newer is checked as READ_MEDIA_IMAGES, and a granted
            // result is reported as PermissionGranted.code under the key "photo".
            val androidPermission = permission.toAndroidPermission()
            val res = ContextCompat.checkSelfPermission(context, androidPermission)
            permissionsToRequest[permission] = res.convertToNative()
        }

        //返回结果
        sendToPlugin("DevicePlugin", 237, Variant.ofMap(permissionsToRequest))
    }

    /**
     * 处理选择图片功能，并返回所选图片
     *
     * @param param 前端JS传递参数
     */
    private fun handleChooseImage(param: Variant.Map) {
        // Reads max_count, the album flag, the action list and the output path, then starts the
        // chooser. Success sends the local id and failure sends the error code, both to the same
        // MediaPlugin action.
        val data = param["param"].asMap()
        val maxCount = data.getInteger("max_count")
        val isSaveToAlbum = data.getBoolean("is_save_to_album")
        val actionData = data["actions_data"].asList()
        //选择后图片存储地址
        val chooseImagePath = data.getString("choose_image_path")
        LoggerHolder.log(6, LogTag.DEFAULT.name,
            "ChooseImage maxCount =  $maxCount isSaveToAlbum = $isSaveToAlbum actionData = $actionData", null,
            "WebViewMainCommonContainer.kt", "handleChooseImage", 723)
        val imageChooser = ImageChooser(context, chooseImagePath)
        imageChooser.start(activity, actionData, maxCount)
        imageChooser.setSuccessCallback {
            sendToPlugin("MediaPlugin", 24, Variant.ofMap("localId" to it))
        }
        imageChooser.setErrorCallback {
            sendToPlugin("MediaPlugin", 24, Variant.ofMap("error_code" to it))
        }
    }

    /**
     * 处理更新web导航栏内容
     *
     * @param param 前端JS传递参数
     */
    private fun handleHeaderViewUpdate(param: Map<*, *>) {
        // An empty or missing title or subtitle keeps the text already shown. Every widget is
        // reset first, so only the widgets listed in this update stay bound.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js\uff1a $param", null,
            "WebViewMainCommonContainer.kt", "handleHeaderViewUpdate", 960)
        val headerView = binding.webHeaderView
        // 首先处理title
        val title = if (param.containsKey("title")) param["title"] as String else ""
        val subTitle = if (param.containsKey("subTitle")) param["subTitle"] as String else ""
        val widgetIdList = if (param.containsKey("widgetIdList")) param["widgetIdList"] as List<*> else null
        if (title.isNotEmpty()) {
            headerView.setTitleText(title)
        }
        if (subTitle.isNotEmpty()) {
            headerView.setSubTitleText(subTitle)
        }

        val ids = WebViewNavBar.allWidgetIds()
        for (widgetId in ids) {
            headerView.resetWidget(widgetId)
        }
        // List entries that are not maps are skipped. force is true only for the string "1", and a
        // missing widgetId is bound as an empty string.
        widgetIdList?.forEach {
            if (it !is Map<*, *>) {
                return@forEach
            }
            val widgetId = if (it.containsKey("widgetId")) it["widgetId"] as String else ""
            val criticalUpdate = if (it.containsKey("force")) it["force"] as String else ""
            val force = TextUtils.equals(criticalUpdate, "1")
            headerView.bindJsListener(widgetId, force, this)
        }
    }

    /**
     * 保存图片到本地相册
     *
     * @param param
     */
    private fun handleSaveImgToAlbum(param: Map<*, *>) {
        // Picks the permission by API level: READ_MEDIA_IMAGES from API 33 and
        // WRITE_EXTERNAL_STORAGE below it, with matching rationale and settings strings.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null,
            "WebViewMainCommonContainer.kt", "handleSaveImgToAlbum", 837)
        // 根据版本判断使用指定的权限申请
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }
        val appName = AppNameHelper.getAppName(context)
        val rationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getString(R.string.permission_read_images_rationale_toast, appName)
        } else {
            context.getString(R.string.permission_storage_rationale, appName)
        }
        val settings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.getString(R.string.permission_read_images_settings_toast)
        } else {
            context.getString(R.string.permission_storage_settings)
        }

        ActivityUtils.findActivity(this).requestPermission(
            permission, rationale, settings,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    doSaveImgToAlbum(param)
                }

                // On denial the failure is reported three ways: to the view model with result 1,
                // to the page's JS callback with false, and to the plugin with status 0.
                override fun onDenied(permission: String, ifAskAgain: Boolean) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                        "WebViewMainCommonContainer.kt", "onDenied", 859)
                    val callId = if (param.containsKey("callId")) param["callId"] as String else ""
                    val callback = if (param.containsKey("callback")) param["callback"] as String else ""
                    getViewModel().handle(7, Variant.ofMap(mapOf("result" to 1)))
                    val jsCall = JsCallFactory.build(callId, callback, false)
                    webView?.evaluateJs(jsCall, { value ->
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null,
                            "WebViewMainCommonContainer.kt", "onDenied\$lambda\$3\$lambda\$2", 869)
                    })
                    sendToPlugin("CommonPlugin", 23, Variant.ofMap(mapOf("status" to 0)))
                }
            }
        )
    }

    private fun doSaveImgToAlbum(param: Map<*, *>) {
        // An empty path returns early after logging, and in that case neither the view model nor
        // the page receives a result.
        val path = if (param.containsKey("path")) param["path"] as String else ""
        val callId = if (param.containsKey("callId")) param["callId"] as String else ""
        val callback = if (param.containsKey("callback")) param["callback"] as String else ""
        if (path.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null,
                "WebViewMainCommonContainer.kt", "doSaveImgToAlbum", 886)
            return
        }

        // Failures thrown inside the coroutine are only logged, so none of the result callbacks
        // below are sent for them.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            LoggerHolder.log(1, LogTag.DEFAULT.name, "save img to album failed", throwable,
                "WebViewMainCommonContainer.kt", "doSaveImgToAlbum", 889)
        }
        // Runs in the activity's lifecycle scope, so the save is cancelled if the activity is
        // destroyed. The file work happens on the IO dispatcher and the results come back on the
        // scope's dispatcher.
        ActivityUtils.findActivity(this).lifecycleScope.launch(exceptionHandler) {
            val result = withContext(Dispatchers.IO) {
                BitmapSaver.save(path, this@WebViewMainCommonContainer)
            }
            // Success reports result 0 and true to JS; failure reports result 1 and false. The
            // plugin status sent afterwards is 1 or 0 to match.
            if (result) {
                getViewModel().handle(7, Variant.ofMap(mapOf(
                    "result" to 0
                )))
                val jsCall = JsCallFactory.build(callId, callback, true)
                webView?.evaluateJs(jsCall, { value ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null,
                        "WebViewMainCommonContainer.kt", "invokeSuspend\$lambda\$2\$lambda\$1", 923)
                })
            } else {
                getViewModel().handle(7, Variant.ofMap(mapOf(
                    "result" to 1
                )))
                val jsCall = JsCallFactory.build(callId, callback, false)
                webView?.evaluateJs(jsCall, { value ->
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null,
                        "WebViewMainCommonContainer.kt", "invokeSuspend\$lambda\$5\$lambda\$4", 934)
                })
            }
            sendToPlugin("CommonPlugin", 23, Variant.ofMap(mapOf("status" to if (result) 1 else 0)))
        }.invokeOnCompletion { cause ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "save img to album completed, cause: $cause", null,
                "WebViewMainCommonContainer.kt", "doSaveImgToAlbum", 940)
        }
    }

    /**
     * Each scroll-bar flag defaults to true when absent. The vertical flag also drives the
     * extension's scroll-bar fading setting.
     */
    private fun handleUpdateWebViewConfig(settings: Map<*, *>) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null,
            "WebViewMainCommonContainer.kt", "handleUpdateWebViewConfig", 948)
        webView?.apply {
            val showVScroll = if (settings.containsKey("vertical_scroll_bar_enabled")) {
                settings["vertical_scroll_bar_enabled"] as Boolean
            } else {
                true
            }
            val showHScroll = if (settings.containsKey("horizontal_scroll_bar_enabled")) {
                settings["horizontal_scroll_bar_enabled"] as Boolean
            } else {
                true
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$showVScroll horizontal_scroll_bar_enabled:$showHScroll", null,
                "WebViewMainCommonContainer.kt", "handleUpdateWebViewConfig", 952)
            x5WebViewExtension?.setScrollBarFadingEnabled(showVScroll)
            isVerticalScrollBarEnabled = showVScroll
            isHorizontalScrollBarEnabled = showHScroll
        }
    }

    //=================handle callback end==============

    fun showErrorToast(message: String) {
        // An empty message falls back to the activity's default toast.
        if (message.isNotEmpty()) {
            ActivityUtils.findActivity(this).showToast(message)
        } else {
            ActivityUtils.findActivity(this).showToast()
        }
    }

    /**
     * Maps the platform grant result onto the PermissionResult codes. Any other value is logged
     * and reported as PermissionNotSure.
     */
    private fun Int.convertToNative(): Int {
        return when (this) {
            PackageManager.PERMISSION_DENIED -> {
                PermissionResult.PermissionDenied.code
            }
            PackageManager.PERMISSION_GRANTED -> {
                PermissionResult.PermissionGranted.code
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $this", null,
                    "WebViewMainCommonContainer.kt", "convertToNative", 761)
                PermissionResult.PermissionNotSure.code
            }
        }
    }

    fun canGoBack(): Boolean {
        return try {
            // A null webView reports false, so the back key is left to the host and no nav
            // buttons show while no page exists. The list counts as navigable only when
            // currentIndex > 1, which leaves index 0 (the first load, often about:blank from
            // resetTitle) and index 1 unreachable by back.
            val backForwardList = webView?.copyBackForwardList() ?: return false
            backForwardList.size > 0 && backForwardList.currentIndex > 1
        } catch (npe: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", npe,
                "WebViewMainCommonContainer.kt", "isCanGoBack", 204)
            false
        }
    }

    /**
     * Maps a name used by the page to a platform permission. "photo" depends on API level, and
     * names not listed here map to an empty string.
     */
    private fun String.toAndroidPermission(): String {
        return when (this) {
            "phone" -> {
                Manifest.permission.CALL_PHONE
            }
            "calendar" -> {
                Manifest.permission.WRITE_CALENDAR
            }
            "photo" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            }
            else -> ""
        }
    }

    private fun updateBackForward(data: Variant.Map) {
        // Back navigation stays enabled unless disable_back_forward is present and true. Example:
        // {disable_back_forward=false} and {} both give true.
        backForwardEnabled = !data.has("disable_back_forward") || !data.getBoolean("disable_back_forward")
    }

    /**
     * Replies to the page through the plugin, echoing the callback and callId it supplied together
     * with the clipboard text.
     */
    private fun sendClipboardData(param: Variant.Map) {
        val callback = param["callback"].asString()
        val callId = param["callId"].asString()
        val content = ClipboardUtil.readClipboard(context).toString()
        sendToPlugin("CommonPlugin", 6, Variant.ofMap(mapOf("callback" to callback, "callId" to callId, "data" to content)))
    }

    /**
     * Only failures are reported back, with the element id and message. With no web view the
     * result is null and nothing is sent.
     */
    private fun addEmbeddedElement(value: Variant.Map) {
        val element = value.get("param").asMap().toJavaMap()
        val result = webView?.addEmbeddedElement(element)
        if (result?.status == EmbeddedWebView.EmbeddedStatus.FAILURE) {
            sendToPlugin("EmbeddedWebElementPlugin", 28, Variant.ofMap(
                "id" to element["id"],
                "error_msg" to result.errorMessage
            ))
        }
    }

    //===============data binding start===============

    override fun onJsWidgetClick(jsWidgetId: String) {
        // Widget clicks from the header go to the UI plugin with the widget id.
        sendToPlugin("UIPlugin", 7, Variant.ofMap(mapOf("widgetId" to jsWidgetId)))
    }

    /**
     * 更新第三方URL数据
     *
     * @param data
     */
    fun loadData(data: Variant) {
        // The back-navigation flag is updated before loading. Router params are sent only while a
        // view model is attached, but the page loads either way, and an empty url loads
        // about:blank.
        val param = data.asMap()
        updateBackForward(param)
        val url = param.getString("url")
        if (isAttached()) {
            val routerParams = Variant.ofMap()
            routerParams.set("router_params", data.copy())
            LoggerHolder.log(6, LogTag.DEFAULT.name, "update router params = $routerParams", null,
                "WebViewMainCommonContainer.kt", "loadData", 384)
            getViewModel().setUpdateRouterParams(routerParams.variant)
        }
        loadWebUrl(if (url.isEmpty()) ABOUT_BLANK else url)
    }

    @VMProperty(name = 130000)
    fun handleExternalCallback(value: Variant.Map) {
        // Entry point for view model callbacks; all routing is done in dispatchCallback.
        dispatchCallback(value)
    }

    @VMProperty(name = 130004)
    fun updateUserAgentInfo(ua: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "user agent = $ua", null,
            "WebViewMainCommonContainer.kt", "updateUserAgentInfo", 493)
        // Ignored while no web view exists; it is not cached for a later instance.
        webView?.setUserAgent(ua)
    }

    @VMProperty(name = 130002)
    fun updateUrlSchemeAllowList(params: Variant.Map) {
        // Before the web view exists, a copy is stored for initWebView to replay.
        if (null == webView) {
            urlSchemeParams = params.copy()
            return
        }
        webView?.setUrlSchemeAllowList(params)
    }

    @VMProperty(name = 130022)
    fun updateOpenThirdAppSchemeAllowList(params: Variant.Map) {
        // Cached the same way as the url scheme list. Once the web view exists, the "scheme"
        // entries are read as strings and passed on.
        if (null == webView) {
            openThirdAppSchemeParams = params.copy()
            return
        }
        val scheme = params["scheme"].asList().map { it.asString() }
        webView?.setOpenThirdAppSchemeAllowList(scheme)
    }

    @VMProperty(name = 130001)
    fun handleNativeCallJS(param: Variant.Map) {
        webView?.callJs(param)
    }

    @VMProperty(name = 130031)
    fun handleWebAppExit() {
        webView?.exitWebApp()
    }

    @VMProperty(name = 130008)
    fun onReloadUrl(url: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "reload url = $url", null,
            "WebViewMainCommonContainer.kt", "onReloadUrl", 442)
        // The url argument is only logged; the current page is reloaded through refreshWebView.
        refreshWebView()
    }

    @VMProperty(name = 130007)
    fun updateTicketCookie(ticket: Variant.Map) {
        webView?.setTicketCookie(ticket)
    }

    @VMProperty(name = 130016)
    fun bindMoreMenu(param: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app menus : $param", null,
            "WebViewMainCommonContainer.kt", "bindMoreMenu", 223)
        // Passes a copy, so the menu state does not depend on the caller's list after this call.
        updateMoreMenu(param.copy())
    }

    @VMProperty(name = 130003)
    fun requestCameraPermission(params: Variant.Map) {
        val appName = AppNameHelper.getAppName(activity)
        val rationale = activity.getString(R.string.permission_camera_rationale, appName)
        val settings = activity.getString(R.string.permission_camera_settings)
        // On grant, the copied params are sent back unchanged to the view model. Nothing is sent
        // on denial.
        val callback = params.copy()

        ActivityUtils.findActivity(this).requestPermission(
            Manifest.permission.CAMERA,
            rationale,
            settings,
            object : BaseActivity.PermissionCallback {
                override fun onGranted(permission: String) {
                    getViewModel().handle(30, callback)
                }
            })
    }

    @VMProperty(name = 130017)
    fun openSystemNotificationSetting(data: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[notification_setting]:  data=$data", null,
            "WebViewMainCommonContainer.kt", "openSystemNotificationSetting", 436)
        // The boolean argument is only logged; the settings screen opens regardless of its value.
        NotificationSettingsHelper.openSystemSettings(activity)
    }

    @VMProperty(name = 130027)
    fun showCommonAlert(value: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "collect_app , common alert :  data=$value", null,
            "WebViewMainCommonContainer.kt", "showCommonAlert", 533)
        // The confirm button sends the whole copied alert map to the view model action named by
        // confirm_action.
        val alertData = value.copy()
        WmDialog(activity).show {
            setTitle(value.getString("title"))
            setContent(value.getString("content"))
            setPositiveButton(value.getString("confirm_text")) {
                getViewModel().handle(value.getInt("confirm_action"), alertData)
            }
        }
    }

    @VMProperty(name = 130028)
    fun nativeCallUnwrapJs(param: Variant.Map) {
        if (param.has("js")) {
            // The script runs only when a "js" key exists, and its result is discarded.
            webView?.evaluateJavascript(param.get("js").asString()) {
            }
        }
    }

    @VMProperty(name = 130021)
    fun deleteAllCookies() {
        webView?.clearCookies()
    }

    @VMProperty(name = 130020)
    fun updateCookieByCookiesKey(inputVal: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie key: $inputVal", null,
            "WebViewMainCommonContainer.kt", "updateCookieByCookiesKey", 459)

        // The named cookies are fetched through a synchronous service call that fills response. An
        // empty cookies_key does nothing.
        val cookiesKey = inputVal.getString("cookies_key")
        if (cookiesKey.isNotEmpty()) {
            val service = ModuleRuntime.app.getService(10)
            val cookieManager = CookieManager.getInstance()
            val response = Variant.empty()
            service.call(
                0,
                Variant.ofAny(mapOf("cookies_key" to cookiesKey)),
                response
            )

            val res = response.asMap()["cookies_list"]
            // The cookie list is read only when this type check passes; any other shape of
            // cookies_list is ignored.
            if (res.type() == 6) {
                val cookiesList = res.asList()
                for (cookie in cookiesList) {
                    val cookieMap = cookie.asMap()
                    val cookieKey = cookieMap["name"].asString()
                    val cookieValue = cookieMap["value"].asString()
                    val cookieDomain = cookieMap["domain"].asString()
                    val cookiePath = cookieMap["path"].asString()
                    val expire = cookieMap["expires"].asInteger()

                    val setVal = "$cookieKey=$cookieValue;Path=$cookiePath;Max-Age=$expire;Domain=$cookieDomain"
                    cookieManager.setCookie("https://$cookieDomain", setVal)

                    LoggerHolder.log(6, LogTag.DEFAULT.name, "setCookie success, domain: $cookieDomain, name: $cookieKey", null,
                        "WebViewMainCommonContainer.kt", "updateCookieByCookiesKey", 481)
                }
            }
        }
    }

    //===============data binding end===============

    override fun onProgressChanged(curProgress: Int) {
        // From 80 percent the bar is hidden. Only at exactly 100 are the nav buttons refreshed,
        // since the history is final by then. Below 80 the bar is shown and advanced, for example
        // 50 shows it at 50.
        if (curProgress >= 80) {
            binding.progressBar.visibility = View.GONE

            if (curProgress == 100) {
                updateNavButtons()
            }
        } else {
            if (binding.progressBar.visibility != View.VISIBLE) {
                binding.progressBar.visibility = View.VISIBLE
            }
            binding.progressBar.progress = curProgress
        }
    }

    override fun onReceivedTitle(title: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "third app container title : $title", null,
            "WebViewMainCommonContainer.kt", "onReceivedTitle", 1085)
        // Empty titles are ignored, so the last non-empty title stays in the header.
        if (title.isNotEmpty()) {
            binding.webHeaderView.setTitleText(title)
        }
    }

    /**
     * Custom views such as full-screen video are not shown by this container; both callbacks are
     * empty.
     */
    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
    }

    override fun onHideCustomView() {
    }

    /**
     * Page console output is logged, and true marks the message as handled.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            " ${consoleMessage?.message()}, ${consoleMessage?.lineNumber()},  ${consoleMessage?.messageLevel()}, ${consoleMessage?.sourceId()}",
            null,
            "WebViewMainCommonContainer.kt",
            "onConsoleMessage",
            1096
        )
        return true
    }

    /**
     * 更新页面可见性
     *
     * @param success
     */
    fun updateVisible(success: Boolean) {
        // Exactly one of the web view and the failure panel is visible after this call.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "updateVisible success = $success", null,
            "WebViewMainCommonContainer.kt", "updateVisible", 421)
        webView?.visibility = if (success) View.VISIBLE else View.GONE
        loadFailedView.visibility = if (success) View.GONE else View.VISIBLE
    }

    /**
     * about:blank is the fallback page for empty urls, and the scheme is the default route used by
     * doOpenUrl.
     */
    companion object {
        private const val ABOUT_BLANK = "about:blank"
        private const val ACTION_LONG_OPEN_WEBVIEW = "wemeet://page/webview"
    }
}
