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

open class UIWebViewActivity(layoutResId: Int = R.layout.activity_webview) :
    JsWebViewActivity(),
    WebViewNavBar.OnRefreshClickListener, SharingManager.SharingListener{



    companion object

    private var isPreloaded = false
    private var fullScreen: Boolean = false
    private lateinit var binding: WebViewStateHolder
    private var isViewModelCreated = false
    private var finishOnBack = true
    private var backForwardEnabled = true
    private var pendingScript = ""
    /**
     * Holds the layout resource id passed to the constructor.
     */
    private val activityId = layoutResId
    /**
     * The timer starts when the activity object is constructed, before onCreate runs.
     */
    private var statistics: ElapsedTimer = ElapsedTimer().also { it.setStartTime(System.currentTimeMillis()) }
    private var startUrl: String? = ""
    private var initialUrl = ""
    private var currentUrl = ""
    private var currentProgress = 0
    private var backEnabled = true
    private var forwardEnabled = true
    private var pageTitle: String = "default"
    private val _webSharingToolKit by lazy { WebUrlSharingToolKit(this) }
    /**
     * The path is built with the platform separator, giving "Download/ConfApp" on Android.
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
    private var createLoopStep = initStep
    private val lifecycleHelper = PreloadLoop(object : PreloadLoop.PreloadStepHandler {
        override fun next(extraData: Bundle): Int {
            // Captured before the handler runs because the handler changes createLoopStep; the log
            // line below shows the move from preStep to the new step.
            val preStep = getCreateLoopStep()
            val startMs = System.currentTimeMillis()
            // Dispatches on the current step code. Each handler sets createLoopStep to the next
            // code and returns 0, so the loop advances one step per call. Any code not listed,
            // including initStep, yields -1.
            val nextStep = when (getCreateLoopStep()) {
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
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugEnabled()) {
            LoggerHolder.log(
                7, tag.name,
                "start open Url cost time: ${System.currentTimeMillis() - openUrlStartTime}",
                null, "UIWebViewActivity.kt", "doOpenUrl", 1057
            )
        }
        val targetsStr = if(configMaps.containsKey("destination"))configMaps["destination"] as String else ""
        val schemeStr = if(configMaps.containsKey("schema"))configMaps["schema"] as String else ""
        // Header cookies are sent only when the cookies flag is not "1"; an empty string also
        // counts as "not 1".
        val autoPilot = !TextUtils.equals(cookies, "1")
        when {
            // Only destination "1" routes through SchemeRouter; any other value, or a missing key,
            // does nothing.
            TextUtils.equals(targetsStr, "1") -> {
                val param = Bundle()
                // With no "schema" entry, or an empty one, this falls back to the in-app webview
                // scheme.
                val scheme = if (schemeStr.isEmpty()) "confapp://page/webview" else schemeStr
                param.putString("url", url)
                if (autoPilot && headers.isNotEmpty()) {
                    val cookieString = StringBuilder()
                    // Joins headers as "k=v;" pairs, so {a=1, b=2} gives "a=1;b=2;". The trailing
                    // ";" is stripped below, leaving "a=1;b=2".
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
        val newAllowList = schemeAllowList

        //set allowlist
        webViewContainer?.webView?.setOpenThirdAppSchemeAllowList(newAllowList)
    }

    private fun doCreateLoopStepBindListeners(): Int {
        bindListeners()
        createLoopStep = modeCode
        return 0
    }

    private fun bindListeners() {
        // The refresh button pauses the web view instead of reloading it.
        getNavBar()?.setRefreshBtnClickListener {
            onPauseWebView()
        }
        webViewContainer?.binding?.loadFailedLayout?.let {
            // Retry reloads getUrl() rather than the URL currently shown.
            it.retryButton?.setOnClickListener {
                webViewContainer?.webView?.reloadUrl(getUrl())
            }
        }
    }

    /**
     * Runs func only when the VM is ready; otherwise the call is logged and dropped, with no
     * retry.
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

    private fun doCreateLoopStepCheckPreload(): Int {
        checkPreLoadWebView()
        createLoopStep = kindCode
        return 0
    }

    private fun doCreateLoopStepInitX5Environment(): Int {
        val tag = LogTag.DEFAULT
        if (BaseSDKContext.isDebugEnabled()) {
            LoggerHolder.log(
                7, tag.name, "x5-environment init finished", null, "UIWebViewActivity.kt",
                "doCreateLoopStepInitX5Environment", 321
            )
        }
        // Resumes the preload loop before advancing to jumpCode, so the preload check is the next
        // step to run.
        lifecycleHelper.resume()
        createLoopStep = jumpCode
        // Called after createLoopStep is already set to jumpCode, so the step code has advanced
        // before the X5 config runs.
        WebViewServiceManager.initX5Config()
        return 0
    }

    private fun doCreateLoopStepFinish(): Int {
        // Finish does not end the loop; it moves on to navCode, whose handler runs the
        // config-value step next.
        createLoopStep = navCode
        return 0
    }

    private fun isCustomViewShowing() = customView != null

    private fun doSaveImgToAlbum(result: Map<*, *>){
        val filePath = if(result.containsKey("path"))result["path"] as String else ""
        val callId = if(result.containsKey("callId")) result["callId"] as String else ""
        val callback = if(result.containsKey("callback")) result["callback"] as String else ""
        // An empty or missing "path" ends the call before any coroutine starts, so JS gets no
        // status notification on this path.
        if(filePath.isEmpty()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "rdy to saved img is not existed", null,
                "UIWebViewActivity.kt", "doSaveImgToAlbum", 1928
            )
            return
        }
        // Runs if the save coroutine throws. It reports status -1 to the JS plugin on the UI
        // thread, but only while the activity is alive and the VM is ready.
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
            // The media save runs on the IO dispatcher; success means saveMediaFile returned a
            // non-null result.
            val result = withContext(Dispatchers.IO) {
                WebUtil.saveMediaFile(
                    this@UIWebViewActivity, filePath, null, Environment.DIRECTORY_DCIM, ::checkDestMedia, true
                ) != null
            }
            // Success reports result 0 to the view model and runs the JS callback with true.
            // Failure reports 1 and runs it with false.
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
            // After the JS callback, the plugin gets status 1 on success or 0 on failure. This
            // differs from the -1 sent when an exception is thrown.
            notifyJsPlugin(
                "CommonPlugin",
                23,
                mapOf("status" to if (result) 1 else 0)
            )
        }
        // Any cancellation or failure cause is printed. Normal completion passes a null cause and
        // prints nothing.
        job.invokeOnCompletion { cause -> cause?.printStackTrace() }
    }

    private var wechatAuthHelper: LoginHelper? = null
    private var wechatCallback: Any? = null
    private var iuListener: SharingManager?=null
    private val activityResultLazy by lazy {
        object : ActivityResultListener {}
    }

    private var customView: View? = null
    private var customViewCallback: IX5WebChromeClient.CustomViewCallback? = null
    private var lastBackPressTime: Long = 0L
    private var openUrlStartTime: Long = 0L
    private var hasTitleBar = false
    private var maxProgress = 0
    private var displayMode:Int = 2
    private var progressReported = false
    var isNavBarHidden: Boolean = false
    private var bottomBarAnimator: ValueAnimator? = null
    private var hasPendingExit: Boolean = false
    private var isBottomBarAnimating: Boolean = false
    private var backButtonEnabled: Boolean = false
    private var ready: Boolean = false
    private var chooseEnabled = false
    private var shareParamsSet = false
    private var pageStarted = false
    private var pageFinished = false
    private var shareParams: Map<*, *>? = null
    private var webViewContainer: WebViewContainer?=null

}
