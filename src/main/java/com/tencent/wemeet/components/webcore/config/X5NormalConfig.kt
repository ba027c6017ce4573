/*
 * Sets up the X5 web core: it subscribes to a backup-download event from the web service client,
 * registers download, install and progress callbacks, then starts environment initialization.
 * These callbacks turn download and install results into numeric states on WebViewServiceManager,
 * and the install result and each progress tick are sent back to the service client. If view
 * initialization does not finish and no download is running, a download is requested, but only
 * after the service client allows it. initX5NormalConfig registers everything before it calls
 * initX5Environment, so a download started from the init path reports into the callbacks.
 */
package com.tencent.wemeet.components.webcore.config

import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.wemeet.app.tbs.TbsErrorCodes
import com.tencent.wemeet.app.tbs.WeMeetTbsInstaller
import com.tencent.wemeet.components.webcore.WebCoreDownloadController
import com.tencent.wemeet.components.webcore.preload.WebViewServiceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.SafeRunner
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

object X5NormalConfig {
    /**
     * Asks the controller to initialize the environment with two callbacks; the second gets
     * whether view init finished and handles it on WebViewServiceManager's coroutine scope.
     */
    private fun initX5Environment() {
        LoggerHolder.e("initX5Environment")
        WebCoreDownloadController.instance.controller().initEnvironment(
            AppGlobals.context,
            {
                LoggerHolder.e("onCoreInitFinished")
            },
            { finish ->
                WebViewServiceManager.coroutineScope().launch {
                    LoggerHolder.e("onViewInitFinished value: $finish")
                    // A download starts only when view init failed and neither
                    // WebViewServiceManager nor TbsDownloader reports a download in progress, so a
                    // second one is not started.
                    if (!finish) {
                        if (!WebViewServiceManager.isDownloading() && !TbsDownloader.isDownloading()) {
                            startX5Download()
                        }
                    }
                    // The flag is stored whether it is true or false, after the download decision.
                    WebViewServiceManager.setViewInitFinished(finish)
                    val packageContext = AppGlobals.context
                    // Adds the installed core version to crash reports on both success and
                    // failure.
                    CrashReport.putUserData(packageContext, "X5CoreVersion", QbSdk.getTbsVersion(packageContext).toString())
                }

            }
        )
    }

    /**
     * Returns early if init already succeeded; otherwise the decision runs in a coroutine because
     * it makes a synchronous call to the service client.
     */
    private fun startX5Download() {
        LoggerHolder.e("startX5Download")
        if (WebViewServiceManager.isInitSuccess()) {
            LoggerHolder.e("init success no need to download")
            return
        }
        WebViewServiceManager.coroutineScope().launch {
            val client = WebClient.getServiceClient(12)
            // Without a service client, no download starts and SafeRunner handles the missing
            // service.
            if (null == client) {
                LoggerHolder.i("no web service")
                SafeRunner.handleMissingService()
                return@launch
            }
            // A null reply skips both pausing and downloading, false pauses the controller's
            // download, and true starts TbsDownloader.
            val tdk = client.callSync(3, null) as Boolean?
            LoggerHolder.e("webservice shouldDownload = $tdk")
            tdk?.let { shouldDownload ->
                if (!shouldDownload) {
                    WebCoreDownloadController.instance.controller().pauseDownload()
                    LoggerHolder.i("not support download now so return!")
                    return@launch
                }
                TbsDownloader.startDownload(AppGlobals.context)
            }
        }
    }

    private fun subscribeBackupDownloadEvent() {
        val client = WebClient.getServiceClient(12)
        if (null == client) {
            LoggerHolder.i("no web service")
            return
        }
        // 防重复订阅
        client.unsubscribe(1)
        // The handler clears both downloading flags, then sets state 2 if "result" is true and 3
        // otherwise; a missing or non-Boolean result counts as false.
        client.subscribe(1) {
            LoggerHolder.e("x5 dynamic res downloaded, val: $it")
            WebViewServiceManager.setDownloading(false)
            val result = it["result"] as? Boolean ?: false
            WebViewServiceManager.setDynamicResDownloading(false)
            if (result) {
                WebViewServiceManager.setState(2)
            } else {
                WebViewServiceManager.setState(3)
            }

            val canInstallLocal = WeMeetTbsInstaller.canInstallLocal()
            LoggerHolder.i("canInstallLocal = $canInstallLocal")
            // Because && short-circuits, the run block and installLocal execute only when result
            // and canInstallLocal are both true; isInstalling then takes installLocal's return
            // value.
            val isInstalling = result && canInstallLocal && run {
                LoggerHolder.e("install x5 use local files")
                // A missing version becomes 0L and a missing path an empty string; the Long
                // version is narrowed with toInt before installing.
                val tbsVersion = it["version"] as? Long ?: 0L
                val filePath = it["tbs_download_path"] as? String ?: ""
                LoggerHolder.e("tbsVersion is $tbsVersion, path: $filePath")
                val ret = WeMeetTbsInstaller.installLocal(AppGlobals.context,
                    tbsVersion.toInt(),
                    filePath,
                    QbSdk.PrivateCDNMode.STANDARD_IMPL)
                LoggerHolder.e("isInstalling = $ret")
                ret
            }
            // When no local install was started, state 8 replaces the 2 or 3 set above.
            if (!isInstalling) {
                WebViewServiceManager.setState(8)
            }
        }
    }

    internal fun initX5NormalConfig() {
        LoggerHolder.e("initX5NormalConfig")
        // 其他需要监听的X5 SDK事件
        subscribeBackupDownloadEvent()
        WebCoreDownloadController.instance.controller().setDownloadCallbacks({ errCode ->
            LoggerHolder.e("webservice download finish, errCode: $errCode")
            WebViewServiceManager.setDownloadErrorCode(errCode)
            WebViewServiceManager.setDownloading(false)
            // Success sets state 2 and a retryable code sets 8; any other code sets 3 only if some
            // progress was recorded, otherwise the state stays as it was.
            when {
                TbsErrorCodes.isSuccess(errCode) -> {
                    WebViewServiceManager.setState(2)
                }
                TbsErrorCodes.isRetryable(errCode) -> {
                    WebViewServiceManager.setState(8)
                }
                else -> {
                    if (WebViewServiceManager.downloadProgress() > 0) {
                        WebViewServiceManager.setState(3)
                    }
                }
            }
            // After any outcome, progress is reset to the fallback value.
            WebViewServiceManager.setDownloadProgress(WebViewServiceManager.fallbackDownloadProgress())
        }, { errorCode ->
            LoggerHolder.e("webservice install finish, errorCode: $errorCode")
            WebViewServiceManager.setInstallErrorCode(errorCode)
            // Install succeeded when the stored code equals installSuccessCode; the result goes to
            // the service client if there is one, and the state becomes 4 or 5.
            val installSuccess = WebViewServiceManager.installErrorCode() == WebViewServiceManager.installSuccessCode();
            val client = WebViewServiceManager.webServiceClient()
            client?.call(10, installSuccess)
            if (installSuccess) {
                WebViewServiceManager.setState(4)
            } else {
                WebViewServiceManager.setState(5)
            }

        }) { progress ->
            if (BaseSDKContext.isDebugMode()) {
                LoggerHolder.d("webservice download progress: $progress")
            }
            // Each tick stores the progress, marks a download as running and sets state 1, then
            // sends the stored progress with download_type 1 to the service client when there is
            // one.
            WebViewServiceManager.setDownloadProgress(progress);
            WebViewServiceManager.setDownloading(true)
            WebViewServiceManager.setState(1)
            val client = WebViewServiceManager.webServiceClient()
            client?.call(14,
                mapOf(
                    "progress" to WebViewServiceManager.downloadProgress(),
                    "download_type" to 1
                ))
        }

        // Environment init runs last, once the subscription and callbacks are in place.
        initX5Environment()
    }
}
