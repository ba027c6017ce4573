/*
 * Starts the X5 (TBS) web core and keeps WebViewServiceManager informed of it. initX5CDNHostConfig
 * sets up the error codes and then the X5 environment. When the view finishes initialising, it
 * runs a coroutine on the manager's scope that checks for a core update and reports the result.
 * checkX5CoreNeedUpdate queries the downloader through TbsDownloadListener. That listener passes
 * the download state code on only when a download is needed.
 */
package com.tencent.wemeet.components.webcore.config

import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.app.tbs.TbsDownloadCallback
import com.tencent.wemeet.app.tbs.TbsErrorCodes
import com.tencent.wemeet.app.tbs.TbsInitListener
import com.tencent.wemeet.app.tbs.WeMeetTbsDownloader
import com.tencent.wemeet.components.webcore.preload.WebViewServiceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

object X5CDNHostConfig {

    /**
     *  判断是否需要更新Tbs内核
     */
    internal fun checkX5CoreNeedUpdate(finish: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "checkX5CoreUpdate", null, "X5CDNHostConfig.kt",
            "checkX5CoreNeedUpdate\$webcore_productMainlandRelease", 22)
        // apply returns the downloader, so detailTbs runs only after init and setWifiDetector.
        WeMeetTbsDownloader.apply {
            init()
            // When called from onViewInitFinished, finish is the isX5 value from that callback.
            setWifiDetector(finish)
        }.detailTbs(TbsDownloadListener())
    }

    internal fun initX5CDNHostConfig() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5 cdn host init", null, "X5CDNHostConfig.kt",
            "initX5CDNHostConfig\$webcore_productMainlandRelease", 39)
        // Same pattern: error codes are set up before the X5 environment is initialised.
        TbsErrorCodes.apply {
            init()
        }.initX5Environment(AppGlobals.context(),
            true, object : TbsInitListener {
                override fun onCoreInitFinished() {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "onCoreInitFinished", null, "X5CDNHostConfig.kt",
                        "onCoreInitFinished", 47)
                }

                override fun onViewInitFinished(isX5: Boolean) {
                    // The work is moved onto the manager's coroutine scope, so this callback
                    // returns at once. Inside, the steps run in the order written.
                    WebViewServiceManager.scope().launch {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewInitFinished value: $isX5", null,
                            "X5CDNHostConfig.kt", "invokeSuspend", 51)
                        checkX5CoreNeedUpdate(isX5)
                        WebViewServiceManager.onX5ViewInitFinished(isX5)
                        // Stores the installed core version as a string under "X5CoreVersion" in
                        // crash report user data. This happens whether or not X5 is in use.
                        CrashReport.putUserData(AppGlobals.context(), "X5CoreVersion", QbSdk.getTbsVersion(AppGlobals.context()).toString())
                        // onX5CoreReady is signalled only when isX5 is true. When it is false,
                        // onX5ViewInitFinished(false) is the only notice the manager gets.
                        if (isX5) {
                            WebViewServiceManager.onX5CoreReady()
                        }
                    }
                }
            })
    }

    class TbsDownloadListener : TbsDownloadCallback {
        override fun onNeedDownload(tbsVersion: Int, stateCode: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "WeMeetTbs onNeedDownload tbs version = $tbsVersion downloadType = $stateCode", null,
                "X5CDNHostConfig.kt", "onNeedDownload", 27)
            // Only the state code reaches the manager; the TBS version is just logged.
            WebViewServiceManager.onTbsNeedDownload(stateCode)
        }

        /**
         * Nothing is forwarded to WebViewServiceManager in this case, so the manager hears nothing
         * when no download is needed.
         */
        override fun onNotNeedDownload(tbsVersion: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "no need to download $tbsVersion", null,
                "X5CDNHostConfig.kt", "onNotNeedDownload", 32)
        }
    }

}
