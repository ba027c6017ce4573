/*
 * Sets up the X5 web core and keeps WebViewServiceManager's download state current. First it
 * subscribes to service-client channel 9; the handler reads a "need_update" flag and either starts
 * a silent core download or switches to the default TBS core. It then initializes TBS, and when
 * view init ends it either reports the loaded core version through call 35 or, if init did not
 * finish, starts a non-silent download. DownloadListener copies each downloader callback into
 * WebViewServiceManager's progress, flag and status fields, which is the state the rest of the
 * code shares.
 */
package com.tencent.wemeet.components.webcore.config

import com.tencent.feedback.eup.CrashReport
import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.app.tbs.TbsDownloadListener
import com.tencent.wemeet.app.tbs.TbsInitListener
import com.tencent.wemeet.app.tbs.WeMeetTbsDownloader
import com.tencent.wemeet.app.tbs.WeMeetTbsInitHelper
import com.tencent.wemeet.components.webcore.preload.WebViewServiceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.base.app.BaseSDKContext
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

object X5CDNSpmConfig {

    /**
     * Each callback overwrites the shared download fields, so WebViewServiceManager holds whatever
     * the most recent callback reported.
     */
    class DownloadListener : TbsDownloadListener {
        /**
         * Clears the downloading flag, stores errCode, and sets status 3 and download type 1. It
         * then reruns the CDN host config initialization.
         */
        override fun onStateChanged(errCode: Int) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "webservice download finish, errCode: $errCode", null,
                    "X5CDNSpmConfig.kt", "onDownloadFailed", 91)

            WebViewServiceManager.apply {
                setIsDownloading(false)
                setDownloadErrCode(errCode)
                setDownloadStatus(3)
                setDownloadType(1)
            }

            X5CDNHostConfig.initX5CDNHostConfig()
        }

        /**
         * Sets status 2 and stores the core's type, version, path and private CDN mode. Unlike
         * onStateChanged, it does not rerun the host config.
         */
        override fun onDownloadResult(tbsType: Int, tbsVersion: Int, filePath: String, privateCdnMode: QbSdk.PrivateCDNMode) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                    "webservice download finish,tbsType = $tbsType, tbsVersion = $tbsVersion, filePath = $filePath", null,
                    "X5CDNSpmConfig.kt", "onDownloadSuccess", 84)

            WebViewServiceManager.apply {
                setIsDownloading(false)
                setDownloadStatus(2)
                setDownloadSuccessData(tbsType, tbsVersion, filePath, privateCdnMode)
            }
        }

        override fun onProgress(progress: Int) {
            val tag = LogTag.DEFAULT
            // Progress is logged only in debug builds; the state update below runs on every
            // callback.
            if (BaseSDKContext.isDebug()) {
                LoggerHolder.log(7, tag.name, "webservice download progress: $progress", null,
                        "X5CDNSpmConfig.kt", "onProgress", 77)
            }

            // Every progress callback sets the downloading flag again and moves the status back to
            // 1.
            WebViewServiceManager.apply {
                setDownloadProgress(progress)
                setIsDownloading(true)
                setDownloadStatus(1)
            }
        }
    }

    private fun registerDownloadListener() {
        // 注册监听SPM的下载进度和结果
        WeMeetTbsDownloader.setDownloadListener(3, DownloadListener())
    }

    /**
     * isSilent is passed straight to startDownload. The channel-9 handler passes true, and the
     * failed view-init path passes false.
     */
    private fun x5CoreUpdate(isSilent: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "x5CoreUpdate", null, "X5CDNSpmConfig.kt", "x5CoreUpdate", 66)

        WeMeetTbsDownloader.apply {
            prepare()
            startDownload(isSilent)
        }

        // The listener is registered only after startDownload returns. Each call to this method
        // installs a new DownloadListener under key 3.
        registerDownloadListener()
    }

    fun initX5CDNSPMConfig() {
        // 退订避免重复订阅
        WebViewServiceManager.serviceClient()?.unsubscribe(9)
        WebViewServiceManager.serviceClient()?.subscribe(9) { data ->
            LoggerHolder.log(6, LogTag.DEFAULT.name, "should update x5 core: $data", null,
                    "X5CDNSpmConfig.kt", "invoke", 27)
            // If "need_update" is missing or is not a Boolean, the cast gives null and neither
            // branch runs, so the state stays unchanged.
            val needUpdate = data["need_update"] as? Boolean
            needUpdate?.let {
                if (needUpdate) {
                    x5CoreUpdate(true)
                } else {
                    // 不需要更新时使用默认TBS内核
                    WebViewServiceManager.apply {
                        useDefaultTBSCore()
                        setHasInitHostConfigSuccess(true)
                    }
                }
            }
        }

        // Incognito mode is set before initTBS starts.
        WeMeetTbsInitHelper.setWebIncognitoMode()
        WeMeetTbsInitHelper.initTBS(AppGlobals.getContext(), true,
                object : TbsInitListener {
                    override fun onCoreInitFinished() {
                        LoggerHolder.log(6, LogTag.DEFAULT.name, "onCoreInitFinished", null,
                                "X5CDNSpmConfig.kt", "onCoreInitFinished", 43)
                    }

                    override fun onViewInitFinished(finish: Boolean) {
                        // The work is launched on WebViewServiceManager's coroutine scope rather
                        // than run inside the init callback itself.
                        WebViewServiceManager.scope().launch {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onViewInitFinished value: $finish", null,
                                    "X5CDNSpmConfig.kt", "invokeSuspend", 47)

                            // 设置X5内核版本
                            CrashReport.putUserData(AppGlobals.getContext(), "X5CoreVersion",
                                    QbSdk.getTbsVersion(AppGlobals.getContext()).toString())

                            // When finish is true, the service receives a map like
                            // {"tbs_core_version": version} through call 35. When it is false, a
                            // non-silent core download starts instead.
                            if (finish) {
                                val map = mapOf("tbs_core_version" to QbSdk.getTbsVersion(AppGlobals.getContext()))
                                WebViewServiceManager.serviceClient()?.call(35, map)
                            } else {
                                // X5内核不可用，重新下载X5内核
                                x5CoreUpdate(false)
                            }
                        }
                    }
                }
        )
    }
}
