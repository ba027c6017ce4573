/*
 * Hosts an embedded web page under a header bar, with a progress bar and a load-failure panel, and
 * drives them from page callbacks and view-model actions. Pages enter through loadData or
 * loadPage. Progress and loading-state callbacks then toggle the progress bar, the failure panel
 * and the two back buttons. Menu data from the view model is split into normal items and an
 * optional wide item, both cached in fields and replayed into a share sheet each time the more
 * button opens it. Back-button visibility combines canGoBack, canGoBack2() and isBeCovered the
 * same way in onProgressComplete and setBeCovered.
 */
package com.tencent.wemeet.components.webcore.view

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import webcore.binding.AppboxInnerBrowserBinding
import com.tencent.wemeet.components.webcore.embedded.ElementRegistry
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmAudioElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmLiveVideoElement
import com.tencent.wemeet.components.webcore.embedded.elements.WebTmVideoElement
import com.tencent.wemeet.ktextensions.OnThrottleClickListener
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.AppInfoUtil
import com.tencent.wemeet.sdk.util.dp2px
import com.tencent.wemeet.sdk.view.setVisibleOrGone
import app.torvirio.getBaseActivity
import app.style.MenuItemStyle
import kotlinx.coroutines.launch

/**
 * Web内容主窗口
 */
internal open class AppBoxInnerBrowserView(context: Context, attr: AttributeSet) :
    BaseBrowserView(context, attr), WebViewNavBar.JsWidgetListener {

    /**
     * Inflated with this view as parent, so the layout's children attach here; it must stay above
     * tmWebView, because Kotlin runs property initialisers in declaration order and tmWebView
     * reads from it.
     */
    protected val binding: AppboxInnerBrowserBinding =
        AppboxInnerBrowserBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The web view from the layout, exposed through the overridden property that the base class
     * and this class use for loading, history and back navigation.
     */
    override val tmWebView: BaseWebView = binding.webView

    /**
     * Resolved on first use; showLoadResult and handleLoadingStateChange keep it opposite to the
     * web view's visibility.
     */
    private val loadFailedView: View by lazy {
        binding.loadFailedBinding.root
    }

    val webViewNavBar: WebViewNavBar by lazy { binding.headerView }
    /**
     * Rebuilt by each onMenuUIData call, which clears it and adds a single group, so after the
     * first menu update it holds exactly one group.
     */
    private val menuSections = ArrayList<List<MenuItemStyle>>() // 外层列表代表分组，外层列表每个元素代表一个分组，其列表元素是一个具体菜单项
    /**
     * Set from route data in loadData and combined with canGoBack2() and isBeCovered whenever
     * back-button visibility is decided.
     */
    private var canGoBack = true
    /**
     * Appended by recordOpenAppId; duplicates are kept, and more than one entry makes the next
     * completed load clear history.
     */
    private val openedAppIds = ArrayList<String>() // 记录当前打开过的应用id列表
    var browserViewListener: TransparentCoverCallback? = null
    /**
     * True from showShareActionSheet until the sheet's dismiss listener runs; onMenuUIData reads
     * it to close a sheet that still shows old items.
     */
    private var shareSheetOpen = false
    /**
     * Rebuilt on every showShareActionSheet call and released in onViewModelDetached.
     */
    private var shareActionSheet: BrowserShareActionSheet? = null
    /**
     * Built by updateWideItem; set back to null when the latest menu list has no wide entry.
     */
    private var shareMenuItem: MenuItemStyle? = null
    /**
     * Copy of the wide-entry map, kept so that a newly built sheet can recreate shareMenuItem from
     * it.
     */
    private var collaborationData: Variant.Map? = null // 分享菜单协同数据
    /**
     * Set only by setBeCovered; decides whether the back button or the left button is the visible
     * one.
     */
    private var isBeCovered = false

    /**
     * 更新界面上按钮，由网页提供能力
     */
    private fun handleUpdateHeaderView(value: Variant.Map) {
        // The action payload must carry a "param" map; every header field below is read from it.
        val params = value["param"].asMap()

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $params", null,
            "AppBoxInnerBrowserView.kt", "handleUpdateHeaderView", 422
        )
        with(binding.headerView) {

            // Missing keys become empty strings, and empty strings are skipped below, so this path
            // can set a title or subtitle but never clear one.
            val title = if (params.has("title")) { params.getString("title") } else { "" }
            val subTitle = if (params.has("subTitle")) { params.getString("subTitle") } else { "" }
            val widgetIdList = if (params.has("widgetIdList")) { params["widgetIdList"].asList() } else { null }

            if (title.isNotEmpty()) {
                setTitleText(title)
            }

            if (subTitle.isNotEmpty()) {
                setSubTitleText(subTitle)
            }

            // reset all widgets before applying the new list
            WebViewNavBar.widgetIds.forEach {
                resetWidget(it)
            }

            // With no widgetIdList every widget stays reset, so the page removes all its header
            // widgets by omitting the list.
            if (widgetIdList != null) {
                widgetIdList.forEach {
                    // Only entries whose type() is 7 are read as maps; other entries are skipped.
                    if (it.type() == 7) {
                        val widget = it.asMap()
                        val widgetId = if (widget.has("widgetId")) {
                            widget.getString("widgetId")
                        } else {
                            ""
                        }

                        val force = if (widget.has("force")) {
                            widget.getString("force")
                        } else {
                            ""
                        }
                        // Only the exact string "1" turns on forceTouch; a missing key, "0" or
                        // "true" all give false.
                        val forceTouch = force.contentEquals("1")
                        // This view is passed as the listener, so clicks on the widget come back
                        // through onWidgetClick.
                        setClickListenerByJsWidgetId(widgetId, forceTouch, this@AppBoxInnerBrowserView)
                    }
                }
            }
        }
    }

    /**
     * 按需初始化分享面板
     */
    private fun initShareActionSheetIfNeed() {
        // A fresh sheet is built on each call and replaces the earlier reference, so it always
        // starts from the current menuSections and wide item.
        shareActionSheet = BrowserShareActionSheet(this)
        // 恢复之前缓存的宽窗格数据
        collaborationData?.let { updateWideItem(it) }
        // Each inner list becomes one group of the sheet.
        shareActionSheet?.setItems(menuSections.toTypedArray())
        shareActionSheet?.setWideItem(shareMenuItem)
        // Clears the open flag however the sheet is closed, so onMenuUIData does not dismiss a
        // sheet that is already gone.
        shareActionSheet?.setOnDismissListener {
            shareSheetOpen = false
        }
    }

    private fun initHeaderViewButtons() {
        // getDimension returns the size already converted to pixels.
        val size16sp = resources.getDimension(R.dimen.textSize16dp)
        binding.headerView.setRefreshBtnVisible(true)
        binding.headerView.setTitleTextSize(size16sp)
        binding.headerView.setRightBtnVisible(false)
        // The refresh-button slot is given the more icon; its click listener below opens the share
        // sheet rather than reloading.
        binding.headerView.setRefreshBtnImageRes(
            com.tencent.wemeet.components.webcore.R.drawable.wm_webcore_header_more_normal,
            com.tencent.wemeet.sdk.util.R.string.abt_common_more
        )
        binding.headerView.setRightCloseBtnVisible(true)
        binding.headerView.setCloseBtnVisible(false)
        binding.headerView.setLeftBtnImageRes(com.tencent.wemeet.components.webcore.R.drawable.wm_webcore_header_back_normal)
        binding.headerView.setRightBtnRedDotPath("web://open.app.more")
        // Closing goes through closeBrowserView, which posts the request to the listener instead
        // of calling it directly.
        binding.headerView.setRightCloseBtnClickListener {
            closeBrowserView()
        }
        binding.headerView.setBackBtnClickListener {
            tmWebView.goBack()
        }
        binding.headerView.setLeftBtnClickListener { tmWebView.goBack() }
        // Throttled to 300 ms so rapid taps do not stack sheets; each accepted tap also reports
        // action 15 with operation_id 0 to the view model.
        binding.headerView.setRefreshBtnClickListener(OnThrottleClickListener({
            showShareActionSheet()
            getViewModel().handle(
                15, Variant.ofMap(
                    mapOf("operation_id" to 0)
                )
            )
        }, 300))
    }

    private fun initialReloadBtn() {
        val reloadBtn: Button = binding.loadFailedBinding.reloadButton
        reloadBtn.setOnThrottleClickListener {
            requestRefresh()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are attached here, after inflation has finished, so the header and reload
        // button already exist.
        initHeaderViewButtons()
        initialReloadBtn()
    }

    override fun onTitleChanged(title: String) {

        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "onReceivedTitle:$title", null,
            "AppBoxInnerBrowserView.kt", "onReceivedTitle", 193
        )
        // Empty titles are ignored, so a page without a title keeps whatever the header last
        // showed.
        if (title.isNotEmpty()) {
            binding.headerView.setTitleText(title)
        }
    }

    /**
     * Progress 50 shows the bar at 50; 85 hides it without updating the value; 100 hides it and
     * runs onProgressComplete, which adjusts history and the back buttons.
     */
    override fun onProgressChanged(curProgress: Int) {
        if (curProgress >= 80) {
            binding.progressBar.visibility = View.GONE
            if (curProgress == 100) {
                onProgressComplete()
            }
            return
        }
        if (binding.progressBar.visibility != View.VISIBLE) {
            binding.progressBar.visibility = View.VISIBLE
        }
        binding.progressBar.progress = curProgress
    }

    private fun onProgressComplete() {
        // 刷新完成时，如果打开过其他应用，清空内部history
        if (hasOpenedAppHistory()) {
            // Both the wrapper and its inner web view are cleared, and the id list is reset, so
            // the test triggers once per batch of opened apps.
            tmWebView.clearHistory()
            val proxy = tmWebView.webView
            proxy?.clearHistory()
            openedAppIds.clear()
        }
        // 页面加载完成后，根据地址变更控制back
        binding.headerView.setLeftBtnVisible(canGoBack && canGoBack2() && !isBeCovered)
        // When canGoBack and canGoBack2() are both true, isBeCovered picks exactly one button: the
        // left button when not covered, the back button when covered.
        binding.headerView.setBackBtnVisible(canGoBack && canGoBack2() && isBeCovered)
    }

    /**
     * 处理js按钮点击事件
     */
    override fun onWidgetClick(jsWidgetId: String) {
        // Widget clicks are forwarded as action 7 of the "UIPlugin" handler, with the widget id as
        // the only payload entry.
        handleExternalAction("UIPlugin", 7, Variant.ofMap(mapOf("widgetId" to jsWidgetId)))
    }

    private fun showLoadResult(success: Boolean) {
        // Keeps exactly one of the web view and the failure panel visible.
        tmWebView.setVisibleOrGone(success)
        loadFailedView.setVisibleOrGone(!success)
    }

    private fun hasOpenedAppHistory(): Boolean {
        // A single id counts as no history; two recorded ids, such as "a" then "b", return true.
        return openedAppIds.size > 1
    }

    private fun updateBackForwardEnable(data: Variant.Map) {
        // A missing key or false keeps back enabled; only a present true value disables it.
        canGoBack = !data.has("disable_back_forward") || !data.getBoolean("disable_back_forward")
    }

    private fun recordOpenAppId(data: Variant.Map) {
        // A route without open_app_id leaves the list unchanged.
        if (data.has("open_app_id")) {
            openedAppIds.add(data.getString("open_app_id"))
        }
    }

    private fun handleOpenUrl(value: Variant.Map) {
        val params = value["param"].asMap()
        // A missing url is passed to the listener as an empty string.
        val url = if (params.has("url")) params.getString("url") else ""
        browserViewListener?.launchTransparentCover(url)
    }

    private fun handleResetHeaderView() {
        // Only the subtitle and the widgets are reset; the title stays as it was.
        with(binding.headerView) {
            setSubTitleText("")
            WebViewNavBar.widgetIds.forEach {
                resetWidget(it)
            }
        }
    }

    override fun notifyHoldOnBeforeLeave(webVmPtr: Long, openPage: Boolean) {
        // The request is forwarded as-is; without a listener it is dropped.
        browserViewListener?.setTransparentCoverVisible(webVmPtr, openPage)
    }

    override fun handleLoadingStateChange(value: Variant.Map) {
        val params = value["param"].asMap()
        val isLoading = params.getBoolean("is_loading")
        val loadError = params.getBoolean("load_error")
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:$isLoading,loadError:$loadError", null,
            "AppBoxInnerBrowserView.kt", "handleLoadingStateChange", 407
        )
        // An error hides the web view and shows the failure panel, and returns before the other
        // branch can undo that.
        if (loadError) {
            tmWebView.visibility = View.GONE
            loadFailedView.visibility = View.VISIBLE
            return
        }
        tmWebView.visibility = View.VISIBLE
        // While a load is still running the failure panel keeps its state, so after a failed load
        // it stays visible until a later load finishes without error.
        if (!isLoading) {
            loadFailedView.visibility = View.GONE
        }
    }

    fun loadData(data: Variant) {
        val map = data.asMap()
        // The back flag and the app id are recorded right away, before the coroutine runs, so a
        // completed load already sees them.
        updateBackForwardEnable(map)
        recordOpenAppId(map)
        viewModelScope.launch {
            val routerParams = Variant.ofMap()
            // The route is stored under "router_params" as a copy; the page only loads after
            // setUpdateRouterParams has been called in the same coroutine.
            routerParams.set("router_params", data.copy())
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "update router params = $routerParams", null,
                "AppBoxInnerBrowserView.kt", "invokeSuspend", 249
            )
            getViewModel().setUpdateRouterParams(routerParams.variant)
            loadPage(map.getString("url"))
        }
    }

    fun loadPage(url: String) {
        // The web view is made visible before loading, so a retry from the failure panel shows the
        // page again.
        showLoadResult(true)
        // An empty url loads "about:blank", which is how resetTitle blanks the page.
        loadUrl(if (url.isEmpty()) "about:blank" else url)
    }

    /**
     * Clears both header texts, hides both back buttons, then loads a blank page through loadPage.
     */
    fun resetTitle() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "resetTitle", null,
            "AppBoxInnerBrowserView.kt", "resetTitle", 266
        )
        binding.headerView.setTitleText("")
        binding.headerView.setSubTitleText("")
        binding.headerView.setBackBtnVisible(false)
        binding.headerView.setLeftBtnVisible(false)
        loadPage("")
    }

    /**
     * Returns true for the three action codes handled here; any other code goes to the base class,
     * and its result is returned.
     */
    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        when (action) {
            794 -> handleUpdateHeaderView(value)
            799 -> handleResetHeaderView()
            803 -> handleOpenUrl(value)
            else -> return super.handleCustomAction(action, value)
        }
        return true
    }

    fun setBeCovered(isBeCovered: Boolean) {
        this.isBeCovered = isBeCovered
        // Uses the same rule as onProgressComplete, so the two stay consistent whichever runs
        // last.
        binding.headerView.setBackBtnVisible(isBeCovered && canGoBack && canGoBack2())
        binding.headerView.setLeftBtnVisible(!isBeCovered && canGoBack && canGoBack2())
        val boxWidth = 80.0f.dp2px()
        val closeBtnWidth = 120.0f.dp2px()
        // The left padding is always 80 dp; the right grows to 120 dp while covered and is 80 dp
        // otherwise.
        if (isBeCovered) {
            binding.headerView.setTitleContainerPadding(boxWidth, 0, closeBtnWidth, 0)
        } else {
            binding.headerView.setTitleContainerPadding(boxWidth, 0, boxWidth, 0)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // A refresh is requested as soon as a view model is attached, so the page is reloaded with
        // the new model.
        requestRefresh()
    }

    override fun onViewModelDetached() {
        // Pending input is cancelled and the sheet dismissed before the reference is dropped and
        // the base class detaches.
        shareActionSheet?.getOrCreateContentView()?.cancelPendingInputEvents()
        shareActionSheet?.dismiss()
        shareActionSheet = null
        super.onViewModelDetached()
    }

    override fun onMenuUIData(list: Variant.List) {
        super.onMenuUIData(list)
        val menuSection = ArrayList<MenuItemStyle>()
        // 宽窗格数据单独保存，其余为普通菜单
        var specialMenuAdded = false
        // An entry with menu_item_type 1 is cached as the wide item and left out of the normal
        // list; every other entry becomes a MenuItemStyle whose order comes from menu_id.
        list.forEach { // 分享面板（宽窗格）处理
            val data = it.asMap()
            if (data.has("menu_item_type")) {
                val itemType = data.getInt("menu_item_type")
                if (itemType == 1) { // 1代表宽窗格数据
                    collaborationData = data.copy()
                    specialMenuAdded = true
                    return@forEach
                }
            }
            // 普通菜单
            val menuItem = MenuItemStyle()
            menuItem.order = data.getInt("menu_id")
            menuItem.title = data.getString("menu_title")
            menuItem.enabled = data.getBoolean("enable")
            if (data.has("menu_red_dot_path")) menuItem.tooltip = data.getString("menu_red_dot_path")
            menuItem.clickable = true
            // The menu_id also picks the icon; an id not listed here, such as 4, keeps
            // MenuItemStyle's default icon.
            when (menuItem.order) {
                1 -> menuItem.iconResId = R.drawable.action_icon_copy_url
                2 -> menuItem.iconResId = R.drawable.action_icon_open_new_url
                64 -> menuItem.iconResId = R.drawable.action_icon_web_app_collect
                128 -> menuItem.iconResId = R.drawable.action_icon_web_app_cancel_collect
                256 -> menuItem.iconResId = R.drawable.icon_share_open_app
                1024 -> menuItem.iconResId = R.drawable.action_icon_refresh_web_page
                2048 -> menuItem.iconResId = R.drawable.action_icon_permission_setting
                4096 -> menuItem.iconResId = R.drawable.action_icon_remove
                8192 -> menuItem.iconResId = R.drawable.action_icon_report
            }
            menuSection.add(menuItem)
        }
        // An open sheet is closed because new items only reach a sheet when the next one is built.
        if (shareSheetOpen) {
            shareActionSheet?.dismiss()
        }
        // Without a wide entry in this list, the cached wide item and its data are cleared and an
        // existing sheet is told to drop it.
        if (!specialMenuAdded) {
            shareMenuItem = null
            collaborationData = null
            shareActionSheet?.setWideItem(shareMenuItem)
        }
        menuSections.clear()
        menuSections.add(menuSection)
    }

    private fun updateWideItem(wideItem: Variant.Map) {
        shareMenuItem = MenuItemStyle().apply {
            // An action of 1 picks one icon; any other value picks the other.
            iconResId = if (wideItem.getInt("action") == 1) {
                R.drawable.icon_collaboration
            } else {
                R.drawable.icon_close_collaboration
            }
        }
        shareMenuItem?.title = wideItem["menu_title"].asString()
        shareMenuItem?.caption = wideItem["description"].asString()
        shareMenuItem?.tooltip = wideItem["menu_red_dot_path"].asString()
        shareActionSheet?.setWideItem(shareMenuItem)
        // The click handler captures a copy of the wide map and sends it to the view model as
        // action 14.
        val menuId = wideItem.copy()
        shareActionSheet?.setWideItemClickListener {
            getViewModel().handle(14, menuId)
        }
    }

    private fun showShareActionSheet() {
        // Builds a new sheet from the cached data, marks it open, then shows it.
        initShareActionSheetIfNeed()
        shareSheetOpen = true
        shareActionSheet?.show()
    }

    override fun handleBackPressed(): Boolean {
        // Returns true when the page consumed the back press; false lets the caller handle it.
        if (canGoBack2()) {
            tmWebView.goBack()
            return true
        }
        return false
    }

    override fun onCloseRequested() {
        closeBrowserView()
    }

    fun closeBrowserView() {
        // Posted, so the listener runs on a later pass of the UI loop, after the current click or
        // callback has returned.
        post{
            browserViewListener?.closeTransparentCover()
        }
    }

    companion object {
        /**
         * Runs once, when the class is first loaded; it registers three tag names, each with a
         * factory that ignores its first argument and builds the element from the attributes.
         */
        init {
            // 注册内嵌元素
            ElementRegistry.register("tm-live-video-internal") { _, attrs ->
                WebTmLiveVideoElement(attrs)
            }
            ElementRegistry.register("tm-video-internal") { _, attrs ->
                WebTmVideoElement(attrs)
            }
            ElementRegistry.register("tm-audio-internal") { _, attrs ->
                WebTmAudioElement(attrs)
            }
        }
    }

    /**
     * Both callbacks only log; the view model is not told the outcome.
     */
    private class NearbyDevicesPermissionCallback : BaseActivity.PermissionCallbacks {
        /**
         * 权限申请成功
         */
        override fun onGranted(permission: String) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "xcast_ble NEARBY_DEVICES granted", null,
                "AppBoxInnerBrowserView.kt", "onGranted", 496
            )
        }

        /**
         * 权限申请失败
         */
        override fun onDenied(permission: String, shouldGoToSetting: Boolean) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "xcast_ble NEARBY_DEVICES onDenied", null,
                "AppBoxInnerBrowserView.kt", "onDenied", 500
            )
        }
    }

    /**
     * 请求蓝牙权限(目前主要是 Android 12 以上的 NEARBY_DEVICES 权限)
     */
    private fun requestBluetoothPermission(value: Variant) {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // A missing or disabled adapter only logs; below Android 12 nothing happens; on Android 12
        // and later a request is made only if BLUETOOTH_SCAN or BLUETOOTH_CONNECT is still
        // missing.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled) {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) { // android 12
                if (getBaseActivity().isPermissionGranted(Manifest.permission.BLUETOOTH_SCAN) &&
                    getBaseActivity().isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)
                ) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "xcast_ble device permissionGrant", null,
                        "AppBoxInnerBrowserView.kt", "requestBluetoothPermission", 482
                    )
                    return
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "xcast_ble , request NEARBY_DEVICES : $value", null,
                    "AppBoxInnerBrowserView.kt", "requestBluetoothPermission", 486
                )
                val appName: String = AppInfoUtil.getAppName(getBaseActivity())
                val content = getBaseActivity().getString(R.string.permission_blue_connect_rationale, appName)
                val settings = getBaseActivity().getString(R.string.permission_blue_connect_settings)
                // The whole NEARBY_DEVICES group is requested, with a rationale that includes the
                // app name and a settings hint.
                getBaseActivity().requestPermissionWithRationale(
                    Manifest.permission_group.NEARBY_DEVICES, content, settings, NearbyDevicesPermissionCallback()
                )
            }
        } else {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "xcast_ble device Bluetooth disable", null,
                "AppBoxInnerBrowserView.kt", "requestBluetoothPermission", 470
            )
            return
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermission(value: Variant) {
        val volume = Build.VERSION.SDK_INT
        // API 28 and below asks for coarse location; later versions ask for fine location, for
        // example API 29 gives ACCESS_FINE_LOCATION.
        val key = if (volume <= Build.VERSION_CODES.P) {
            Manifest.permission.ACCESS_COARSE_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
        // A request is made only if the permission is missing and the device is below Android 12.
        if (!getBaseActivity().isPermissionGranted(key) && volume < Build.VERSION_CODES.S) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "xcast_ble , request LOCATION permission=$key : $value", null,
                "AppBoxInnerBrowserView.kt", "requestLocationPermission", 514
            )
            val appName: String = AppInfoUtil.getAppName(getBaseActivity())
            val content = getBaseActivity().getString(R.string.permission_location_rationale, appName)
            val settings = getBaseActivity().getString(R.string.permission_location_settings)
            getBaseActivity().requestPermissionWithRationale(key, content, settings, object : BaseActivity.PermissionCallbacks {
                override fun onGranted(permission: String) {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "xcast_ble , request LOCATION permission granted", null,
                        "AppBoxInnerBrowserView.kt", "onGranted", 524
                    )
                    // On grant, the copied request is sent back to the view model as action 14.
                    getViewModel().handle(14, value)
                }

                override fun onDenied(permission: String, shouldGoToSetting: Boolean) {
                    LoggerHolder.log(
                        3, LogTag.DEFAULT.name, "xcast_ble , request LOCATION permission onDenied", null,
                        "AppBoxInnerBrowserView.kt", "onDenied", 529
                    )
                }
            })
        }
    }

    /**
     * 处理权限请求
     */
    @VMProperty(name = 130042)
    fun requestPermission(value: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "xcast_ble request permission value=$value", null,
            "AppBoxInnerBrowserView.kt", "requestPermission", 377
        )
        val params = value.asMap()
        val type = params.getInt("permission_type")
        // Types 10022 and 10023 go to the location request, 10024 and 10025 to the Bluetooth
        // request, each with its own copy of the value; any other type only logs.
        when (type) {
            10022, 10023 -> {
                requestLocationPermission(value.copy())
            }
            10024, 10025 -> {
                requestBluetoothPermission(value.copy())
            }
            else -> {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "xcast_ble invalid type = $type", null,
                    "AppBoxInnerBrowserView.kt", "requestPermission", 390
                )
            }
        }
    }

    /**
     * 打开系统蓝牙设置
     */
    @VMProperty(name = 130041)
    fun routerBluetoothSettings(value: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "xcast_ble open bluetooth settings value=$value", null,
            "AppBoxInnerBrowserView.kt", "routerBluetoothSettings", 367
        )
        // A failure to start settings, such as no activity handling the intent, is caught and only
        // logged.
        try {
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            getActivity().startActivity(intent)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "xcast_ble open bluetooth settings failed, error=" + e.message, null,
                "AppBoxInnerBrowserView.kt", "routerBluetoothSettings", 371
            )
        }
    }
}
