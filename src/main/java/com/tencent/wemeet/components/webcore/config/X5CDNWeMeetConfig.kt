/*
 * Sets up the X5 web core: it subscribes to an update notice from the web view service client,
 * switches the TBS SDK to the private CDN, pre-initialises it, and reports the loaded core version
 * back to the client. When the notice asks for an update, control runs from the subscription
 * callback into a coroutine on WebViewServiceManager.scope, then through x5CoreUpdate and
 * startDownload into DownloadListener. The listener writes shared fields on WebViewServiceManager
 * before calling notifyX5State, so the stored value is already set when the state change is
 * announced.
 */
package com.tencent.wemeet.components.webcore.config

import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.app.tbs.TbsDownloadListener
import com.tencent.wemeet.app.tbs.TbsInitListener
import com.tencent.wemeet.app.tbs.WeMeetTbs
import com.tencent.wemeet.app.tbs.WeMeetTbsDownloader
import com.tencent.wemeet.components.webcore.preload.WebViewServiceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

/**
 * 本配置类为WeMeet 内部内网CDN 地址配置
 */

object X5CDNWeMeetConfig {
    fun initX5CDNWeMeetConfig() {
        // Removes any handler for this id before subscribing again, so calling this method twice
        // does not leave two handlers.
        WebViewServiceManager.serviceClient?.unsubscribe(7)
        WebViewServiceManager.serviceClient?.subscribe(7) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "should update x5 core: $it", null, "X5CDNWeMeetConfig.kt", "invoke", 22)
            // If "need_update" is absent or not a Boolean, the cast yields null, the run block is
            // skipped and nothing is done.
            val needUpdate = it["need_update"] as? Boolean
            needUpdate?.run {
                // A TBS version above 0 means a core is already installed; this is read before
                // launching the coroutine.
                val isX5InitFinished = QbSdk.getTbsVersion(AppGlobals.application) > 0
                WebViewServiceManager.scope.launch {
                    if (needUpdate) {
                        x5CoreUpdate(isX5InitFinished)
                    } else {
                        WebViewServiceManager.x5InitFinish(isX5InitFinished)
                    }
                }
            }
        }
        /**
         * 使用内网CDN地址
         */
        WeMeetTbs.usePrivateCdn()

        // The private CDN is selected above, before pre-initialisation starts.
        WeMeetTbs.preInit(AppGlobals.application, false, object : TbsInitListener {
            override fun onCoreInitFinished() {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onCoreInitFinished", null, "X5CDNWeMeetConfig.kt", "onCoreInitFinished", 40)
            }

            override fun onViewInitFinished(finish: Boolean) {
                WebViewServiceManager.scope.launch {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewInitFinished value: ${finish}", null, "X5CDNWeMeetConfig.kt", "invokeSuspend", 44)
                    // Stores the installed core version in crash report user data under
                    // X5CoreVersion.
                    CrashReport.putUserData(AppGlobals.application, "X5CoreVersion", QbSdk.getTbsVersion(AppGlobals.application).toString())

                    // Both the core version and the SDK version are passed to the service client
                    // in one map.
                    val coreVersionParams = mapOf(
                        "tbs_core_version" to QbSdk.getTbsVersion(AppGlobals.application),
                        "tbs_sdk_version" to QbSdk.getTbsSdkVersion()
                    )
                    WebViewServiceManager.serviceClient?.call(28, coreVersionParams)
                }
            }
        })
    }


    private fun x5CoreUpdate(can: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5CoreUpdate", null, "X5CDNWeMeetConfig.kt", "x5CoreUpdate", 60)
        WeMeetTbsDownloader.init()
        // Records whether a core was already installed when the update was requested.
        WeMeetTbsDownloader.started = can
        startDownload()
    }

    private fun startDownload() {
        WeMeetTbsDownloader.startX5CoreDownload(
            1,
            DownloadListener()
        )
    }

    /**
     * Passes download callbacks on to WebViewServiceManager. Each callback sets its state code
     * only after storing the progress or error value.
     */
    internal class DownloadListener : TbsDownloadListener {
        override fun onStateChanged(errCode: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice download finish, errCode: $errCode", null, "X5CDNWeMeetConfig.kt", "onDownloadFailed", 83)
            WebViewServiceManager.downloadFinishErrCode = errCode
            WebViewServiceManager.notifyX5State(3)
        }

        override fun onDownloadResult(
            tbsType: Int,
            tbsVersion: Int,
            filePath: String,
            privateCdnMode: QbSdk.PrivateCDNMode
        ) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice download finish,tbsType = $tbsType, tbsVersion = $tbsVersion, filePath = $filePath", null, "X5CDNWeMeetConfig.kt", "onDownloadSuccess", 77)
            WebViewServiceManager.notifyX5State(2)
            // Installs the file from the path the downloader reports, using the CDN mode it
            // returned.
            WebViewServiceManager.installX5Core( tbsType, tbsVersion, filePath, privateCdnMode)
        }

        override fun onProgress(progress: Int) {
            WebViewServiceManager.downloadProgress = progress
            WebViewServiceManager.notifyX5State(1)

        }

    }
}
