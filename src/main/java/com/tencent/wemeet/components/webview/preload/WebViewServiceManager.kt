/*
 * Drives the lifecycle of the TBS/X5 web core (initialization, core download and install, and a
 * fallback download) and mirrors each step to a remote service client obtained from
 * WebClient.getServiceClient(12). updateX5Config is the entry point: on an IO coroutine it reads
 * switches from the service, applies download limits, subscribes to service events, then either
 * initializes at once or waits for a lazy-init event. initX5Config picks the CDN path or the
 * normal path, and both paths end in onX5InitFinish, which reports status, posts X5InitFinishEvent
 * and sets the finished flag. The error codes, progress and flags kept in the object are shared by
 * the SDK callbacks and are sent together by reportInitStatus. Several null service replies end
 * the process through ProcessUtil.killSelf.
 */
package com.tencent.wemeet.components.webview.preload

import android.os.Bundle
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.wemeet.app.tbs.TbsCoreInstaller
import com.tencent.wemeet.app.tbs.TbsDownloadCallback
import com.tencent.wemeet.app.tbs.TbsHelper
import com.tencent.wemeet.app.tbs.TbsInitCallback
import com.tencent.wemeet.app.tbs.TbsInstallCallback
import com.tencent.wemeet.app.tbs.TbsNeedDownloadCallback
import com.tencent.wemeet.app.tbs.WeMeetTbsDownloader
import com.tencent.wemeet.components.webview.X5CoreController
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag.Companion.DEFAULT
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import preference.PreferenceStore
import bus.EventBus
import app.x5.X5InitFinishEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object WebViewServiceManager {

    /**
     * Client cached by updateX5Config and initX5Config for their own calls and for the download
     * and install callbacks; the notify and report helpers fetch a new client on every call
     * instead.
     */
    private var webService: ServiceClient? = null

    // 成功码
    private val successCode = 200

    /**
     * Set to true only when onX5InitFinish receives true, and never reset. It blocks repeat
     * initialization and both download fallbacks.
     */
    private var x5InitFinished = false

    /**
     * Marks the three reported values below as "not set yet"; reportInitStatus sends -10001 as is
     * when no callback has written a real value.
     */
    private val invalidProgress = -10001

    private var downloadFinishErrCode = invalidProgress

    private var installFinishErrCode = invalidProgress

    private var downloadProgress = invalidProgress

    // x5 backup 动态资源机制是否启动
    private var x5BackupDownloading = false

    /**
     * x5初始化回调方式
     */
    private var x5InitWay = -1

    /**
     * IO-dispatched scope that is never cancelled; SDK callbacks hop onto it before doing blocking
     * service calls or preference writes.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    fun updateX5Config() {
        LoggerHolder.i(DEFAULT, "updateX5Config")
        // The service replies below come from callSync, so the whole sequence stays on the IO
        // scope rather than the caller's thread.
        scope.launch {
            TbsHelper.initialize(AppGlobals.getAppContext())
            PreferenceStore.putString(AppGlobals.getAppContext(), "TbsSdkVersion", QbSdk.getTbsSdkVersion().toString())
            webService = WebClient.getServiceClient(12)
            if (webService == null) {
                LoggerHolder.e(DEFAULT, "webviewService is null so return and kill self")
                ProcessUtil.killSelf()
                return@launch
            }
            LoggerHolder.i(DEFAULT, "web: WebViewServiceManager webviewService is $webService")
            // A null reply ends the process. A false reply disables the core download before the
            // download limits and subscriptions are set up.
            val enable = webService?.callSync(0, null) as Boolean?
            if (enable == null) {
                LoggerHolder.i(DEFAULT, "enable is null")
                ProcessUtil.killSelf()
                return@launch
            }
            if (!enable) {
                // 服务端未放开后台下载弹窗，预先暂停腾讯x5的下载任务
                X5CoreController.getInstance().disableDownload()
            }
            // Order matters: setX5DownloadLimit may end the process, and subscribeEvent registers
            // the event 7 handler that lazy mode depends on.
            setX5DownloadLimit()
            subscribeEvent()
            // Example: no config map, or x5_init_mode 1, starts init now; x5_init_mode 0 leaves
            // init to the event 7 handler registered in subscribeEvent.
            val loadConfig = webService?.callSync(24, null) as HashMap<*, *>?
            LoggerHolder.i(DEFAULT, "loadConfig = $loadConfig")
            // 0：懒加载  1：全预加载
            if (loadConfig == null || (loadConfig["x5_init_mode"] as Long).toInt() == 1) {
                initX5Config()
            }
        }
    }

    /**
     * Can run both from updateX5Config and from the lazy-init event, so it re-fetches the client
     * and returns early once a successful init is recorded.
     */
    fun initX5Config() {
        LoggerHolder.i(DEFAULT, "initX5Config")
        if (x5InitFinished) {
            LoggerHolder.i(DEFAULT, "x5 init success no need init again!")
            return
        }
        scope.launch {
            webService = WebClient.getServiceClient(12)
            if (webService == null) {
                LoggerHolder.e(DEFAULT, "webviewService is null so return!")
                return@launch
            }
            val loadConfig = webService?.callSync(24, null) as HashMap<*, *>?
            LoggerHolder.i(DEFAULT, "loadConfig = $loadConfig")
            // 服务端允许时才初始化x5
            if (loadConfig == null || loadConfig["x5_can_init"] as Boolean) {
                val x5InitWayResult = webService?.callSync(21, null)
                // The init way must come back as a Long. For example, 1L selects the CDN path,
                // while 0L or any other value selects the normal path.
                if (x5InitWayResult == null || x5InitWayResult !is Long) {
                    LoggerHolder.e(DEFAULT, "x5InitWayResult == null or type is error!")
                    return@launch
                }
                x5InitWay = x5InitWayResult.toInt()
                LoggerHolder.i(DEFAULT, "x5InitWay = $x5InitWayResult")
                if (x5InitWay == 1) {
                    // 操作cdn缓存模式
                    initX5CDNHostConfig()
                } else {
                    initX5NormalConfig()
                }
            }
        }
    }

    /**
     * x5 cdn 缓存初始化方案
     */
    private fun initX5CDNHostConfig() {
        LoggerHolder.i(DEFAULT, "x5 cdn host init")
        TbsHelper.initCdnHost()
        // The value passed to onViewInitFinished is handed to checkX5CoreNeedUpdate as
        // isTriggerInstall before the finish handling, so a needed core download starts from this
        // path.
        TbsHelper.preInit(
            AppGlobals.getAppContext(),
            false,
            object : TbsInitCallback {
                override fun onCoreInitFinished() {
                    LoggerHolder.i(DEFAULT, "onCoreInitFinished")
                }

                override fun onViewInitFinished(value: Boolean) {
                    scope.launch {
                        LoggerHolder.i(DEFAULT, "onViewInitFinished value: $value")
                        checkX5CoreNeedUpdate(value)
                        onX5InitFinish(value)
                        PreferenceStore.putString(AppGlobals.getAppContext(), "X5CoreVersion", QbSdk.getTbsVersion(AppGlobals.getAppContext()).toString())
                    }
                }
            }
        )
    }

    /**
     * x5 standard模式初始化
     */
    private fun initX5NormalConfig() {
        LoggerHolder.i(DEFAULT, "initX5NormalConfig")
        subscribeBackupDownloadEvent()
        // Registers three listeners: download finished, install finished, and download progress.
        // They run before initX5Environment so that a download started by environment init reports
        // through them.
        X5CoreController.getInstance().setDownloadListeners({ errCode ->
            LoggerHolder.i(DEFAULT, "webservice download finish, errCode: $errCode")
            downloadFinishErrCode = errCode
            notifyDownloading(false)
            // Branch order decides the state. Latest core sends 2, preload core sends 8, and
            // anything else is a failure. Example: a failure after progress 40 sends 3, then a
            // backup download is tried; if scheduling fails, 8 follows.
            when {
                TbsHelper.isAlreadyLatest(errCode) -> {
                    // 已经是最新版
                    notifyX5State(2)
                }
                TbsHelper.isUsingPreloadCore(errCode) -> {
                    // 使用内置core
                    notifyX5State(8)
                }
                else -> {
                    // 下载失败或者断网
                    if (downloadProgress > 0) {
                        notifyX5State(3)
                    }
                    val downloadState = startX5BackupDownload()
                    LoggerHolder.i(DEFAULT, "back up download start result = $downloadState")
                    if (!downloadState) {
                        notifyX5State(8)
                    }
                }
            }
            // Resets progress after every finish, so a later failure with no progress event skips
            // state 3.
            downloadProgress = invalidProgress
        }, { value ->
            LoggerHolder.i(DEFAULT, "webservice install finish, errorCode: $value")
            installFinishErrCode = value
            // Only an install code of exactly 200 counts as success; any other value is reported
            // to the service as false and sends state 5.
            val status = installFinishErrCode == successCode
            webService?.call(10, status)
            if (status) {
                notifyX5State(4)
            } else {
                notifyX5State(5)
            }
        }, value@{ progress ->
            if (BaseSDKContext.isDebug()) {
                LoggerHolder.v(DEFAULT, "webservice download progress: $progress")
            }
            // Besides the state and loading notices, the normal path forwards each progress value
            // to the service with download_type 1.
            downloadProgress = progress
            notifyDownloading(true)
            // 通知服务端下载中
            notifyX5State(1)
            // 上报下载进度
            webService?.call(
                14,
                mapOf(
                    "progress" to downloadProgress,
                    "download_type" to 1
                )
            )
        })
        // Environment init is started last, once the listeners and the backup-result subscription
        // are in place.
        initX5Environment()
    }

    /**
     * @description x5内核安装
     */
    private fun installX5Core(tbsType: Int, tbsVersion: Int, message: String) {
        LoggerHolder.i(DEFAULT, "filePath = $message")
        // On success the core is preinitialized again with true. Its view-init result goes
        // straight to onX5InitFinish without checkX5CoreNeedUpdate, so an install does not start
        // another update check.
        TbsCoreInstaller.install(
            tbsType,
            tbsVersion,
            message,
            object : TbsInstallCallback {
                override fun onInstallSuccess() {
                    LoggerHolder.i(DEFAULT, "x5 onInstallSuccess ")
                    installFinishErrCode = successCode
                    webService?.call(10, true)
                    notifyX5State(4)
                    TbsHelper.preInit(AppGlobals.getAppContext(), true, object : TbsInitCallback {
                        override fun onCoreInitFinished() {
                            LoggerHolder.i(DEFAULT, "onCoreInitFinished")
                        }

                        override fun onViewInitFinished(value: Boolean) {
                            scope.launch {
                                LoggerHolder.i(DEFAULT, "install fore preInit result value: $value")
                                onX5InitFinish(value)
                                PreferenceStore.putString(AppGlobals.getAppContext(), "X5CoreVersion", QbSdk.getTbsVersion(AppGlobals.getAppContext()).toString())
                            }
                        }
                    })
                }

                override fun onInstallFailed(errorCode: Int) {
                    LoggerHolder.i(DEFAULT, "x5 onInstallFailed errorcode: $errorCode")
                    installFinishErrCode = errorCode
                    webService?.call(10, false)
                    notifyX5State(5)
                }
            }
        )
    }

    /**
     * 检查是不是需要更新
     * isTriggerInstall: 初始化回调是否第一时间触发了X5安装
     */
    private fun checkX5CoreNeedUpdate(isTriggerInstall: Boolean) {
        LoggerHolder.i(DEFAULT, "checkX5CoreUpdate")
        // prepare runs before the trigger flag and the check. A needed download passes its type on
        // to startX5CoreDownload, which leads to installX5Core when the download succeeds.
        WeMeetTbsDownloader.prepare()
        WeMeetTbsDownloader.setTriggerInstall(isTriggerInstall)
        WeMeetTbsDownloader.checkNeedDownload(object : TbsNeedDownloadCallback {
            override fun onNeedDownload(mTbsVersion: Int, tbsDowlloadType: Int) {
                LoggerHolder.i(DEFAULT, "WeMeetTbs onNeedDownload tbs version = $mTbsVersion downloadType = $tbsDowlloadType")
                startX5CoreDownload(tbsDowlloadType)
            }

            override fun onNotNeedDownload(mTbsVersion: Int) {
                LoggerHolder.i(DEFAULT, "no need to download $mTbsVersion")
            }
        })
    }

    /**
     * @description 开启关闭数据账户
     */
    private fun setX5DownloadLimit() {
        // The service reply decides whether both the controller and the downloader may download
        // without Wi-Fi; the network check is only logged.
        val withoutWifiEnable = webService?.callSync(2, null) as Boolean?
        val isAvailableNetwork = TbsHelper.isNetworkAvailable(AppGlobals.getAppContext())
        LoggerHolder.i(DEFAULT, "isAvailableNetwork = $isAvailableNetwork")
        LoggerHolder.i(DEFAULT, "webservice withoutWifiEnable = $withoutWifiEnable")
        // A null reply is handled like the other null replies in updateX5Config, and the process
        // is killed.
        if (withoutWifiEnable == null) {
            LoggerHolder.i(DEFAULT, "withoutWifiEnable is null")
            ProcessUtil.killSelf()
            return
        }
        if (withoutWifiEnable) {
            X5CoreController.getInstance().setDownloadWithoutWifi(true)
            WeMeetTbsDownloader.setDownloadWithoutWifi(true)
        } else {
            X5CoreController.getInstance().setDownloadWithoutWifi(false)
            WeMeetTbsDownloader.setDownloadWithoutWifi(false)
        }
    }

    private fun subscribeEvent() {
        val webView = WebClient.getServiceClient(12)
        if (webView == null) {
            LoggerHolder.e(DEFAULT, "no web service")
            return
        }
        // Each subscription is removed before it is added again, so repeated updateX5Config runs
        // do not stack handlers on event 0 or 7.
        webView.unsubscribe(0)
        webView.subscribe(0) { events ->
            // webview 下载状态变化
            val ifNeedPause = !(events["should_download"] as Boolean)
            LoggerHolder.i(DEFAULT, "webservice ifNeedPause = $ifNeedPause")
            if (ifNeedPause) {
                X5CoreController.getInstance().pauseDownload()
            } else {
                if (TbsDownloader.isDownloading()) {
                    LoggerHolder.i(DEFAULT, "is downloading no need to resume")
                } else {
                    LoggerHolder.i(DEFAULT, "resume download")
                    X5CoreController.getInstance().resumeDownload()
                }
            }
        }
        webView.unsubscribe(7)
        webView.subscribe(7) { events ->
            LoggerHolder.i(DEFAULT, "webservice x5 lazy init, $events")
            // Lazy-init trigger; initX5Config ignores it once init has already succeeded.
            if (events["x5_can_init"] as Boolean) {
                initX5Config()
            }
        }
    }

    /**
     * @description:初始化x5内核
     */
    fun initX5Environment() {
        LoggerHolder.i(DEFAULT, "initX5Environment")
        X5CoreController.getInstance().initEnvironment(
            context = AppGlobals.getAppContext(),
            coreInit = {
                LoggerHolder.i(DEFAULT, "onCoreInitFinished")
            },
            viewInit = { value ->
                scope.launch {
                    LoggerHolder.i(DEFAULT, "onViewInitFinished value: $value")
                    // A failed view init with no backup or TBS download running triggers the
                    // fallback download. onX5InitFinish still runs with false, so the failure is
                    // reported either way.
                    if (!value && !x5BackupDownloading && !TbsDownloader.isDownloading()) {
                        // 初始化失败且没有下载任务时，补一次下载
                        startX5Download()
                    }
                    onX5InitFinish(value)
                    PreferenceStore.putString(AppGlobals.getAppContext(), "X5CoreVersion", QbSdk.getTbsVersion(AppGlobals.getAppContext()).toString())
                }
            }
        )
    }

    // 下载更新wemeet内核
    private fun startX5CoreDownload(downloadFileType: Int) {
        LoggerHolder.i(DEFAULT, "startX5CoreDownload downloadType = $downloadFileType")
        // Download driven by WeMeetTbsDownloader, used after checkX5CoreNeedUpdate. Unlike the
        // normal path, its progress is not forwarded with call 14.
        WeMeetTbsDownloader.startDownload(
            downloadFileType,
            object : TbsDownloadCallback {
                override fun onDownloadSuccess(tbsType: Int, tbsVersion: Int, filePath: String) {
                    LoggerHolder.i(DEFAULT, "webservice download finish,tbsType = $tbsType, tbsVersion = $tbsVersion, filePath = $filePath")
                    notifyDownloading(false)
                    notifyX5State(2)
                    // Success sends state 2 before the install, and installX5Core then sends 4 or
                    // 5.
                    installX5Core(tbsType, tbsVersion, filePath)
                }

                override fun onDownloadFailed(errCode: Int) {
                    LoggerHolder.i(DEFAULT, "webservice download finish, errCode: $errCode")
                    notifyDownloading(false)
                    // Stores the failure code so that the next reportInitStatus carries it.
                    downloadFinishErrCode = errCode
                    notifyX5State(3)
                }

                override fun onProgress(progress: Int) {
                    if (BaseSDKContext.isDebug()) {
                        LoggerHolder.v(DEFAULT, "webservice download progress: $progress")
                    }
                    downloadProgress = progress
                    notifyDownloading(true)
                    notifyX5State(1)
                }
            }
        )
    }

    // 首次初始化x5失败的兜底下载
    private fun startX5Download() {
        LoggerHolder.i(DEFAULT, "startX5Download")
        // Skipped once init has succeeded. A missing client ends the process, a null reply stops
        // quietly, false pauses the download, and true starts a TBS download.
        if (x5InitFinished) {
            LoggerHolder.i(DEFAULT, "init success no need to download")
            return
        }
        scope.launch {
            val res = WebClient.getServiceClient(12)
            if (res == null) {
                LoggerHolder.e(DEFAULT, "no web service")
                ProcessUtil.killSelf()
                return@launch
            }
            val shouldDownload = res.callSync(3, null) as Boolean?
            LoggerHolder.i(DEFAULT, "webservice shouldDownload = $shouldDownload")
            if (shouldDownload == null) {
                return@launch
            }
            if (!shouldDownload) {
                X5CoreController.getInstance().pauseDownload()
                LoggerHolder.e(DEFAULT, "not support download now so return!")
                return@launch
            }
            TbsDownloader.startDownload(AppGlobals.getAppContext())
        }
    }

    // 监听兜底下载结果
    private fun subscribeBackupDownloadEvent() {
        // Handles the service's result for the backup download that startX5BackupDownload
        // scheduled.
        val serviceClient = WebClient.getServiceClient(12)
        if (serviceClient == null) {
            LoggerHolder.e(DEFAULT, "no web service")
            return
        }
        serviceClient.unsubscribe(1)
        serviceClient.subscribe(1) { value ->
            LoggerHolder.i(DEFAULT, "x5 dynamic res downloaded, val: $value")
            notifyDownloading(false)
            // A missing or non-Boolean result counts as failure. Clearing the flag lets
            // startX5BackupDownload schedule another backup later.
            val success = (value["result"] as? Boolean) ?: false
            x5BackupDownloading = false
            if (success) {
                notifyX5State(2)
            } else {
                notifyX5State(3)
            }
            // 检查是否能用本地文件去安装最新x5内核(即下载成功就不需要调用腾讯接口安装了)
            var isInstalling = false
            val canInstallLocal = TbsCoreInstaller.canInstallLocal()
            LoggerHolder.e(DEFAULT, "canInstallLocal = $canInstallLocal")
            // A local install is tried only on success when local install is possible. A missing
            // version becomes 0 and a missing path becomes an empty string.
            if (success && canInstallLocal) {
                LoggerHolder.i(DEFAULT, "install x5 use local files")
                val tbsVersion = (value["version"] as? Long) ?: 0L
                val path = value["tbs_download_path"] as? String ?: ""
                LoggerHolder.i(DEFAULT, "tbsVersion is $tbsVersion, path: $path")
                isInstalling = TbsCoreInstaller.installLocal(AppGlobals.getAppContext(), tbsVersion.toInt(), path)
                LoggerHolder.i(DEFAULT, "isInstalling = $isInstalling")
            }
            // State 8 follows whenever no local install started. Example: result true but
            // canInstallLocal false sends 2 and then 8.
            if (!isInstalling) {
                notifyX5State(8)
            }
        }
    }

    // 是否复用时间内(本次运行)成功下载过动态资源，防止重复下载
    private fun startX5BackupDownload(): Boolean {
        // Returns true when a backup is already scheduled or is newly scheduled. It returns false
        // after a finished init, a missing client (after ending the process), or a reply that is
        // not true, and the caller then sends state 8.
        if (x5InitFinished) {
            LoggerHolder.i(DEFAULT, "mX5InitFinish true no need to start backup download!")
            return false
        }
        LoggerHolder.i(DEFAULT, "startX5BackupDownload")
        val res = WebClient.getServiceClient(12) ?: run {
            LoggerHolder.e(DEFAULT, "no web service")
            // Service接口调用失败，直接杀进程
            ProcessUtil.killSelf()
            return false
        }
        if (x5BackupDownloading) {
            // 只要计划过了就不再重复规划
            return true
        }
        if (!x5BackupDownloading) {
            LoggerHolder.i(DEFAULT, "x5 dynamic res start download")
            // 不强制下载动态资源
            val downloadScheduled = res.callSync(
                13,
                mapOf("force_download" to false)
            ) as? Boolean ?: false
            if (downloadScheduled) {
                notifyDownloading(true)
                x5BackupDownloading = true
                return true
            }
            return false
        }
        return false
    }

    // 一切的x5初始化完毕
    private fun onX5InitFinish(value: Boolean) {
        // Runs on both success and failure. Status is reported first, so the snapshot holds the
        // codes from before the finish state is sent. On failure the flag stays false, which keeps
        // the init and fallback paths open.
        LoggerHolder.i(DEFAULT, "install preInit $value")
        reportInitStatus(value)
        // 初始化完成后恢复预加载
        WebAccelerator.setPreloadEnabled(true)
        EventBus.getDefault().post(X5InitFinishEvent(value))
        if (value) {
            x5InitFinished = true
            notifyX5State(6)
        } else {
            notifyX5State(7)
        }
        setAcceleratorMode()
    }

    private fun setAcceleratorMode() {
        // Sends a fixed accelerator mode to WebAccelerator after every init finish.
        val bundle = Bundle()
        bundle.putInt("_accelerator_mode_", 3)
        WebAccelerator.setConfig(bundle)
    }

    private fun notifyX5State(state: Int) {
        // Fetches the client on each call; if it is absent, the state is dropped without a log.
        val webService = WebClient.getServiceClient(12)
        webService?.call(
            16,
            mapOf("x5_state" to state)
        )
    }

    // 开启、关闭loading
    private fun notifyDownloading(downloading: Boolean) {
        // Loading on or off is sent as a bare Boolean under call 9, and it is dropped if the
        // client is absent.
        WebClient.getServiceClient(12)?.call(
            9,
            downloading
        )
    }

    private fun reportInitStatus(isFinish: Boolean) {
        LoggerHolder.i(DEFAULT, "tbs sdk version = ${QbSdk.getTbsSdkVersion()}")
        LoggerHolder.i(DEFAULT, "tbs_version  = ${QbSdk.getTbsVersion(AppGlobals.getAppContext())}")
        // Snapshot of the shared codes and progress together with the init result. A value still
        // at -10001 means that step never reported.
        val param = mutableMapOf<String, Any>(
            "download_finish_err_code" to downloadFinishErrCode,
            "install_finish_err_code" to installFinishErrCode,
            "download_progress" to downloadProgress,
            "init_finish" to isFinish,
            "x5_init_way" to x5InitWay,
            "tbs_sdk_version" to QbSdk.getTbsSdkVersion(),
            "tbs_version" to QbSdk.getTbsVersion(AppGlobals.getAppContext())
        )
        // The map is mutable, so appendReportInfo can add entries before the map is sent with call
        // 1.
        TbsHelper.appendReportInfo(param)
        val x5Service = WebClient.getServiceClient(12)
        x5Service?.call(1, param)
    }
}
