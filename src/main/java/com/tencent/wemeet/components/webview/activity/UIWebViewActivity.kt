/*
 * Hosts a page in a WebViewContainer and connects it to a RemoteViewModel and to the page's JS
 * plugins. Setup runs as a step loop: lifecycleHelper's handler dispatches on createLoopStep, each
 * doCreateLoopStep method does one piece of work and stores the next code, and
 * ensureCreateLoopFinished restarts the loop from page callbacks until the final step is recorded.
 * Once the view model exists and the loop is at the matching step, onWebViewAndVMReady binds
 * property handlers that push scripts, cookies, allow lists and user agents into the web view.
 * bindPropHandler dispatches page requests by callback_action code, and the navigation,
 * bottom-bar, full-screen and saving features share fields such as webViewContainer and
 * chooseEnabled.
 */
package com.tencent.wemeet.components.webview.activity

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.wemeet.components.webview.R
import com.tencent.wemeet.components.webview.preload.PreloadLoop
import com.tencent.wemeet.components.webview.preload.WebViewServiceManager
import com.tencent.wemeet.components.webview.view.WebUrlSharingToolKit
import com.tencent.wemeet.components.webview.view.WebViewContainer
import com.tencent.wemeet.components.webview.view.WebViewNavBar
import com.tencent.wemeet.components.webview.manager.CallbackScriptBuilder
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.loginutlis.LoginHelper
import com.tencent.wemeet.sdk.sharing.impl.SharingManager
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import databinding.WebViewStateHolder
import router.SchemeRouter
import statistics.ElapsedTimer
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.tencent.wemeet.components.webview.CookieUtil
import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.components.webview.main.ChooseImageHelper
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.webview.WebRuntime
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.AppUtil
import android.content.pm.PackageManager
import android.widget.FrameLayout
import com.tencent.wemeet.components.webview.preload.PreloadedWebView
import com.tencent.wemeet.components.webview.preload.WebAccelerator
import com.tencent.wemeet.components.webview.view.ReuseWebView
import com.tencent.wemeet.components.webview.view.SharingToolKitBase
import com.tencent.wemeet.sdk.sharing.impl.WechatSessionSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.util.ContactsUtils
import com.tencent.wemeet.websdk.wmwebview.WebHistory
import events.EventHub
import sharing.SharingImpl
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.modularization.NavigatorContexts
import com.tencent.wemeet.sdk.appcommon.remote.RemoteViewModel
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.uikit.dialog.WmDialog
import com.tencent.wemeet.sdk.util.ToastUtil
import com.tencent.wemeet.sdk.util.NotificationSettingUtil
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import com.tencent.wemeet.components.webview.view.WebViewBase
import com.tencent.wemeet.components.webview.view.WebViewState
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.base.ActivityResultDispatcher
import com.tencent.wemeet.sdk.sharing.impl.IUListener
import com.tencent.wemeet.sdk.util.FullScreenUtil
import app.x5.X5InitFinishEvent
import imagesaver.ImageSaver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import ams.AmsEncryptor
import ams.ConfigBridge
import com.tencent.midas.api.APMidasPayAPI
import com.tencent.smtt.sdk.WebView
import com.tencent.wemeet.components.webview.embedded.X5EmbeddedElements
import com.tencent.wemeet.components.webview.preload.PreloadManager
import com.tencent.wemeet.components.webview.preload.PreloadPageFinished
import com.tencent.wemeet.module.base.ModuleRoutes
import com.tencent.wemeet.sdk.EnvConfig
import com.tencent.wemeet.websdk.wmwebview.WmWebView
import events.EventCenter
import router.PageRouter
import urlcheck.UrlChecker
import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebResourceRequest
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.util.AppUtils
import com.tencent.wemeet.sdk.util.ImmersiveUtils
import com.tencent.wemeet.websdk.wmwebview.ResourceError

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
open class UIWebViewActivity(layoutResId: Int = R.layout.activity_webview) :
    JsWebViewActivity(),
    WebViewNavBar.OnRefreshClickListener, SharingManager.SharingListener{
    /**
     * Helpers here take the activity as an explicit argument so lambdas and callbacks can reach
     * it, next to the constants that the instance code compares against.
     */
    companion object {
        /**
         * Gives code that only holds the activity, such as the permission callback in
         * handleSaveImgToAlbum, the activity's viewModel so it can send results through handle.
         */
        internal fun getRemoteViewModel(activity: UIWebViewActivity): RemoteViewModel = activity.viewModel

        /**
         * Refreshes CookieUtil first, then writes cookies for the start URL and reports the user
         * agent to the view model. The refreshed argument is not read.
         */
        private fun onCookieRefreshed(activity: UIWebViewActivity, refreshed: Boolean?) {
            CookieUtil.instance.refresh()
            activity.syncCookies()
            activity.reportUserAgent()
        }

        /**
         * Only logs the value the page returns after handleOpenUrl evaluates its callback script;
         * nothing is sent back to the view model.
         */
        private fun handleOpenUrlValue(valueCallback: String) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "valueCallback:$valueCallback", null,
                "UIWebViewActivity.kt", "handleOpenUrl\$lambda\$44\$lambda\$43", 992
            )
        }

        /**
         * The request map must hold a map under "param"; a missing or non-map value makes the cast
         * throw. bindPropHandler calls this on the UI thread for callback_action 295.
         */
        private fun dispatchHeaderSettings(newValue: Map<*, *>, activity: UIWebViewActivity) {
            val data = newValue["param"] as Map<*, *>
            activity.handleParamUpdate(data)
        }

        /**
         * navBarStyle is compared with these values: showBottomNavBar does nothing when it equals
         * DISABLE_BACK and hideBottomNavBar does nothing when it equals ENABLE_BACK. navBarStyle
         * starts as "0", so by default neither method is blocked.
         */
        const val ENABLE_BACK = "1"
        const val DISABLE_BACK = "2"

        /**
         * Action id used when forwarding a WechatSdk response to the page's CommonPlugin in the
         * callback registered by onWebViewAndVMReady.
         */
        private const val ActionType_WeChatResponse = 22

        /**
         * Time for a full slide of the bottom bar; showBottomBar and hideBottomBar scale it by the
         * distance that is left. With a 150 px bar and 75 px still to travel, the animation lasts
         * 75 * 500 / 150 = 250 ms.
         */
        private const val BOTTOM_BAR_ANIMATION_DURATION_MS = 500
    }

    /**
     * Instance form of the companion helper, used by doSaveImgToAlbum to report save results.
     */
    private fun getRemoteViewModel(): RemoteViewModel = viewModel

    /**
     * Set to true only by checkPreLoadWebView, when it takes the container that was prepared ahead
     * of time instead of building a new one.
     */
    private var isPreloaded = false
    /**
     * Written by initialProgressBar from the URL's hide_progress style; when it is true the
     * progress bar is gone.
     */
    private var fullScreen: Boolean = false
    /**
     * Inflated in setupContentView; reading it earlier, for example from checkPreLoadWebView,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: WebViewStateHolder
    private var isViewModelCreated = false
    private var finishOnBack = true
    /**
     * When false, canGoBack and canGoForward both return false, which also keeps the animated
     * bottom bar hidden. readIntentExtras sets it from the disable_back_forward extra.
     */
    private var backForwardEnabled = true
    private var pendingScript = ""
    /**
     * The layout id passed to the constructor, returned unchanged by getActivityId.
     */
    private val activityId = layoutResId
    /**
     * Starts timing when the activity object is built. checkPreLoadWebView fills the preload,
     * create and load times, and doCreateLoopStepBindWebView copies all of them into the web
     * view's own statistics.
     */
    private var statistics: ElapsedTimer = ElapsedTimer().also { it.setStartTime(System.currentTimeMillis()) }
    /**
     * Backing value for getUrl. It can be null when a caller passes null to setStartUrl;
     * readIntentExtras turns a missing url extra into "".
     */
    private var startUrl: String? = ""
    /**
     * updateHeaderView shows initialUrl as the nav bar title and currentUrl as its subtitle when
     * they are not empty.
     */
    private var initialUrl = ""
    private var currentUrl = ""
    private var currentProgress = 0
    private var backEnabled = true
    private var forwardEnabled = true
    private var pageTitle: String = "default"
    /**
     * Built on first access so the toolkit is only created for pages that share.
     */
    private val _webSharingToolKit by lazy { WebUrlSharingToolKit(this) }
    /**
     * Relative folder under the external directory used by both share-file savers, for example
     * "Download/ConfApp" where the file separator is "/".
     */
    private val shareDirName = "Download" + File.separator + "ConfApp"
    private var navBarStyle = "0"
    // create-loop step codes, one bit each
    private val initStep = 1
    private val heightCode = 2
    private val iconCode = 4
    private val jumpCode = 8
    private val kindCode = 16
    private val levelCode = 32
    private val modeCode = 64
    private val navCode = 128
    private val offsetCode = 256
    private val pageCode = 512
    /**
     * The numeric code the step handler dispatches on. Several constant sets in this class share
     * values (initStep, CREATE_LOOP_STEP_BIND_UI and createStartStep are all 1), so whichever set
     * a step writes from, the when below picks the handler by the number alone.
     */
    private var createLoopStep = initStep
    /**
     * The step handler run by PreloadLoop: each call to next runs one step and returns that step's
     * result, and any code not matched in the when yields -1.
     */
    private val lifecycleHelper = PreloadLoop(object : PreloadLoop.PreloadStepHandler {
        override fun next(extraData: Bundle): Int {
            // Saved before dispatch because each step overwrites createLoopStep; the debug log can
            // then show both ends, for example step[4] -> step[8] for the X5 step.
            val preStep = getCreateLoopStep()
            val startMs = System.currentTimeMillis()
            // Dispatches on the current step code. Each handler sets createLoopStep to the next
            // code and returns 0, so the loop advances one step per call. Any code not listed
            // yields -1.
            val nextStep = when (getCreateLoopStep()) {
                initStep -> doCreateLoopStepBindUi()
                heightCode -> doCreateLoopStepInitWindowSize()
                iconCode -> doCreateLoopStepInitX5Environment()
                jumpCode -> doCreateLoopStepCheckPreload()
                kindCode -> doCreateLoopStepBindWebView()
                levelCode -> doCreateLoopStepBindListeners()
                modeCode -> doCreateLoopStepFinish()
                navCode -> doCreateLoopStepInitConfigValue()
                offsetCode -> doCreateLoopStepInitWindow()
                pageCode -> doCreateLoopStepInitActivityEnv()
                else -> -1
            }
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isDebugEnabled()) {
                LoggerHolder.log(
                    7, tag.name,
                    "CreateLoop:step[$preStep]-> step[${getCreateLoopStep()}] cost ${System.currentTimeMillis()-startMs} ms.",
                    null, "UIWebViewActivity.kt", "next", 233
                )
            }
            return nextStep
        }
    })
    //region URL handle interface
    private fun doOpenUrl(url: String, configMaps: Map<*, *>, cookies: String, headers: Map<*, *>) {
        // The start time logged here is openUrlStartTime, so the cost shown is measured from
        // whenever that field was last set.
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugEnabled()) {
            LoggerHolder.log(
                7, tag.name,
                "start open Url cost time: ${System.currentTimeMillis() - openUrlStartTime}",
                null, "UIWebViewActivity.kt", "doOpenUrl", 1057
            )
        }
        // Both values default to "" when the key is absent; a present key holding a non-String
        // value makes the cast throw.
        val targetsStr = if(configMaps.containsKey("destination"))configMaps["destination"] as String else ""
        val schemeStr = if(configMaps.containsKey("schema"))configMaps["schema"] as String else ""
        // Cookies are sent unless the cookies argument is exactly "1"; TextUtils.equals also
        // treats a null pair as equal.
        val autoPilot = !TextUtils.equals(cookies, "1")
        // Only destination "1" opens anything; every other destination, including a missing one,
        // leaves the method without action.
        when {
            TextUtils.equals(targetsStr, "1") -> {
                val param = Bundle()
                // An empty schema falls back to the built-in web view page scheme.
                val scheme = if (schemeStr.isEmpty()) "confapp://page/webview" else schemeStr
                param.putString("url", url)
                // Headers become one cookie string, e.g. {a=1, b=2} gives "a=1;b=2;" and the
                // trailing separator is then removed to give "a=1;b=2".
                if (autoPilot && headers.isNotEmpty()) {
                    val cookieString = StringBuilder()
                    for (item in headers) {
                        cookieString.append("${item.key}=${item.value};")
                    }
                    param.putString("cookie", cookieString.removeSuffix(";").toString())
                }
                SchemeRouter.open(this, scheme, param)
            }
        }
    }

    //endregion

    private fun applyThirdAppSchemeAllowList(schemeAllowList: ArrayList<String>) {
        // Passes the list to the web view unchanged; when the container or its web view is null
        // nothing is applied.
        val newAllowList = schemeAllowList

        //set allowlist
        webViewContainer?.webView?.setOpenThirdAppSchemeAllowList(newAllowList)
    }

    /**
     * Binds the refresh and retry listeners, then stores modeCode (64), which next() dispatches to
     * doCreateLoopStepFinish.
     */
    private fun doCreateLoopStepBindListeners(): Int {
        bindListeners()
        createLoopStep = modeCode
        return 0
    }

    /**
     * Runs once per create loop; if webViewContainer is still null at that point, the retry button
     * gets no listener.
     */
    private fun bindListeners() {
        // The refresh button reloads the web view.
        getNavBar()?.setRefreshBtnClickListener {
            refreshWebView()
        }
        webViewContainer?.binding?.loadFailedLayout?.let {
            // Retry reloads getUrl(), which onReceivedError may have set to the failing main-frame
            // URL.
            it.retryButton?.setOnClickListener {
                webViewContainer?.webView?.reloadUrl(getUrl())
            }
        }
    }

    /**
     * Runs the block only when isVmReady() is true; otherwise the block is dropped after a log
     * line, not queued for later.
     */
    private fun vmSafeHandle(func: () -> Unit) {
        if (isVmReady()) {
            func()
        } else {
            LoggerHolder.log(
                4, LogTag.DEFAULT.name, "web vm is not created or destoried.", null,
                "UIWebViewActivity.kt", "vmSafeHandle", 2170
            )
        }
    }

    /**
     * Attaches the web view container, then stores kindCode (16), which next() dispatches to
     * doCreateLoopStepBindWebView.
     */
    private fun doCreateLoopStepCheckPreload(): Int {
        checkPreLoadWebView()
        createLoopStep = kindCode
        return 0
    }

    /**
     * Resumes the loop and records jumpCode (8) as the next step before starting the X5
     * configuration, so the next dispatch goes to doCreateLoopStepCheckPreload.
     */
    private fun doCreateLoopStepInitX5Environment(): Int {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugEnabled()) {
            LoggerHolder.log(
                7, tag.name, "x5-environment init finished", null, "UIWebViewActivity.kt",
                "doCreateLoopStepInitX5Environment", 321
            )
        }
        lifecycleHelper.resume()
        createLoopStep = jumpCode
        WebViewServiceManager.initX5Config()
        return 0
    }

    /**
     * Does no work of its own; it only moves the loop to navCode (128), which next() dispatches to
     * doCreateLoopStepInitConfigValue.
     */
    private fun doCreateLoopStepFinish(): Int {
        createLoopStep = navCode
        return 0
    }

    /**
     * True between onShowCustomView storing a full-screen view and onHideCustomView clearing it.
     */
    private fun isCustomViewShowing() = customView != null

    /**
     * Reads path, callId and callback, each defaulting to ""; an empty path is logged and the page
     * is not told anything.
     */
    private fun doSaveImgToAlbum(result: Map<*, *>){
        val filePath = if(result.containsKey("path"))result["path"] as String else ""
        val callId = if(result.containsKey("callId")) result["callId"] as String else ""
        val callback = if(result.containsKey("callback")) result["callback"] as String else ""
        if(filePath.isEmpty()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null,
                "UIWebViewActivity.kt", "doSaveImgToAlbum", 1928
            )
            return
        }
        // Catches exceptions thrown inside the coroutine and reports status -1 on the UI thread,
        // but only while the activity is not finishing and the view model is ready. A save that
        // returns null is not an exception and reports status 0 instead.
        val handler = CoroutineExceptionHandler { _, _ ->
            runOnUiThread {
                if (!isFinishing) {
                    vmSafeHandle {
                        notifyJsPlugin("CommonPlugin", 23, mapOf("status" to -1))
                    }
                }
            }
        }
        val job = lifecycleScope.launch(handler) {
            // The media copy runs on the IO dispatcher; success means saveMediaFile returned a
            // non-null result.
            val result = withContext(Dispatchers.IO) {
                WebUtil.saveMediaFile(
                    this@UIWebViewActivity, filePath, null, Environment.DIRECTORY_DCIM, ::checkDestMedia, true
                ) != null
            }
            // Success and failure send the same three reports with opposite values: handle(7) with
            // result 0 or 1, the page callback with true or false, and CommonPlugin action 23 with
            // status 1 or 0.
            if (result) {
                getRemoteViewModel().handle(7, mapOf("result" to 0))
                getWebViewContainer()?.webView?.let {
                    it.evaluateScript(
                        CallbackScriptBuilder.build(callId, callback, true),
                        { result ->
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "valueCallback from save pic:$result", null,
                                "UIWebViewActivity.kt", "invokeSuspend\$lambda\$2\$lambda\$1", 1965
                            )
                        })
                }
            } else {
                getRemoteViewModel().handle(7, mapOf("result" to 1))
                getWebViewContainer()?.webView?.let {
                    it.evaluateScript(
                        CallbackScriptBuilder.build(callId, callback, false),
                        { result ->
                            LoggerHolder.log(
                                6, LogTag.DEFAULT.name, "valueCallback from save pic:$result", null,
                                "UIWebViewActivity.kt", "invokeSuspend\$lambda\$5\$lambda\$4", 1976
                            )
                        })

                }
            }
            notifyJsPlugin(
                "CommonPlugin",
                23,
                mapOf("status" to if (result) 1 else 0)
            )
        }
        // Prints the cause only when the job ended with an exception; a normal completion passes
        // null.
        job.invokeOnCompletion { cause -> cause?.printStackTrace() }
    }

    /**
     * Created on the first auth-code request and reused for later ones, so its result callback is
     * bound once.
     */
    private var wechatAuthHelper: LoginHelper? = null
    /**
     * Registered with WechatSdk in onWebViewAndVMReady and removed in onDestroy; it stays null if
     * the view model never became ready.
     */
    private var wechatCallback: Any? = null
    /**
     * Set by setIUListener and cleared in onActivityResult once ActivityResultDispatcher reports
     * that it handled the result.
     */
    private var iuListener: SharingManager?=null
    /**
     * The same instance is added in onActivityCreated and removed in onDestroy, so the lazy object
     * must not be replaced between the two.
     */
    private val activityResultLazy by lazy {
        object : ActivityResultListener {}
    }

    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    /**
     * Used as the start mark for the load timing logs; it is reset on back navigation,
     * onLoadUrlStart and onStartLoadUrl.
     */
    private var lastBackPressTime: Long = 0L
    private var openUrlStartTime: Long = 0L
    private var hasTitleBar = false
    private var maxProgress = 0
    /**
     * Passed as the second argument of setRightBtnImageRes in updateHeaderView.
     */
    private var displayMode:Int = 2
    /**
     * Makes reportLoadProgress report once; nothing in this class sets it back to false.
     */
    private var progressReported = false
    /**
     * resetWebViewState only clears and reloads the page while this is true.
     */
    var isNavBarHidden: Boolean = false
    /**
     * Holds the show or hide animation so a new one can cancel it; hasPendingExit is true while a
     * show animation runs and isBottomBarAnimating while a hide animation runs.
     */
    private var bottomBarAnimator: ValueAnimator? = null
    private var hasPendingExit: Boolean = false
    private var isBottomBarAnimating: Boolean = false
    /**
     * Taken from enableBackButton on each header update and read by onNavCloseClick to choose
     * between history back and finishing.
     */
    private var backButtonEnabled: Boolean = false
    private var ready: Boolean = false
    /**
     * Tracks whether the bottom bar is shown: showBottomNavBar and the end of a show animation set
     * it, hideBottomNavBar and the end of a hide animation clear it. showBottomBar returns when it
     * is true and hideBottomBar returns when it is false.
     */
    private var chooseEnabled = false
    /**
     * shareParams holds the first request that carried biz_type; shareParamsSet tells
     * callback_action 277 to merge later requests with it.
     */
    private var shareParamsSet = false
    private var pageStarted = false
    private var pageFinished = false
    private var shareParams: Map<*, *>? = null
    /**
     * Assigned in checkPreLoadWebView and set to null in onDestroy before the web view is
     * recycled, so later callbacks going through ?. chains do nothing.
     */
    private var webViewContainer: WebViewContainer?=null

    private var loaded = false

    private lateinit var choosePath: String

    /**
     * Does nothing when WebRuntime is disabled; otherwise asks service client 16 on a background
     * dispatcher with the current URL, and quits silently if no client is returned.
     */
    private fun loadOfflineRes() {
        if (!WebRuntime.instance.isEnabled()) {
            return
        }
        lifecycleScope.launch(Dispatchers.Default) {
            val serviceClient = WebClient.getServiceClient(16) ?: return@launch
            serviceClient.callSync(1, mapOf<String, Any>("url" to getUrl()))
        }
    }

    private fun getActivityResultHelper(): ActivityResultListener {
        return activityResultLazy.value
    }

    /**
     * Pushes the same URL, or "" when getUrl is null, to the web view and to the OOM detector so
     * both track the same page.
     */
    private fun syncWebViewUrl() {
        webViewContainer?.webView?.updateCurrentUrl(getUrlOrEmpty())
        WebviewOOMDetector.instance.setCurrentUrl(getUrlOrEmpty())
    }

    /**
     * callback and callId must both be Strings; a missing key makes the cast throw before the
     * clipboard is read.
     */
    private fun onReceiveClipboardText(map: Map<*, *>) {
        val callback = map["callback"] as String
        val callId = map["callId"] as String
        val data = ClipboardUtil.instance.getText(this).toString()
        val tag = LogTag.DEFAULT
        val log = "onReceiveClipboardText data:" + data
        LoggerHolder.log(6, tag.name, log, null, "UIWebViewActivity.kt", "onReceiveClipboardText", 762)
        callJsPlugin(
            "CommonPlugin",
            6,
            mapOf(
                "callback"
                        to callback,
                "callId" to callId,
                "data" to data
            )
        )
    }

    /**
     * The URL is logged as "null" when there is no web view; the refresh is recorded in the
     * statistics before the page is refreshed.
     */
    private fun refreshWebView() {
        val tag = LogTag.DEFAULT
        val builder = StringBuilder().append("refreshWebView: ")
        val url = webViewContainer?.webView?.url
        val s1 = builder.append(url).toString()
        LoggerHolder.log(6, tag.name, s1, null, "UIWebViewActivity.kt", "refreshWebView", 970)
        webViewContainer?.webView?.mStatistics?.onRefresh()
        webViewContainer?.webView?.refresh()
    }

    /**
     * Does nothing while the loop is still at initStep; otherwise it resets the loop and returns
     * it to the first step.
     */
    private fun resetPreloadIfChanged() {
        if (createLoopStep == initStep) {
            return
        }
        lifecycleHelper.reset()
        createLoopStep = initStep
    }

    /**
     * Returns "" when there is no external directory, when the MediaStore insert or stream open
     * fails, or when the copy fails. The copy goes into the Downloads collection under a fixed
     * subfolder.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveShareFileToSdCardAndroidQ(shareFile: File): String {
        val dir = DeviceUtil.instance.getExternalDir() ?: return ""
        val downloadDir = File(dir.absolutePath, shareDirName)
        val file = File(downloadDir, shareFile.name)
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, shareFile.name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
        values.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_DOWNLOADS + "/WeMeet"
        )
        val contentResolver = contentResolver
        val uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        val out = contentResolver.insert(uri, values)?.let {
            contentResolver.openOutputStream(
                it
            )
        }
        if (out == null
            || !FileUtil.instance.copyStream(
                BufferedInputStream(FileInputStream(shareFile)),
                BufferedOutputStream(out)
            )
        ) {
            return ""
        }

        // A copy saved as "<name> (1)" is renamed back to the original name
        val buffFile = DocumentFile.fromFile(File(downloadDir, shareFile.name + " (1)"))
        // Renaming happens only when a copy with the " (1)" suffix exists next to the original
        // name under downloadDir.
        if (buffFile.exists()) {
            val result = buffFile.renameTo(shareFile.name)
            val tag = LogTag.DEFAULT
            val log = "saveShareFileToSdCardAndroidQ: $result"
            LoggerHolder.log(6, tag.name, log, null, "UIWebViewActivity.kt", "saveShareFileToSdCardAndroidQ", 742)
        }

        // The returned path is built from the external directory and shareDirName, not from the
        // inserted MediaStore URI.
        return file.absolutePath
    }

    private fun saveShareFileToSdCard(shareFile: File): String {
        // Creates the target folder when it is missing and copies the file under its own name; the
        // result is the new absolute path, or "" if there is no external directory or the copy
        // fails.
        val dir = DeviceUtil.instance.getExternalDir() ?: return ""
        val downloadDir = File(dir.absolutePath, shareDirName)
        if (!downloadDir.exists()) {
            downloadDir.mkdirs()
        }
        val file = File(downloadDir, shareFile.name)
        return if (FileUtil.instance.copyStream(
                BufferedInputStream(FileInputStream(shareFile)),
                BufferedOutputStream(FileOutputStream(file))
            )
        ) {
            file.absolutePath
        } else {
            ""
        }
    }

    private fun handleChooseImage(param: Map<*, *>) {
        val tag = LogTag.DEFAULT
        val s1 = "handleChooseImage: " + param
        LoggerHolder.log(6, tag.name, s1, null, "UIWebViewActivity.kt", "handleChooseImage", 1800)
        // Numbers arrive as Long, so max_count must be a Long; it defaults to 0 when absent.
        val maxCount: Long = if (param.containsKey("max_count"))
            param["max_count"] as Long
        else
            0
        val isSaveToAlbum: Any? =
            if (param.containsKey("is_save_to_album")) param["is_save_to_album"] else ""
        // This local choosePath shadows the lateinit field of the same name, which is not assigned
        // here.
        val choosePath: String = if (param.containsKey("choose_image_path"))
            param["choose_image_path"] as String
        else
            ""
        // actions_data and its action_list are required; a missing entry makes the cast throw.
        val actionData = param["actions_data"] as Map<*, *>
        val variantList = Variant.CREATOR.newList()
        val newMap = Variant.CREATOR.newMap()
        val title: String =
            if (actionData.containsKey("title")) actionData["title"] as String
            else
                ""
        val subTitle: String =
            if (actionData.containsKey("subtitle")) actionData["subtitle"] as String
            else
                ""
        // Builds {title, subtitle, action_list: [{action, text}, ...]}; every list entry must be a
        // map with a Long action and a String text.
        val actionListData = actionData["action_list"] as ArrayList<*>
        for (any in actionListData) {
            val actionItem = any as Map<*, *>
            val variantMap = Variant.CREATOR.newMap()
            val action = actionItem["action"] as Long
            variantMap.set("action", action)
            val textItem = actionItem["text"] as String
            variantMap.set("text", textItem)
            variantList.add(variantMap)
        }
        newMap.set("title", title)
        newMap.set("subtitle", subTitle)
        newMap.set("action_list", variantList)
        val tag1 = LogTag.DEFAULT
        val s2 = "handleChooseImage: " + newMap
        LoggerHolder.log(6, tag1.name, s2, null, "UIWebViewActivity.kt", "handleChooseImage", 1821)
        val tag2 = LogTag.DEFAULT
        val s3 = "ChooseImage maxCount =  " + maxCount + " isSaveToAlbum = " + isSaveToAlbum + " actionData = " + actionData
        LoggerHolder.log(6, tag2.name, s3, null, "UIWebViewActivity.kt", "handleChooseImage", 1822)
        val helper = ChooseImageHelper(this, choosePath)
        helper.show(this, newMap, maxCount)
        // Both outcomes go to MediaPlugin action 24: selected ids under localId, failures under
        // error_code.
        helper.setPictureCallback { localIds ->
            callJsPlugin("MediaPlugin", 24, mapOf("localId" to localIds))
        }
        helper.setProgressCallback { errorCode ->
            callJsPlugin("MediaPlugin", 24, mapOf("error_code" to errorCode))
        }
    }

    private fun handleGetWechatAuthCodeInfo() {
        // The helper is built once and reused, so each later request goes through the same
        // callback into AccountProfilePlugin action 248.
        if (wechatAuthHelper == null) {
            wechatAuthHelper = LoginHelper(this) { data ->
                callJsPlugin("AccountProfilePlugin", 248, data)
            }
        }
        wechatAuthHelper?.requestAuthCode()
    }

    private var stateFlag = false

    private fun handleHeaderViewUpdate(headerSettings: Map<*, *>) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleHeaderViewUpdate from js： $headerSettings", null,
            "UIWebViewActivity.kt", "handleHeaderViewUpdate", 1635
        )
        // Nothing is applied when the nav bar does not exist yet. Every setting is optional:
        // missing strings default to "" and a missing widget list to null.
        navBar?.also {
            val title = if (headerSettings.containsKey("title")) headerSettings["title"] as String else ""
            val subtitle =
                if (headerSettings.containsKey("subTitle")) headerSettings["subTitle"] as String else ""
            val rightBtnText = if (headerSettings.containsKey("rightText")) headerSettings["rightText"] as String else ""
            val rightTextFontSize =
                if (headerSettings.containsKey("rightTextFontSize")) headerSettings["rightTextFontSize"] as String else ""
            val rightTextColor =
                if (headerSettings.containsKey("rightTextColor")) headerSettings["rightTextColor"] as String else ""
            val rightBtnImage =
                if (headerSettings.containsKey("rightIcon")) headerSettings["rightIcon"] as String else ""
            val showRefresh =
                if (headerSettings.containsKey("showRefresh")) headerSettings["showRefresh"] as String else ""
            val widgetIdList = if (headerSettings.containsKey("widgetIdList")) headerSettings["widgetIdList"] as List<*> else null

            if (title.isNotEmpty()) {
                setInitialUrl(title)
                it.setTitleText(originalUrl)
            }

            if (subtitle.isNotEmpty()) {
                setForwardEnabled(true)
                setCurrentUrl(subtitle)
                it.setSubTitleText(currentUrl)
            }

            // The right button is shown when text or an icon is given, and text wins over the
            // icon. Font size and color apply only with text, and a non-numeric font size makes
            // toFloat throw.
            if (rightBtnText.isNotEmpty() || rightBtnImage.isNotEmpty()) {
                setReady(true)
                it.setRightBtnVisible(isReady())
                if (rightBtnText.isNotEmpty()) {
                    it.setRightBtnText(rightBtnText)
                    if (rightTextFontSize.isNotEmpty()) {
                        it.setRightBtnTextFontSize(rightTextFontSize.toFloat())
                    }
                    if (rightTextColor.isNotEmpty()) {
                        it.setRightBtnTextColor(rightTextColor)
                    }
                } else {
                    var resId = -1
                    var descRes = 0
                    // Icon codes "1" to "6" select a drawable and its description; any other code
                    // keeps resId at -1, which is logged and leaves the image unchanged.
                    when (rightBtnImage) {
                        "1" -> {
                            resId = R.drawable.webview_header_share_new
                            descRes = R.string.abt_common_share
                        }
                        "2" -> {
                            resId = R.drawable.webview_header_setting_new
                            descRes = R.string.abt_common_settings
                        }
                        "3" -> {
                            resId = R.drawable.webview_header_more_new
                            descRes = R.string.abt_common_more
                        }
                        "4" -> {
                            resId = R.drawable.webview_header_menu_new
                            descRes = R.string.commonMenuBtn
                        }
                        "5" -> {
                            resId = R.drawable.webview_header_close_new
                            descRes = R.string.abt_common_close
                        }
                        "6" -> {
                            resId = R.drawable.webview_header_download
                            descRes = R.string.commonDownloadBtn
                        }
                        else -> {}
                    }
                    if (resId <= 0) {
                        LoggerHolder.log(
                            1, LogTag.DEFAULT.name, "failed to parse rightBtn img", null,
                            "UIWebViewActivity.kt", "handleHeaderViewUpdate", 1695
                        )
                    } else {
                        it.setRightBtnImageRes(resId, descRes)
                    }
                }
            } else {
                setReady(false)
                it.setRightBtnVisible(isReady())
            }

            // leftButtonIconType is read through Number, so Long and Double both work: 1 selects
            // back, 2 selects close, and anything else gives -1, which later falls back to the
            // back drawable.
            val leftButtonIcon =
                if (headerSettings.containsKey("leftButtonIconType")) (headerSettings["leftButtonIconType"] as Number).toInt() else 0
            val resId = when (leftButtonIcon) {
                1 -> R.drawable.webview_header_back_new
                2 -> R.drawable.webview_header_close_new
                else -> -1
            }
            // Reset to false on every update that omits enableBackButton, because the field is
            // always reassigned here.
            backButtonEnabled =
                if (headerSettings.containsKey("enableBackButton")) headerSettings["enableBackButton"] as Boolean else false

            val hideCloseBtn =
                if (headerSettings.containsKey("hideBackButton")) headerSettings["hideBackButton"] as Boolean else false
            it.setCloseBtnVisible(!hideCloseBtn)
            // Back styling needs both enableBackButton and an entry to go back to. With
            // enableBackButton true on the first page, canGoBack is false and the close texts are
            // used instead.
            if (backButtonEnabled && canGoBack()) {
                // 设置了可以返回上一页，也就是webview可以执行goBack操作
                val backTxt =
                    if (headerSettings.containsKey("backText")) headerSettings["backText"] as String else ""
                val backTextFontSize =
                    if (headerSettings.containsKey("backTextFontSize")) headerSettings["backTextFontSize"] as String else ""
                val backTextColor =
                    if (headerSettings.containsKey("backTextColor")) headerSettings["backTextColor"] as String else ""

                // Priority: text > image
                if (backTxt.isNotEmpty()) {
                    it.setCloseBtnText(backTxt)
                    if (backTextFontSize.isNotEmpty()) {
                        it.setCloseBtnTextFontSize(backTextFontSize.toFloat())
                    }
                    if (backTextColor.isNotEmpty()) {
                        it.setCloseBtnTextColor(backTextColor)
                    }
                } else {
                    val finalResId = if (resId < 0) R.drawable.webview_header_back_new else resId
                    it.setCloseBtnImageRes(finalResId, R.string.abt_common_back)
                }
            } else {
                // 没有设置，或者没有goBack，走退出流程
                val closeText =
                    if (headerSettings.containsKey("closeText")) headerSettings["closeText"] as String else ""
                val closeTextFontSize =
                    if (headerSettings.containsKey("closeTextFontSize")) headerSettings["closeTextFontSize"] as String else ""
                val closeTextColor =
                    if (headerSettings.containsKey("closeTextColor")) headerSettings["closeTextColor"] as String else ""

                // Priority: text > image
                if (closeText.isNotEmpty()) {
                    it.setCloseBtnText(closeText)
                    if (closeTextFontSize.isNotEmpty()) {
                        it.setCloseBtnTextFontSize(closeTextFontSize.toFloat())
                    }
                    if (closeTextColor.isNotEmpty()) {
                        it.setCloseBtnTextColor(closeTextColor)
                    }
                } else {
                    val finalResId = if (resId < 0) R.drawable.webview_header_back_new else resId
                    it.setCloseBtnImageRes(finalResId, R.string.abt_common_close)
                }
            }

            if (showRefresh.isNotEmpty()) {
                // Only "1" shows the refresh button: "0" gives shouldRefresh true and hides it,
                // "1" gives false and shows it, and any other non-empty value hides it. An empty
                // value leaves the button as it was.
                val shouldRefresh = showRefresh == "0" || showRefresh != "1"
                it.setRefreshBtnVisible(!shouldRefresh)
            }

            // 先清空一把
            WebViewNavBar.allJsWidgetIds().forEach { item ->
                it.clearJsWidget(item)
            }
            // Non-map entries are skipped; a missing widgetId is passed as "" and force is true
            // only when it is "1".
            widgetIdList?.forEach { item ->
                if (item !is Map<*, *>) {
                    return@forEach
                }
                val widgetId = if (item.containsKey("widgetId")) item["widgetId"] as String else ""
                val force = if (item.containsKey("force")) item["force"] as String else ""
                it.setClickListenerByJsWidgetId(widgetId, force.contentEquals("1"), this)
            }
        }
    }

    private fun handleOpenAddressBook() {
        // Denial is reported through invokePlugin with bizCode 1. When granted, the contact picker
        // starts with request code 10005, which onActivityResult forwards; if no activity can pick
        // contacts, bizCode 0 is sent instead.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleOpenAddressBook from js", null,
            "UIWebViewActivity.kt", "handleOpenAddressBook", 1844
        )
        val appName = AppUtil.getAppName(this)
        val rationale = getString(R.string.permission_read_contacts_rationale, appName)
        val permissions =
            getString(R.string.permission_read_contacts_settings)
        requestPermission(Manifest.permission.READ_CONTACTS, rationale, permissions, object : BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 1867
                )
                invokePlugin("DevicePlugin", 239, mapOf("bizCode" to 1))
            }

            override fun onGranted(permission: String) {
                val intent = Intent(Intent.ACTION_PICK)
                intent.type = "vnd.android.cursor.dir/contact"
                try {
                    LoggerHolder.log(
                        6, LogTag.DEFAULT.name, "startActivityForResult to get contacts", null,
                        "UIWebViewActivity.kt", "onGranted", 1859
                    )
                    startActivityForResult(intent, 10005)
                } catch (ex: ActivityNotFoundException) {
                    ex.printStackTrace()
                    notifyJsPlugin("DevicePlugin", 239, mapOf("bizCode" to 0))
                }

            }
        })
    }

    private fun handleSaveImgToAlbum(b: Map<*, *>) {
        // Asks for the image permission on API 33 (TIRAMISU) and above and for storage permission
        // below it, with matching rationale and settings strings.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "handleSaveImgToAlbum from js", null,
            "UIWebViewActivity.kt", "handleSaveImgToAlbum", 1878
        )
        val per =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        val appName = AppUtil.getAppName(this)
        val rationale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getString(R.string.permission_read_images_rationale_toast, appName)
            } else {
                getString(R.string.permission_storage_rationale, appName)
            }
        val permissions =
            getString(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_read_images_settings_toast else R.string.permission_storage_settings)
        requestPermission(per, rationale, permissions, object : BaseActivity.PermissionCallback {
            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "save current board permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 1901
                )
                // Both values default to "" when absent, so the callback script is built with
                // empty ids.
                var callId = ""
                var cb = ""
                if (b.containsKey("callId")) {
                    callId = b["callId"] as String
                }
                if (b.containsKey("callback")) {
                    cb = b["callback"] as String

                }
                // A denial is reported the same way as a failed save in doSaveImgToAlbum: result 1
                // to the view model, false to the page callback and status 0 to CommonPlugin
                // action 23.
                getRemoteViewModel(this@UIWebViewActivity).handle(
                    7, mapOf(
                        "result" to 1
                    )
                )
                // Reports the denial back to the page through its JS callback
                webViewContainer?.webView?.evaluateJs(
                    CallbackScriptBuilder.buildCallbackScript(
                        callId,
                        cb,
                        false),
                    ValueCallback<String> { value ->
                        LoggerHolder.log(
                            6, LogTag.DEFAULT.name, "valueCallback from save pic:$value", null,
                            "UIWebViewActivity.kt", "onDenied\$lambda\$3\$lambda\$2", 1911
                        )
                    })


                invokePlugin("CommonPlugin", 23, mapOf("status" to 0))

            }

            override fun onGranted(permission: String) {
                // With the permission granted, the request map goes on unchanged to handlePicInfo.
                handlePicInfo(this@UIWebViewActivity, b)

            }
        })
    }

    /**
     * Values sent to the page for each permission check: convertToNative maps granted to 1, denied
     * to 2 and any other platform value to 0.
     */
    enum class PermissionJSResult(val result: Int) {
        PermissionGranted(1),
        PermissionDenied(2),
        PermissionNotSure(0);
    }

    /**
     * Set in doCreateLoopStepBindWebView when the acquired view carries ReuseWebView's reused
     * flag, and copied into the web view statistics as preloaded.
     */
    private var isReusedView = false

    // Steps of the create loop; each step stores the next one in createLoopStep.
    private val CREATE_LOOP_STEP_BIND_UI = 1

    private val CREATE_LOOP_STEP_BIND_WEBVIEW = 2

    private val CREATE_LOOP_STEP_SET_URL = 3

    private val CREATE_LOOP_STEP_READY_LOAD = 4

    /**
     * ensureCreateLoopFinished compares against this value; there is no branch for 5 in the step
     * handler's when, so dispatching it yields -1.
     */
    private val CREATE_LOOP_STEP_FINAL = 5

    /**
     * Non-null form of getUrl for callers that need a plain string; it calls getUrl twice, which
     * matters only if an override returns different values.
     */
    protected fun getUrlOrEmpty(): String = if (getUrl() == null) "" else getUrl()!!

    protected fun getContainerView(): View? {return webViewContainer}

    /**
     * Returns hasTitleBar, which is false unless an override says otherwise; bindNavBar clears the
     * nav bar background when it is true.
     */
    protected open fun isHeaderVisible(): Boolean { return hasTitleBar }

    /**
     * Open so that subclasses can supply a different page address; by default it returns startUrl.
     */
    protected open fun getUrl(): String? = startUrl

    private fun handleUpdateWebViewConfig(setting: Map<*, *>) {
        // Both flags default to true when the key is absent, and a non-Boolean value makes the
        // cast throw. The vertical flag also drives scrollbar fading on the X5 extension when one
        // is present.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "handle update web view config from js", null,
            "UIWebViewActivity.kt", "handleUpdateWebViewConfig", 1788)
        webViewContainer?.webView?.let {
            val verticalScrollBarEnabled = if (setting.containsKey("vertical_scroll_bar_enabled")) setting["vertical_scroll_bar_enabled"] as Boolean else true
            val horizontalScrollBarEnabled = if (setting.containsKey("horizontal_scroll_bar_enabled")) setting["horizontal_scroll_bar_enabled"] as Boolean else true
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "vertical_scroll_bar_enabled:$verticalScrollBarEnabled horizontal_scroll_bar_enabled:$horizontalScrollBarEnabled",
                null, "UIWebViewActivity.kt", "handleUpdateWebViewConfig", 1792)
            it.x5WebViewExtension?.apply {
                setScrollBarFadingEnabled(verticalScrollBarEnabled)
            }
            it.isVerticalScrollBarEnabled = verticalScrollBarEnabled
            it.isHorizontalScrollBarEnabled = horizontalScrollBarEnabled
        }
    }

    private fun reportUserAgent() {
        // Sends the current user agent, or "" without a web view, as handle(11), then refreshes
        // the title from getPageTitle, which is "default" until a subclass changes it.
        val model = getViewModel()
        val ua = webViewContainer?.webView?.getCurrentUserAgent() ?: ""
        model.handle(11, mapOf("user_agent" to ua))
        updateTitle(getPageTitle())
    }

    private fun collapseBottomBar(container: WebViewContainer, translationY: Int, animator: ValueAnimator) {
        // Per-frame update of a collapse: the nav bar height follows the animated value, clamped
        // at 0, and the bar moves down by translationY minus that value. With translationY 150 and
        // value 50, the height is 50 and the offset 100.
        container.binding.bottomNavBar.layoutParams.height = maxOf(0, animator.animatedValue as Int)
        container.binding.bottomNavBar.requestLayout()
        container.binding.bottomBar.translationY = (translationY - (animator.animatedValue as Int)).toFloat()
    }

    private fun checkPreLoadWebView() {
        // The preloaded container is handed over once and its shared slot cleared, so the next
        // activity builds a new container. Otherwise a new container is made and preload time is
        // set to now.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "check preload webview, ${PreloadedWebView.container == null}", null,
            "UIWebViewActivity.kt", "checkPreLoadWebView", 912)
        if (PreloadedWebView.container == null) {
            statistics.preloadTime = System.currentTimeMillis()
            webViewContainer = WebViewContainer(this)
        } else {
            webViewContainer = PreloadedWebView.container
            statistics.preloadTime = WebAccelerator.preloadStartTime
            statistics.createTime = System.currentTimeMillis()
            PreloadedWebView.container = null
            isPreloaded = true
        }
        // binding must already be inflated by setupContentView; the container is added first, then
        // its layout params are replaced so it fills the parent.
        binding.container.addView(webViewContainer)
        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        webViewContainer?.layoutParams = layoutParams
        statistics.loadTime = System.currentTimeMillis()
    }

    private fun expandBottomBar(container: WebViewContainer, animator: ValueAnimator) {
        // Per-frame update of an expand: with a 150 px bar and animated value 50, the nav bar is
        // 50 px high and the bar sits 100 px below its resting place.
        container.binding.bottomNavBar.layoutParams.height = animator.animatedValue as Int
        container.binding.bottomNavBar.requestLayout()
        container.binding.bottomBar.translationY = (container.binding.bottomBar.height - (animator.animatedValue as Int)).toFloat()
    }

    private fun showBottomNavBar() {
        // Shows the bar at once without animation at its dimension height, then sets chooseEnabled
        // so showBottomBar will not animate it again.
        if (navBarStyle == DISABLE_BACK) {
            return
        }
        webViewContainer?.let {
            it.binding.bottomBar.visibility = View.VISIBLE
            it.binding.bottomNavBar.visibility = View.VISIBLE
            val bottomNavBarHeight = it.resources.getDimension(R.dimen.webview_bottom_navbar_height).toInt()
            it.binding.bottomNavBar.layoutParams.height = bottomNavBarHeight
            it.binding.bottomNavBar.requestLayout()
            it.binding.bottomBar.translationY = 0f
        }
        chooseEnabled = true
    }

    private fun convertToNative(permissionResult: Int): Int {
        // PERMISSION_GRANTED (0) becomes 1 and PERMISSION_DENIED (-1) becomes 2; any other value
        // is logged and reported as 0.
        val jsPermissionResult = when (permissionResult) {
            PackageManager.PERMISSION_GRANTED->PermissionJSResult.PermissionGranted.result
            PackageManager.PERMISSION_DENIED-> PermissionJSResult.PermissionDenied.result
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown PERMISSION_RESULT $permissionResult", null,
                    "UIWebViewActivity.kt", "convertToNative", 633)
                PermissionJSResult.PermissionNotSure.result
            }
        }
        return jsPermissionResult
    }

    private fun hideBottomNavBar() {
        // Hides the bar at once: zero height, offset by its full height, and both views GONE;
        // chooseEnabled is cleared so hideBottomBar will not animate again.
        if (navBarStyle == ENABLE_BACK) {
            return
        }
        webViewContainer?.let {
            it.binding.bottomNavBar.layoutParams.height = 0
            it.binding.bottomNavBar.requestLayout()
            it.binding.bottomBar.translationY = it.binding.bottomBar.height.toFloat()
            it.binding.bottomBar.visibility = View.GONE
            it.binding.bottomNavBar.visibility = View.GONE
        }
        chooseEnabled = false
    }

    private fun toAndroidPermission(permissionString: String): String {
        // Maps the page's permission names to Android permissions; photo depends on API 33,
        // location gives coarse up to API 28 (P) and fine above, and unknown names return "".
        when (permissionString) {
            "photo" -> {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                }
            }
            "phone" -> return  Manifest.permission.CALL_PHONE
            "contacts" -> return Manifest.permission.READ_CONTACTS
            "near_device" -> return Manifest.permission.BLUETOOTH_SCAN
            "location" -> {
                return if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    Manifest.permission.ACCESS_COARSE_LOCATION
                } else {
                    Manifest.permission.ACCESS_FINE_LOCATION
                }
            }
            "calendar" -> return Manifest.permission.WRITE_CALENDAR
        }
        return ""
    }

    private fun bindNavBarClicks() {
        // Left goes back and right goes forward through the web history; when the container is
        // null no listeners are set.
        webViewContainer?.let {
            it.binding.leftNavButton.setOnClickListener { view -> onLeftNavClick(this@UIWebViewActivity, view) }
            it.binding.rightNavButton.setOnClickListener { view -> onRightNavClick(this@UIWebViewActivity, view) }
        }
    }

    private fun onLeftNavClick(activity:UIWebViewActivity , v: View) {
        activity.goBack()
    }

    private fun onRightNavClick(activity:UIWebViewActivity , v: View) {
        activity.goForward()
    }

    private fun updateNavBarState() {
        // Enables each arrow from the current history. The animated bottom bar is shown if either
        // arrow is usable, otherwise the bar is hidden at once.
        webViewContainer?.let {
            it.binding.leftNavButton.isEnabled = canGoBack()
            it.binding.rightNavButton.isEnabled = canGoForward()
            if (it.binding.leftNavButton.isEnabled || it.binding.rightNavButton.isEnabled) {
                showBottomBar()
            } else {
                hideBottomNavBar()
            }
        }
    }

    private fun doCreateLoopStepInitView(): Int {
        // Sets up the bottom arrows, hides the bar, then stores CREATE_LOOP_STEP_BIND_UI (1).
        bindNavBarClicks()
        hideBottomNavBar()
        createLoopStep = CREATE_LOOP_STEP_BIND_UI
        return 0
    }

    private fun doCreateLoopStepInitData(): Int {
        // The loop moves on to CREATE_LOOP_STEP_READY_LOAD even when X5 is not initialized; that
        // case is only logged in debug mode.
        WebAccelerator.initX5Environment()
        createLoopStep = CREATE_LOOP_STEP_READY_LOAD

        if (!WebAccelerator.isX5Initialized()) {
            val tag = LogTag.DEFAULT
            if (BaseSDKContext.isDebugMode()) {
                LoggerHolder.log(7, tag.name, "x5-environment not init", null,
                    "UIWebViewActivity.kt", "doCreateLoopStepInitData", 332)
            }
        }
        return 0
    }

    open fun ensureCreateLoopFinished() {
        // Until the final step is recorded, each call resets, cancels and restarts the loop with
        // an empty bundle. onPageStart, onPageFinish and onReceivedError call it, so page events
        // push an unfinished setup forward. The log shows the step held before the restart.
        val step = createLoopStep
        if (CREATE_LOOP_STEP_FINAL != step) {
            lifecycleHelper.run {
                reset()
                cancel()
                start(Bundle())
                val tag = LogTag.DEFAULT
                if (BaseSDKContext.isDebugMode()) {
                    LoggerHolder.log(7, tag.name, "call ensureCreateLoopFinished: create loop next step:$step", null,
                        "UIWebViewActivity.kt", "ensureCreateLoopFinished", 350)
                }
            }
        }
    }

    private fun setHostAllowMap(hostAllowMap: Map<String, ArrayList<String>>) {
        // Does nothing when the container or its web view is null.
        webViewContainer?.webView?.setHostThirdAppSchemeAllowMap(hostAllowMap)
    }

    open fun doCreateLoopStepBindWebView() : Int {
        // If no web view can be acquired, the activity finishes and the step returns -1. Otherwise
        // the view is marked reused or not, installed, reset, and given the activity's timing
        // values before the next step, CREATE_LOOP_STEP_SET_URL (3), is stored.
        val wv = ReuseWebView.acquire(this)?: return let {finish();-1}
        this.isReusedView = wv.flag == ReuseWebView.reusedFlag()
        webViewContainer?.webView = wv
        webViewContainer?.webView?.reset()
        wv.mStatistics.run {
            preloaded = isReusedView
            startTime = statistics.startTime
            preloadTime = statistics.preloadTime
            createTime = statistics.createTime
            acceleratorTime =  WebAccelerator.acceleratorTime
            loadTime = statistics.loadTime
        }
        createLoopStep = CREATE_LOOP_STEP_SET_URL
        return 0
    }

    private fun doCreateLoopStepBindUi(): Int {
        // Binds the nav bar, then stores CREATE_LOOP_STEP_BIND_WEBVIEW (2).
        bindNavBar()
        createLoopStep = CREATE_LOOP_STEP_BIND_WEBVIEW
        return 0
    }

    private fun onNavCloseClick(activity: UIWebViewActivity, v: View) {
        // With enableBackButton set and history to go back to, this goes back one page; in every
        // other case the activity finishes.
        activity.runAction { }
        if (activity.backButtonEnabled && activity.canGoBack()) {
            activity.goBack()
        } else {
            activity.finish()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Registering with EventHub lets notifyX5InitFinished receive X5 events; both
        // registrations are undone in onDestroy.
        super.onActivityCreated(savedInstanceState)
        restartPage()
        EventHub.getDefault().register(this)
        addActivityResultListener(activityResultLazy)
    }

    protected fun isValidHistoryItem(history: WebHistory?, index: Int): Boolean =
        history != null && history.getItemAt(history.currentIndex + index)?.url != "about:blank"

    fun resetWebViewState() {
        // Works only while the nav bar is hidden; cookies are written before the reload so that
        // the reloaded page has them.
        if (isNavBarHidden) {
            getNavBar()?.setTitleText("")
            getWebView()?.clearPage()
            syncCookies()
            reloadPage()

        }
    }

    open fun onResetView() {
        // Called when the user agent changes under property 130004; subclasses can replace the
        // plain reload.
        reloadPage()
    }

    open fun onWebConfigChanged(value: Map<String, Any>) {}

    open fun onPauseWebView() {
        // Statistics stop before the web view pauses.
        webViewContainer?.webView?.mStatistics?.stop()
        webViewContainer?.webView?.pause()
    }

    open fun initialProgressBar() {
        // Nothing happens for an empty URL. The hide_progress style must be a Long: 1 hides the
        // progress bar and sets fullScreen, and any other Long shows it. Missing or non-Long
        // values leave the bar as it is.
        val url = getUrl() ?: ""
        if (url.isEmpty()) {
            return
        }
        val style = CookieUtil.parseStyle(url)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "wv_ui_style: $style", null,
            "UIWebViewActivity.kt", "initialProgressBar", 280)
        style?.get("hide_progress")?.let { param ->
            (param as? Long)?.let {
                fullScreen = it.toInt() == 1
                webViewContainer?.binding?.progressBar?.visibility = if (fullScreen) View.GONE else View.VISIBLE
            }
        }
    }

    open fun getDisplayMode() = displayMode

    open fun buildNavBarConfig(): SharingToolKitBase.SharingConfig {
        // bindNavBar passes this config to webViewState; override it to change the sharing options
        // in the nav bar.
        return SharingToolKitBase.SharingConfig()
            .enableDefaults()
            .setShowWechat(false)
            .enableCopyLink()
            .setStyle(1)
            .setIcon(1)
            .setUrl(getUrlOrEmpty())
            .build()
    }

    fun getWebViewContainer() = webViewContainer

    open fun createSharingHandler(action: Int, params: SharingParams): SharingImpl?{
        // Action 1 maps to SharingManager, 7 to timeline sharing, 3 to web page sharing and 4 to
        // session sharing; any other action returns null.
        val shareHandler = when(action) {
            1 -> SharingManager(params)
            7 -> WechatTimelineSharing(params)
            3 -> WechatWebpageSharing(params)
            4 -> WechatSessionSharing(params)
            else -> null
        }
        return shareHandler
    }

    fun selectContact(resultCode: Int, data: Intent?) {
        // The picked contact's phone and name go to DevicePlugin action 239, and a null result
        // sends bizCode 0 to the same action.
        val params = ContactsUtils.PickParams(scope = lifecycleScope,
            ctx = this,
            resultCode = resultCode,
            intent = data,
            isContactPick = true) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "SelectContactResult name = ${it?.name} phone = ${it?.phone}",
                    null, "UIWebViewActivity.kt", "invoke", 2142)
                if (it != null) {
                    notifyJsPlugin("DevicePlugin", 239, mapOf("phoneNumber" to it.phone, "name" to it.name))
                } else {
                    notifyJsPlugin("DevicePlugin", 239, mapOf("bizCode" to 0))
                }

            }
        ContactsUtils.pickContact(params)
    }

    private fun doCreateLoopStepFinal(): Int {
        // Records the final step, which stops ensureCreateLoopFinished from restarting, and
        // returns -1 unlike the other steps. The view model setup runs here only if the view model
        // already exists; otherwise onRemoteViewModelCreated handles it.
        createLoopStep = CREATE_LOOP_STEP_FINAL
        LoggerHolder.log(6, LogTag.DEFAULT.name, "ready for load url,vm created: $viewModelCreated, url: ${getUrlOrEmpty()}",
            null, "UIWebViewActivity.kt", "doCreateLoopStepFinal", 245)
        if (viewModelCreated) {
            onWebViewAndVMReady(getViewModel())
        }
        return -1
    }

    private fun syncCookies()  {
        // Cookies are only written for a non-empty URL.
        val url = getUrl()
        if (url?.isNotEmpty()== true)
            CookieUtil.setCookies(url)
    }

    /**
     * On click, sends async action 530007 with isSure true plus the dialog's map. With +, a key in
     * the map replaces the first pair, so a map holding isSure=false sends false.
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

    // Binds the view model's toast handler and property handlers once the web view and view model are ready.
    protected open fun onWebViewAndVMReady(viewModel: RemoteViewModel) {
        // All handlers are bound before attach and before the user-agent and cookie step at the
        // end, so values pushed after attach find a handler.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewLoadTag:$pageTitle", null, "UIWebViewActivity.kt", "onWebViewAndVMReady", 1081)

        // Toasts go to the current foreground activity and fall back to this one; flags, duration
        // and icon must arrive as Long.
        viewModel.bindToastHandler { value ->
            val activity = AppGlobals.currentActivity() ?: this@UIWebViewActivity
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
                // Example: chunks "a" and "b" with isTransferComplete false, then "c" with true,
                // evaluate the wrapped script "abc" and empty the buffer. If the last chunk has no
                // js, the buffer is kept.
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
                            jsStrSplit = ""
                        }
                    }
                }
            }
        })

        viewModel.bindProp(130028, object : RemoteViewModel.PropChangeHandler {
            // Same chunk rules as 130001, but the script is run without
            // CallbackScriptBuilder.wrap. Both handlers add to the same jsStrSplit buffer.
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
                // The scheme value must be an ArrayList of strings, and it replaces the web view's
                // URL scheme allow list.
                val data = value["scheme"] as ArrayList<String>
                LoggerHolder.log(6, LogTag.DEFAULT.name, "urlLoadWhiteSchemeSuccess:scheme:$data", null, "UIWebViewActivity.kt", "onPropChanged", 1186)
                webViewContainer?.webView?.setUrlSchemeAllowList(data)
            }

        })
        viewModel.bindProp(130004, object : RemoteViewModel.PropChangeHandler {
            // A new user agent is applied, a loaded page is reset so it loads again with it, and
            // the nav bar is shown.
            override fun onPropChanged(value: String) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "userAgent changed: " + value, null, "UIWebViewActivity.kt", "onPropChanged", 1195)
                webViewContainer?.webView?.setNewUserAgent(value)
                if (url != null && url!!.isNotEmpty()) {
                    onResetView()
                }
                setNavBarShown(this@UIWebViewActivity, true)
            }
        })
        viewModel.bindProp(130007, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update cookie changed: " + value, null, "UIWebViewActivity.kt", "onPropChanged", 1208)
                // Cookies are refreshed only when the pushed URL is non-empty and equals this
                // page's URL.
                val cookieUrl = value["url"].toString()
                if (cookieUrl == this@UIWebViewActivity.url && cookieUrl.isNotEmpty()) {
                    CookieUtil.refreshCookieForUrl(cookieUrl);
                }

            }
        })

        viewModel.bindProp(130020, CookiePropHandler())

        viewModel.bindProp(130021, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "delete all cookies", null, "UIWebViewActivity.kt", "onPropChanged", 1232)
                // bridgeX5 runs in the completion callback, so it only runs after the clear has
                // finished.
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
                // A missing or non-list scheme value returns from the handler without changing the
                // allow list.
                applyAllowList(this@UIWebViewActivity, (value["scheme"] as? ArrayList<String> ?: return))
            }
        })
        viewModel.bindProp(130030, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "update open host app scheme:  data=" + value, null, "UIWebViewActivity.kt", "onPropChanged", 1284)
                // Entries with null values or non-list values are dropped: {"a": [..], "b": null,
                // "c": "x"} keeps only "a".
                applyHostAllowMap(this@UIWebViewActivity, value.mapNotNull {
                    it.value?.let { itV -> it.key to (it.value as? ArrayList<String> ?: return@mapNotNull null) }
                }.toMap())
            }
        })
        viewModel.bindProp(130027, object : RemoteViewModel.PropChangeHandler {
            override fun onPropChanged(value: Map<String, Any?>) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "collect_app , common alert :  data=" + value, null, "UIWebViewActivity.kt", "onPropChanged", 1301)
                // The dialog action gets the raw values plus a copy without null values, which is
                // merged into the confirm call.
                WmDialog(this@UIWebViewActivity).show(CommonAlertAction(
                        value, viewModel, value.mapNotNull {
                    it.value?.let { v ->
                        it.key to v
                    }
                }.toMap()
                ))
            }
        })


        initialProgressBar()

        // Attaches the view model to the navigator context taken from the launching intent's
        // extras.
        viewModel.attach(NavigatorContexts.getNavigatorContextIdFromBundle(intent.extras))

        wechatCallback = object : WechatSdk.WechatRespWrapperCallback {
            override fun onWechatResponse(type: Int, errCode: Int, errStr: String, extMsg: String) {
                // A response is forwarded only for supported types, only after the page has loaded
                // and only while the view model's binder is alive.
                if (WechatSdk.isSupportedResponse(type) && isLoaded(this@UIWebViewActivity) && viewModel.isBinderAlive) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "extMsg: $extMsg", null, "UIWebViewActivity.kt", "onWechatResponse", 1335)
                    notifyPlugin("CommonPlugin", ActionType_WeChatResponse, mapOf("extMsg" to extMsg))
                }
            }
        }
        WechatSdk.registerCallback(wechatCallback as WechatSdk.WechatRespWrapperCallback)

        // When a cookie refresh is due, all cookies are cleared first and the rest runs in the
        // clear callback; otherwise cookies are synced and the user agent reported right away.
        if (CookieUtil.needsCookieRefresh()) {
            CookieUtil.clearAllCookies {
                this@UIWebViewActivity.onCookieRefreshed(wvSuccess = true);
            }
        } else {
            syncCookies()
            reportUserAgent()
        }
    }

    /**
     * Built on first use; bindNavBar and callback_action 277 both write to it.
     */
    open val webViewState: WebViewState by lazy { WebViewState() }

    private var optionEnabled = false

    /**
     * Set once the remote view model exists; doCreateLoopStepFinal reads it to decide whether to
     * finish view model setup itself.
     */
    private var viewModelCreated = false

    // 记录当下的状态码
    var statusCode: String = ""

    /**
     * These values are read by updateHeaderView as arguments for the right button's image and
     * mode.
     */
    open fun getMaxProgress(): Int = maxProgress

    open fun getCurrentProgress(): Int = currentProgress

    open fun isReady(): Boolean = ready

    open fun setMaxProgress(value: Int) {
        this.maxProgress = value
    }

    open fun setCurrentProgress(value: Int) {
        this.currentProgress = value
    }

    open fun setReady(value: Boolean) {
        this.ready = value
    }

    open fun setDisplayMode(value: Int) {
        this.displayMode = value
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyX5InitFinished(x5InitFinishEvent: X5InitFinishEvent) {
        // Called on the main thread by EventBus after onActivityCreated registered the activity.
        // It advances and restarts the loop only when the loop is waiting at initX5Step (2) and
        // still has steps queued.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 init finished: $x5InitFinishEvent", null,
            "UIWebViewActivity.kt", "notifyX5InitFinished", 2176)
        if (createLoopStep == initX5Step && lifecycleHelper.isNotEmpty()) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "create looper is not empty and this step is init x5", null,
                "UIWebViewActivity.kt", "notifyX5InitFinished", 2178)
            lifecycleHelper.next()
            lifecycleHelper.start(Bundle())
        }
    }

    final override fun onRemoteViewModelCreated(viewModel: RemoteViewModel) {
        // When the loop has reached webViewReadyStep (3), setup runs here; otherwise the flag lets
        // doCreateLoopStepFinal run it later.
        viewModelCreated = true
        LoggerHolder.log(6, LogTag.DEFAULT.name, "vm created, step is $createLoopStep", null,
            "UIWebViewActivity.kt", "onRemoteViewModelCreated", 1367)
        if (createLoopStep == webViewReadyStep) {
            onWebViewAndVMReady(viewModel)
        }
    }

    /**
     * 退出全屏模式，常用于点击返回键时
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onHideCustomView() {
        super.onHideCustomView()

        LoggerHolder.log(6, LogTag.DEFAULT.name, "onHideCustomView", null,
            "UIWebViewActivity.kt", "onHideCustomView", 2011)

        // 让窗口标题栏显示
        navBar?.visibility = View.VISIBLE

        webViewContainer?.webView?.visibility = View.VISIBLE

        // With no custom view the method returns here, so the background and orientation are only
        // changed when a full-screen view was actually showing.
        customView?.also {
            it.visibility = View.GONE
            binding.rootLayout.removeView(customView)
        } ?: return

        // 背景改成白色
        binding.rootLayout.setBackgroundResource(R.color.white)
        // The chrome callback is told first, then the field is cleared so onShowCustomView accepts
        // the next view.
        customViewCallback?.onCustomViewHidden()
        this.customView = null

        // 退出全屏并锁定方向
        FullScreenUtil.exitFullScreen(this, true)
        requestOrientationSafely(true)
    }

    /**
     * createStartStep, initX5Step and webViewReadyStep are compared with createLoopStep; their
     * values 1, 2 and 3 are the same numbers the step handler dispatches.
     */
    private val createStartStep = 1

    private val initX5Step = 2

    private val webViewReadyStep = 3

    /**
     * setRequestedOrientation 可能抛出异常，这里捕获后只记录日志
     */
    protected fun requestOrientationSafely(portrait: Boolean) {
        // Portrait is used when leaving full screen and landscape when entering it.
        val requestedOrientation = if (portrait) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        try {
            setRequestedOrientation(requestedOrientation)
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "request orientation error: ${e.message}", null,
                "UIWebViewActivity.kt", "requestOrientationSafely", 2034)
        }
    }

    protected open fun getPageTitle(): String = pageTitle

    protected open fun setPageTitle(value: String) {
        this.pageTitle = value
    }

    /**
     * backEnabled decides whether onReceivedTitle shows page titles; forwardEnabled decides
     * whether updateHeaderView shows the subtitle.
     */
    protected open fun getBackEnabled(): Boolean = backEnabled

    protected open fun getForwardEnabled(): Boolean = forwardEnabled

    protected open fun setBackEnabled(value: Boolean) {
        this.backEnabled = value
    }

    protected open fun setForwardEnabled(value: Boolean) {
        this.forwardEnabled = value
    }

    protected fun setBackForwardEnabled(value: Boolean) {
        this.backForwardEnabled = value
    }

    /**
     * Stores the flag; within this class nothing else reads finishOnBack.
     */
    fun setFinishOnBack(value: Boolean) {
        this.finishOnBack = value
    }

    override fun getActivityId(): Int {
        return this.activityId
    }

    /**
     * Fixed type id the base class uses for the remote view model.
     */
    override val viewModelType: Int get() {
        return 49
    }

    override fun isOptionEnabled(): Boolean {
        return optionEnabled
    }

    protected open fun getCurrentUrl(): String {
        return currentUrl
    }

    protected open fun getInitialUrl(): String {
        return initialUrl
    }

    /**
     * Reset in startCreateLoop and used by onLoadUrlStart to log time from setup to first load.
     */
    private var createdTime: Long = System.currentTimeMillis()

    /**
     * Null until a container exists, so callers must handle a missing nav bar.
     */
    val navBar: WebViewNavBar?
        get() = webViewContainer?.binding?.navBar

    val currentWebView: WebViewBase?
        get() = webViewContainer?.webView

    /**
     * Reads binding, so it throws if used before setupContentView.
     */
    protected val customWebViewRootView: FrameLayout
        get() = binding.customWebViewRootView

    fun getBottomView(): View? {
        return webViewContainer?.binding?.bottomView
    }

    /**
     * 初始化页面：读取参数并启动创建页面的生命周期循环
     */
    fun startCreateLoop() {
        // Extras come first so getUrl is set before any step uses it. The loop is reset to its
        // first step, told to skip web view init when cached web views exist, and then started.
        readIntentExtras()
        webViewContainer?.webView?.prepare()
        createdTime = System.currentTimeMillis()
        initContentView()
        lifecycleHelper.reset()
        createLoopStep = createStartStep
        if (ReuseWebView.getCachedCount() > 0) {
            lifecycleHelper.skipWebViewInit()
        }
        lifecycleHelper.start(Bundle())
    }

    /**
     * 加载进度首次达到 50 时上报一次
     */
    protected fun reportLoadProgress(curProgress: Int, viewId: Int, url: String) {
        // Example: 30 reports nothing, 55 reports process 50 (not 55) and sets the flag, and a
        // later 90 reports nothing.
        if (curProgress >= 50 && !progressReported) {
            callViewModel(6, mapOf("process" to 50, "view_id" to viewId, "url" to url))
            progressReported = true
        }
    }

    /**
     * UI模式：单个页面根据页面的状态码，来隐藏或显示不同的页面元素
     */
    open fun onStatusChanged(status: String) {
        // "0" only records the code; any code other than "0", "1" or "2" leaves statusCode and the
        // bar unchanged.
        when (status) {
            "0" -> {
                statusCode = "0"
            }
            "1" -> {
                statusCode = "1"
                showBottomNavBar()
            }
            "2" -> {
                statusCode = "2"
                hideBottomNavBar()
            }
        }
    }

    open fun readIntentExtras() {

        // A missing url extra becomes "" rather than null.
        val url = intent.getStringExtra("url")
        setStartUrl(url ?: "")

        val clear_cookies: Boolean =
            intent.getBooleanExtra("clear_cookies", false)
        if (clear_cookies) {
            CookieUtil.clearCookies()
        }

        // 禁用前进后退时隐藏底部栏
        backForwardEnabled = !intent.getBooleanExtra("disable_back_forward", false)
        if (!backForwardEnabled) {
            onStatusChanged("2")
        }
    }

    protected open fun initNavBar() {
        // Resets the nav bar to defaults: back icon with close description, empty subtitle and
        // right text, hidden right and refresh buttons, plus the default positions.
        // callback_action 464 calls it.
        navBar?.let {
            it.setSubTitleText("")
            it.setCloseBtnImageRes(R.drawable.webview_header_back_new, R.string.abt_common_close)
            it.setRightBtnText("")
            it.setRightBtnVisible(false)
            it.setRefreshBtnVisible(false)

            WebViewNavBar.defaultPositions().forEach { position ->
                it.addNavBarPosition(position)
            }
        }
    }

    protected open fun setStartUrl(url: String?) {
        startUrl = url
    }

    /**
     * 请求保存相册图片
     */
    protected fun requestSaveImage(path: String) {
        val requestPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        var appName = AppUtil.getAppName(this)
        val rationale =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getString(
                R.string.permission_read_images_rationale_toast,
                appName
            ) else getString(R.string.permission_storage_rationale, appName)
        val settings =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) R.string.permission_read_images_settings_toast else R.string.permission_storage_settings
        val s = getString(settings)
        // On grant the image is saved and the toast is shown without checking the save result; a
        // denial is only logged.
        checkCallPermission(requestPermission, rationale, s, object : BaseActivity.PermissionCallback {
            override fun onGranted(permission: String) {
                ImageSaver()
                    .saveToAlbum(applicationContext, path)
                showToast(R.string.image_save_to_album)
            }

            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "save album permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 667)
            }
        })
    }

    /**
     * 请求保存文件
     */
    protected fun saveFileToSdcardDownload(path: String) {
        // The permission follows the API level as in requestSaveImage, but the rationale and
        // settings text are the storage strings on every level.
        val requestPermission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        var appName = AppUtil.getAppName(this)
        val rationale = getString(R.string.permission_storage_rationale, appName)
        val settings =
            getString(R.string.permission_storage_settings)
        checkCallPermission(requestPermission, rationale, settings, object : BaseActivity.PermissionCallback {
            @SuppressLint("SdCardPath")
            override fun onGranted(permission: String) {
                // The save runs in a coroutine on MainImmediateScope, not on lifecycleScope.
                MainImmediateScope().launch {
                    onGrantedSaveFile(this@UIWebViewActivity, path)
                }
            }

            override fun onDenied(permission: String, ifAskAgain: Boolean) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "save file permission onDenied", null,
                    "UIWebViewActivity.kt", "onDenied", 694)
            }
        })
    }

    override fun onLoadUrlStart(url: String) {
        // Resetting lastBackPressTime here makes the page start and finish logs measure from the
        // start of this load.
        super.onLoadUrlStart(url)

        if (BaseSDKContext.isDebug()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name,
                "start load Url cost time: ${System.currentTimeMillis() - createdTime}", null,
                "UIWebViewActivity.kt", "onLoadUrlStart", 1616)
        }
        this.lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * 根据系统版本获取 shareFile 对应的路径，可能为 null
     */
    fun getShareFilePath(shareFile: File): String? {
        // Android Q (API 29) and above go through the Q-specific helper; older versions use the
        // other one.
        val path =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                getScreenSharingPathForAndroidQ(shareFile)
            } else {
                getScreenSharingPathForLowerVersion(shareFile)
            }
        return path
    }

    override fun onWidgetClick(jsWidgetId: String) {
        // Clicks on widgets registered by handleHeaderViewUpdate send their id to UIPlugin action
        // 7.
        callPluginViewModel("UIPlugin", 7, mapOf("widgetId" to jsWidgetId))
    }

    /**
     * 处理打开新页面的请求
     *
     * @param newValue 事件参数
     */
    open fun handleOpenUrl(newValue: Map<String, Any>) {
        if (newValue.isEmpty()) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "handleOpenUrl no ret datas", null,
                "UIWebViewActivity.kt", "handleOpenUrl", 978)
            return
        }
        // url, jsCallBack, target, paramData and paramChoice are all required; a missing or
        // mistyped entry makes its cast throw before anything opens.
        var param = newValue["param"] as Map<*, *>

        var url = param["url"] as String
        var callBack = param["jsCallBack"] as String
        var target = param["target"] as Map<*, *>
        var paramData = param["paramData"] as Map<*, *>
        var paramChoice = param["paramChoice"] as String
        openWebView(url, target, paramChoice, paramData)

        // After the new page is requested, the callback script runs in the current page and its
        // result is only logged.
        webViewContainer?.webView?.let {
            val jsScript =
                CallbackScriptBuilder.build(callBack)
            it.evaluateJavascript(jsScript, ValueCallback<String> { value ->
                handleOpenUrlValue(value)
            })
        }
    }

    open fun onDataListReceived(list: List<Any>) {
    }

    open fun goBack(): Boolean {
        // Goes back one entry and, once the view model is ready, reports menu_id 4; returns false
        // without action when there is no entry to go back to.
        return if (canGoBack()) {
            webViewContainer?.webView?.goBackOrForward(-1)
            runWhenViewModelReady { remoteViewModel.handle(14, mapOf("menu_id" to 4)) }
            true
        } else {
            false
        }
    }

    protected fun goBackInHistory() {
        // Walks back from offset -1 past about:blank entries and goes to the first other entry.
        // With history [page0, about:blank, current], -1 is skipped and -2 is loaded. If no entry
        // qualifies, url stays null and the activity finishes.
        currentWebView?.let {
            var history = it.copyBackForwardList();
            var index: Int = -1
            var url: String? = null
            while (it.canGoBackOrForward(index)) {
                if (isValidHistoryItem(history, index)) {
                    // 找到可回退的位置时回退
                    it.goBackOrForward(index)
                    // Reads the entry index steps from the current one in the list copied before
                    // navigating.
                    url = history.getItemAtIndex(history.currentIndex + index)?.url
                    break
                } else {
                    index--
                }
            }
            if (url == null) {
                // 关闭页面
                finish()
            }
        }
    }

    open fun goForward(): Boolean {
        // Goes forward one entry and, once the view model is ready, reports menu_id 8; returns
        // false without action when there is no forward entry.
        return if (canGoForward()) {
            webViewContainer?.webView?.goBackOrForward(1)
            runWhenViewModelReady { remoteViewModel.handle(14, mapOf("menu_id" to 8)) }
            true
        } else {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sharing results are offered to ActivityResultDispatcher first; request 10005 comes from
        // handleOpenAddressBook's contact picker.
        if (ActivityResultDispatcher.dispatch(requestCode, resultCode, data, iuListener)) {
            iuListener = null
        }
        if (requestCode == 10005) {
            onWebRequestResult(resultCode, data)
        }
    }

    override fun onDestroy() {
        // The field is cleared before the web view is recycled and the container released, so late
        // callbacks find no container. Listener removals mirror onActivityCreated and
        // onWebViewAndVMReady, and super.onDestroy runs last.
        EventHub.getDefault().unregister(this)
        val container = webViewContainer
        webViewContainer = null
        container?.webView?.recycle()
        container?.release()
        binding.webViewHost.removeAllViews()
        onLeavingPage()
        PreloadManager.instance().release(PreloadManager.currentHost())
        val callback = wechatCallback
        if (callback != null) {
            WechatSdk.removeRespCallback(callback as WechatSdk.WechatRespWrapperCallback)
        }
        removeActivityResultListener(activityResultLazy)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // onLeavingPage runs on every back press. Leaving full screen or going back in history
            // consumes the key; otherwise the base class handles it.
            onLeavingPage()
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
        // Finishing a page also completes an unfinished create loop and signals preloading that a
        // page has finished.
        ensureCreateLoopFinished()
        PreloadManager.instance().dispatch(PreloadPageFinished())

        if (BaseSDKContext.isVerboseLogEnabled()) {
            LoggerHolder.log(7, LogTag.DEFAULT.name,
                "page finish load cost time: ${System.currentTimeMillis() - lastBackPressTime}", null,
                "UIWebViewActivity.kt", "onPageFinish", 1579)
        }

        // Special URLs become the start URL, so later reloads and retries use them.
        if (UrlChecker.isSpecialUrl(url)) {
            setStartUrl(url)
        }

        if (view == null) {
            return
        }
        // The payment SDK uses the release environment only in release builds, and it is
        // initialised for X5 views or for the system WebView depending on the raw view type.
        val env = if (EnvConfig.isRelease()) "release" else "test"
        APMidasPayAPI.setEnv(env)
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
        // callback_action must be a Long; codes without a branch are ignored.
        val callbackAction: Int = (newValue["callback_action"] as Long).toInt()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "callback_action:${callbackAction}", null,
            "UIWebViewActivity.kt", "bindPropHandler", 382)
        when (callbackAction) {
            266 -> {
                val param = newValue["param"] as Map<*, *>
                val isLoading = param["is_loading"] as Boolean
                val loadError = param["load_error"] as Boolean
                val wvContainer = webViewContainer ?: return
                LoggerHolder.log(6, LogTag.DEFAULT.name, "loadStateChanged:isLoading:${isLoading},loadError:${loadError}", null,
                    "UIWebViewActivity.kt", "bindPropHandler", 389)
                val loadFailed = wvContainer.findViewById<View>(R.id.wvLoadFailed)
                // An error hides the page and shows the failure layout. Otherwise the failure
                // layout is hidden and the page shown only once loading stops, so isLoading true
                // with no error leaves the page's visibility unchanged.
                if (loadError) {
                    wvContainer.webView?.visibility = View.GONE
                    loadFailed.visibility = View.VISIBLE
                } else {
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
                // miniProgramType arrives as a Long and is narrowed to Int for the SDK.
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
                // Example: with {biz_type: 1, id: a} stored, a new {title: t, id: b} is merged
                // into {title: t, id: a, biz_type: 1}, since the stored values are copied last,
                // and routed to the share sheet. Before any biz_type arrives, requests go to
                // webViewState instead.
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
                shareParams?.apply { this.entries.forEach { tmpParams[it.key.toString()] = it.value } }
                jumpParams["scheme_url"] = "wemeet://page/cloud_record_share_sheet"
                jumpParams["params"] = tmpParams
                schemeRouter().handle(4, jumpParams)
            }
            467 -> {
                val paramMap = newValue["param"] as Map<*, *>
                // The cover page opens only when url is present and non-empty.
                if (paramMap.containsKey("url")) {
                    val webContent = paramMap["url"] as String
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
                // A missing or non-String path opens nothing.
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
                if (path.isNotEmpty()) {
                    PageRouter.open(this, path)
                }
            }
            291 -> {
                // H5页面弹出提示框，原生端显示内容
                val urlString = (newValue["param"] as Map<*, *>)["message"] as? String
                // Only String messages are shown; anything else is ignored.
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
                // Example: ["photo", "contacts"] with only photos granted yields {photo: 1,
                // contacts: 2}. Non-String items are skipped, and a non-list param sends an empty
                // map.
                val permissions = newValue["param"]
                val results = mutableMapOf<Any, Any>()
                when (permissions) {
                    is List<*> -> {
                        permissions.forEach {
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
                // Only a FAILURE result is reported back, with the element id, which must be a
                // String, and the error message; success and a missing web view send nothing.
                val js = getWebView()?.loadEmbeddedElement(params)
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
                // ams_info must be a String; the encrypted form goes to AMSPlugin action 252.
                val amsInfo = param["ams_info"] as String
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
                // Header updates are moved onto the UI thread because they change views.
                runOnUiThread { dispatchHeaderSettings(newValue, this) }
            }
            460 -> {
                val param = newValue["param"]
                // A non-map param is logged and ends the handler; a non-String status is ignored.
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

    // when set, the progress bar is not shown while loading
    private var hideProgressBar: Boolean = false

    override fun setupContentView() {
        // Must run before any code that reads binding, such as checkPreLoadWebView adding the
        // container.
        super.setupContentView()
        binding = WebViewStateHolder.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onStartLoadUrl() {
        super.onStartLoadUrl()
        lastBackPressTime = System.currentTimeMillis()
    }

    override fun onPageStart(
        view: WmWebView?,
        url: String?,
        favicon: Bitmap?

    ) {
        // A page start also completes an unfinished create loop.
        super.onPageStart(view, url, favicon)
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugLogEnabled()) {
            LoggerHolder.log(7, tag.name, "page start load cost time: ${System.currentTimeMillis() - lastBackPressTime}",
                null, "UIWebViewActivity.kt", "onPageStart", 1597)
        }
        ensureCreateLoopFinished()
    }

    override fun onProgressChanged(curProgress: Int) {
        // With hideProgressBar set, only the completion at 100 is handled. Otherwise the bar is
        // hidden from 80 up: 85 hides it without completing, 100 hides it and completes, and
        // values below 80 show it.
        webViewContainer?.apply {
            if (hideProgressBar) {
                if (curProgress == 100) {
                    onLoadProgressComplete()
                }
            } else {
                binding.webProgressBar.progress = curProgress
                val progressBarLayout = binding.webProgressBarLayout
                if (curProgress >= 80) {
                    progressBarLayout.visibility = View.GONE
                    if (curProgress == 100) {
                        onLoadProgressComplete()
                    }
                } else {
                    progressBarLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onReceivedTitle(title: String) {
        super.onReceivedTitle(title)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onReceivedTitle" + ":" + title, null,
            "UIWebViewActivity.kt", "onReceivedTitle", 1393)
        // Titles are shown only while backEnabled is true and the title is not empty.
        if (getBackEnabled() && title.isNotEmpty()) {
            getNavBar()?.setTitleText(title)
        }
    }

    override fun onReceivedError(view: WmWebView, request: WebResourceRequest, error: ResourceError) {
        super.onReceivedError(view, request, error)
        // Only main-frame errors on allowed URLs replace the start URL, so the retry button
        // reloads the page that failed.
        if (request.isForMainFrame) {
            val url = request.url.toString()
            if (UrlChecker.isAllowed(url)) {
                setStartUrl(request.url.toString())
            }
        }
        ensureCreateLoopFinished()
    }

    override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {
        super.onShowCustomView(view, callback)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onShowCustomView", null,
            "UIWebViewActivity.kt", "onShowCustomView", 1993)
        // While a custom view is already shown, the new one is refused by telling its callback it
        // is hidden.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }

        customView = view
        // The view goes on a black root, and the page and nav bar are hidden before switching to
        // immersive landscape.
        binding.rootLayout.addView(customView)

        // 最外层背景设置为黑色
        binding.rootLayout.setBackgroundResource(android.R.color.black)
        customViewCallback = callback

        webViewContainer?.webView?.visibility = View.GONE
        getNavBar()?.visibility = View.GONE
        // 进入全屏
        ImmersiveUtils.setImmersive(this, false)
        requestOrientationSafely(false)
    }

    fun applyBackgroundColor(params: Map<*, *>) {
        // The color string goes through Color.parseColor, which throws for a format it cannot
        // read; an empty or missing value changes nothing.
        val color = if (params.containsKey("bgColor")) {
            params["bgColor"] as String
        } else {
            ""
        }
        if (color.isNotEmpty()) {
            getNavBar()?.setBackgroundColor(Color.parseColor(color))
            setStatusBarColor(color)
        }
    }

    open fun showCameraPermissionRequestDialog(data: Map<String, Any>) {
        val appName = AppUtils.getAppName(this)
        val permissionDescription: String = getString(R.string.permission_camera_rationale, appName)
        val explainSettingString: String = getString(R.string.permission_camera_settings)
        // Only onGranted is overridden. The grant is ignored once the activity is finishing or
        // destroyed.
        requestPermission(Manifest.permission.CAMERA, permissionDescription, explainSettingString, object : BaseActivity.PermissionCallback {
            override fun onGranted(permission: String) {
                if (this@UIWebViewActivity.isFinishing || this@UIWebViewActivity.isDestroyed) {
                    // Activity 已经销毁，不能做操作
                    return
                }
                invokeWithCallback { onCameraPermissionGranted(data) }
            }
        })
    }

    override fun setIUListener(listener: SharingManager) {
        iuListener = listener
    }

    open fun showMessageDialog(message: String) {
        // An empty message shows the default loading dialog instead of an empty one.
        if (message.isNotEmpty()) {
            showLoadingDialog(message)
        } else {
            showLoadingDialog()
        }
    }

    fun showBottomBar() {
        // Returns when the style is "2", when there is no history in either direction, or when the
        // bar is already shown or still animating in.
        webViewContainer?.apply {
            if (navBarStyle == "2") {
                return
            }
            if (!this@UIWebViewActivity.canGoBack() && !this@UIWebViewActivity.canGoForward()) {
                return
            }
            if (chooseEnabled || hasPendingExit) {
                return
            }
            if (binding.bottomNavBarSpace.visibility != View.VISIBLE || binding.bottomNavBar.visibility != View.VISIBLE) {
                binding.bottomNavBarSpace.visibility = View.VISIBLE
                binding.bottomNavBar.visibility = View.VISIBLE
            }
            val bottomNavBarHeight =
                resources.getDimension(R.dimen.webview_bottom_navbar_height).toInt()
            // Cancelling fires the old animator's cancel listener, which clears its busy flag
            // before the new one starts.
            bottomBarAnimator?.cancel()
            // A zero offset counts as fully hidden. With a 150 px bar: offset 0 animates 0 to 150
            // over 500 ms, and offset 60 starts at 90 and lasts 60 * 500 / 150 = 200 ms.
            val translationY =
                if (binding.bottomNavBar.translationY == 0f) bottomNavBarHeight else binding.bottomNavBar.translationY.toInt()
            val duration =
                translationY * BOTTOM_BAR_ANIMATION_DURATION_MS / bottomNavBarHeight
            bottomBarAnimator =
                ValueAnimator.ofInt(
                    bottomNavBarHeight - translationY,
                    bottomNavBarHeight
                ).setDuration(duration.toLong()).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener {
                        val value = it.animatedValue as Int
                        binding.bottomNavBarSpace.layoutParams =
                            binding.bottomNavBarSpace.layoutParams.apply { height = value }
                        binding.bottomNavBar.translationY = (bottomNavBarHeight - value).toFloat()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                            hasPendingExit = true
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            hasPendingExit = false
                            chooseEnabled = true
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            hasPendingExit = false
                        }

                        override fun onAnimationRepeat(animation: Animator) = Unit
                    })
                }

            bottomBarAnimator?.start()
        }
    }

    fun hideBottomBar() {
        // Returns when the style is "1", when the bar is not shown, or while a hide animation
        // already runs.
        if (navBarStyle == "1") {
            return
        }
        if (!chooseEnabled || isBottomBarAnimating) {
            return
        }
        bottomBarAnimator?.cancel()
        webViewContainer?.apply {
            // Example with a 150 px bar: offset 0 gives 500 ms, offset 90 gives (150 - 90) * 500 /
            // 150 = 200 ms; the spacer height then animates from its current value to 0.
            val duration =
                (binding.bottomNavBar.height - binding.bottomNavBar.translationY) * BOTTOM_BAR_ANIMATION_DURATION_MS / binding.bottomNavBar.height
            bottomBarAnimator =
                ValueAnimator.ofInt(binding.bottomNavBarSpace.height, 0)
                    .setDuration(duration.toLong())
                    .apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        addUpdateListener {
                            val value = it.animatedValue as Int
                            binding.bottomNavBarSpace.layoutParams =
                                binding.bottomNavBarSpace.layoutParams.apply { height = value }
                            binding.bottomNavBar.translationY = (binding.bottomNavBar.height - value).toFloat()
                        }
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {
                                isBottomBarAnimating = true
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                isBottomBarAnimating = false
                                chooseEnabled = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                isBottomBarAnimating = false
                            }

                            override fun onAnimationRepeat(animation: Animator) = Unit
                        })
                    }

            bottomBarAnimator?.start()
        }
    }

    open fun canGoForward(): Boolean {
        // True only when the current entry is before the last one in a list of more than one. A
        // NullPointerException from copying the list is logged and gives false.
        if (!backForwardEnabled) {
            return false
        }
        try {
            val webBackForwardList = getWebView()?.copyBackForwardList()
            if (webBackForwardList != null
                && webBackForwardList
                    .currentIndex < webBackForwardList.size - 1
                && webBackForwardList.size > 1
            ) {
                return true
            }
            return false
        } catch (e: NullPointerException) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "copyBackForwardList NullPointerException",
                e,
                "UIWebViewActivity.kt",
                "canGoForward",
                848
            )
        }
        return false
    }

    open fun canGoBack(): Boolean {
        // Views with the default flag answer through the web view's own canGoBack. Others need a
        // current index above 0 in a list of more than one, e.g. size 3 at index 0 gives false. A
        // null list returns true and a missing web view false.
        if (!backForwardEnabled) {
            return false
        }
        try {
            webViewContainer?.webView?.let { webView ->
                if (webView.flag == ReuseWebView.defaultFlag) {
                    return webView.canGoBack()
                }
                val webBackForwardList = getWebView()?.copyBackForwardList()
                if (webBackForwardList != null) {
                    return webBackForwardList.currentIndex > 0 && webBackForwardList.size > 1
                }
                return true
            }
        } catch (e: NullPointerException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "copyBackForwardList NullPointerException", e,
                "UIWebViewActivity.kt", "canGoBack", 835)
        }
        return false
    }

    open fun bindNavBar() {
        // The close button finishes the activity. The nav config must be set before
        // updateHeaderView fills the header.
        getNavBar()?.apply {
            setCloseBtnClickListener { v: View? ->
                finish()
            }
            if (isHeaderVisible) {
                background = null
            }
        }

        getWebViewState().setNavConfig(buildNavBarConfig())
        updateHeaderView()
    }

    fun updateHeaderView() {
        // Title and subtitle are only set when non-empty. The right button's image, mode and
        // visibility come from the progress, display mode and ready fields.
        getNavBar()?.apply {
            if (initialUrl.isNotEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewTitle" + ":" + initialUrl, null,
                    "UIWebViewActivity.kt", "updateHeaderView", 877)
                setTitleText(initialUrl)
            }
            if (getForwardEnabled() && currentUrl.isNotEmpty()) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "webViewSubTitle" + ":" + currentUrl, null,
                    "UIWebViewActivity.kt", "updateHeaderView", 881)
                setSubTitleText(currentUrl)
            }
            setRightBtnImageRes(getMaxProgress(), getDisplayMode())
            setRightBtnMode(getCurrentProgress())
            setRightBtnVisible(isReady())
        }
    }
}
