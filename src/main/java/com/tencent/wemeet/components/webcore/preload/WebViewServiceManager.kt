/*
 * Drives the X5 web core setup in the web process through a remote service client fetched with id
 * 12, using numeric call and event codes. updateX5Config is the entry point: it loads the SDK,
 * kills the process when the service or its enable flag is missing, applies the download limit,
 * subscribes to events, then runs initX5Config now or leaves it to event 5. installX5Core installs
 * a core file and, on success, pre-initialises it so x5InitFinish records the outcome, reports it
 * and posts X5InitFinishEvent. x5InitState and the error-code fields are shared across coroutines
 * on the IO dispatcher and feed the final report.
 */
package com.tencent.wemeet.components.webcore.preload

import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.app.tbs.TbsInitListener
import com.tencent.wemeet.app.tbs.TbsLoadListener
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.app.tbs.WeMeetTbsDownloader
import com.tencent.wemeet.app.tbs.TbsInstaller
import com.tencent.wemeet.components.webcore.WebEngineConfigHolder
import com.tencent.wemeet.components.webcore.config.X5CDNWeMeetConfig
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.ProcessMonitor
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import app.x5.X5InitFinishEvent

@Suppress("unused", "MemberVisibilityCanBePrivate")
object WebViewServiceManager {
    /**
     * Lifecycle: UNSET_VALUE (-10001) before any attempt or after one is refused, 0 while
     * initialising, 1 done, 2 failed; only UNSET_VALUE lets initX5Config start again.
     */
    var x5InitState = UNSET_VALUE
    private const val INIT_STATE_IDLE = 0
    private const val X5_INIT_DONE = 1
    private const val X5_INIT_FAILED = 2
    var x5InitWay = -1

    /**
     * Each stays at -10001 until set (installFinishErrCode is set in onFailed) and is sent as it
     * stands in callReport.
     */
    var downloadFinishErrCode = UNSET_VALUE
    var installFinishErrCode = UNSET_VALUE
    var downloadProgress = UNSET_VALUE

    val unsetState: Int get() = UNSET_VALUE
    var serviceClient: ServiceClient? = null
    private const val UNSET_VALUE = -10001

    /**
     * Every background step here runs on this IO scope; nothing in this object cancels it, so
     * launched work outlives its caller.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Web process: connects to the main process in the background, as ConnectWithMainTask does at
     * launch; RemoteManager keeps a single bind in flight.
     */
    fun ensureConnected() {
        scope.launch {
            com.tencent.wemeet.ipc.RemoteManager.connectMainProcess()
        }
    }

    @Synchronized
    fun initX5Config() {
        LoggerHolder.d("initX5Config, mX5InitFinish: $x5InitState")
        if (x5InitState != UNSET_VALUE) {
            LoggerHolder.d("x5 do init or init success and fail, no need init again!")
            return
        }
        x5InitState = INIT_STATE_IDLE
        scope.launch {
            serviceClient = WebClient.getServiceClient(12)
            if (serviceClient == null) {
                LoggerHolder.w("webviewService is null so return!")
                // Going back to unset lets a later call, such as one from event 5, retry.
                x5InitState = unsetState
                return@launch
            }

            val loadConfig = serviceClient?.callSync(19, null) as HashMap<String, Any?>?
            LoggerHolder.d("loadConfig = $loadConfig")
            // A null config falls through to the CDN setup; only an explicit x5_can_init of false
            // stops here and resets the state.
            if (loadConfig == null) {
                // 无法获取到数据
            } else if (!(loadConfig["x5_can_init"] as Boolean)) {
                x5InitState = unsetState
                return@launch
            }
            // Runs in its own coroutine, so the outer one ends without waiting for the CDN
            // configuration.
            scope.launch {
                X5CDNWeMeetConfig.initX5CDNWeMeetConfig()
            }
        }
    }

    /**
     * The report and the event go out before x5InitState changes, so a subscriber delivered on the
     * posting thread still reads state 0. State codes 6 and 7 tell the service success or failure.
     */
    internal fun x5InitFinish(inited: Boolean) {
        LoggerHolder.d("install preInit $inited")
        callReport(inited)
        WebCoreStats.setPreloadEnabled(true)
        EventBus.getDefault().post(X5InitFinishEvent(inited))
        x5InitState = if (inited) X5_INIT_DONE else X5_INIT_FAILED
        if (inited) {
            notifyX5State(6)
        } else {
            notifyX5State(7)
        }
    }

    private fun callReport(inited: Boolean) {
        LoggerHolder.d("tbs sdk version = ${QbSdk.getTbsSdkVersion()}")
        LoggerHolder.d("tbs_version  = ${QbSdk.getTbsVersion(AppGlobals.application)}")

        // A snapshot of the progress fields plus SDK and core versions; the same map is stored
        // with putMultiProcessInfo and sent with call code 1. Fields never set appear as -10001.
        val params = mutableMapOf<String, Any>(
            "download_finish_err_code" to downloadFinishErrCode,
            "install_finish_err_code" to installFinishErrCode,
            "download_progress" to downloadProgress,
            "init_finish" to inited,
            "x5_init_way" to x5InitWay,
            "tbs_sdk_version" to QbSdk.getTbsSdkVersion(),
            "tbs_version" to QbSdk.getTbsVersion(AppGlobals.application)
        )
        WeMeetTbs.putMultiProcessInfo(params)
        WebClient.getServiceClient(12)
            ?.call(1, params)
    }

    /**
     * x5 安装失败后，移除掉安装的文件
     */
    private fun removeTbsCoreFile(filePath: String) {
        // Deletion runs off the caller's thread; a missing file is skipped, and the delete result
        // is only logged.
        scope.launch {
            val file = File(filePath)
            if (file.exists()) {
                val success = file.delete()
                LoggerHolder.d("remove tbs core file: $filePath, is success ? $success")
            }
        }
    }

    private fun setX5DownloadLimit() {
        val withoutWifiEnable = serviceClient?.callSync(
            2,
            null
        ) as Boolean?

        val isAvailableNetwork = WeMeetTbs.availableNetwork(AppGlobals.application)
        LoggerHolder.d("isAvailableNetwork = $isAvailableNetwork")
        LoggerHolder.d("webservice withoutWifiEnable = $withoutWifiEnable")
        // A null reply, from a missing client or no answer, counts as false, so download without
        // Wi-Fi stays off; the config and downloader flags are always set together.
        if (withoutWifiEnable == true) {
            WebEngineConfigHolder.config.setDownloadWithoutWifi(true)
            WeMeetTbsDownloader.downloadWithoutWifi = true
        } else {
            WebEngineConfigHolder.config.setDownloadWithoutWifi(false)
            WeMeetTbsDownloader.downloadWithoutWifi = false
        }
    }

    private fun subscribeEvent() {
        // 避免已有的listener重复注册
        val manager = WebClient.getServiceClient(12)
        if (manager == null) {
            LoggerHolder.w("no web service")
            return
        }
        manager.unsubscribe(5)
        manager.subscribe(5) {
            LoggerHolder.d("webservice x5 lazy init, $it")
            // Event 5 lets a deferred init start; initX5Config still ignores it unless the state
            // is back at unset.
            if (it["x5_can_init"] as Boolean) {
                initX5Config()
            }
        }
        manager.unsubscribe(4)
        manager.subscribe(4) {
            // Event 4 switches the global WebView choice; the branch below only logs.
            val value = it["use_sys_webview"] as Boolean
            GlobalWebViewConfig.setUseSystemWebView(value)
            if (!value && !BuildFlags.isAsanEnabled()) {
                LoggerHolder.d("asan: $value, isX5Core: ${WeMeetTbs.isX5Core()}")
            }
        }
    }

    fun updateX5Config() {
        LoggerHolder.d("updateX5Config")
        scope.launch {
            // SDK init and the crash tag happen before the service check, so they run even when
            // the process is then killed.
            WeMeetTbs.init(AppGlobals.application)
            CrashReport.putUserData(AppGlobals.application, "TbsSdkVersion", QbSdk.getTbsSdkVersion().toString())
            serviceClient = WebClient.getServiceClient(12)
            if (serviceClient == null) {
                LoggerHolder.w("webviewService is null so return and kill self")
                ProcessMonitor.killSelf()
                return@launch
            }

            LoggerHolder.d("web: WebViewServiceManager webviewService is $serviceClient")

            // Code 0 answers whether X5 is enabled; no answer ends this process, while false only
            // disables X5 and setup continues.
            val enable = serviceClient?.callSync(0, null) as Boolean?
            if (enable == null) {
                LoggerHolder.d("enable is null")
                ProcessMonitor.killSelf()
                return@launch
            }
            if (!enable) {
                WebEngineConfigHolder.config.disableX5()
            }

            setX5DownloadLimit()
            subscribeEvent()

            val preloadX5Config = serviceClient?.callSync(
                19,
                null
            ) as HashMap<String, Any>?
            LoggerHolder.d("loadConfig = $preloadX5Config")

            if (preloadX5Config != null) {
                // x5_init_mode arrives as a Long; mode 1 starts init now, and any other value
                // leaves init to event 5 from the subscription above.
                when ((preloadX5Config["x5_init_mode"] as Long).toInt()) {
                    // x5_init_mode 为 1 时立即初始化
                    1 -> {
                        initX5Config()
                    }
                }
            } else {
                initX5Config() // 获取不到配置就立刻做初始化
            }
        }
    }

    internal fun installX5Core(
        coreVersion: Int,
        installPriority: Int,
        filePath: String,
        privateCdnMode: QbSdk.PrivateCDNMode
    ) {
        LoggerHolder.d("filePath = $filePath")

        // The listener drives the rest: onPrepare reports code 8 with true and state 4, then
        // pre-initialises the core, whose onViewInitFinished hands off to x5InitFinish on the IO
        // scope.
        TbsInstaller.installX5TbsCore(coreVersion, installPriority, filePath,
            object : TbsLoadListener {
                override fun onPrepare() {
                    LoggerHolder.d("x5 onInstallSuccess ")
                    serviceClient?.call(8, true)
                    notifyX5State(4)
                    WeMeetTbs.preInit(AppGlobals.application, true, object : TbsInitListener {
                        override fun onCoreInitFinished() {
                            LoggerHolder.d("onCoreInitFinished")
                        }

                        override fun onViewInitFinished(finish: Boolean) {
                            scope.launch {
                                LoggerHolder.d("install fore preInit result value: $finish")
                                x5InitFinish(finish)
                                CrashReport.putUserData(AppGlobals.application, "X5CoreVersion", "${QbSdk.getTbsVersion(AppGlobals.application)}")
                            }
                        }
                    })
                }

                // Failure records the error code for the later report, then reports code 8 with
                // false and state 5.
                override fun onFailed(errorcode: Int) {
                    LoggerHolder.d("x5 onInstallFailed errorcode: $errorcode")
                    installFinishErrCode = errorcode
                    serviceClient?.call(8, false)
                    notifyX5State(5)
                    // 此次加载失败之后，移除掉本次检测到的文件
                    removeTbsCoreFile(filePath)
                }
            }, privateCdnMode)
    }

    /**
     * Sends a state code to the service as a one-entry map; the codes used here are 4 and 5 for
     * install and 6 and 7 for init. Does nothing if the client is absent.
     */
    fun notifyX5State(state: Int) {
        WebClient.getServiceClient(12)
            ?.call(12, mapOf("x5_state" to state))
    }
}
