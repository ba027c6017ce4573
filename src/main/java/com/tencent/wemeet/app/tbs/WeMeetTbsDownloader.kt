/*
 * Starts the X5 web core download through a remote service client and passes its progress and
 * outcome to one listener. init must run first: it fetches the client with id 12 and subscribes to
 * events 1 and 8. Without init, serviceClient stays null, so the start request yields false and no
 * events arrive. startX5CoreDownload stores the listener, applies the Wi-Fi and network checks,
 * then asks the service synchronously to begin. Progress and results come back later through the
 * subscriptions, which always read the most recently stored listener.
 */
package com.tencent.wemeet.app.tbs

import com.tencent.smtt.sdk.QbSdk
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.ServiceClient
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object WeMeetTbsDownloader {
    private var serviceClient: ServiceClient? = null
    /**
     * When false, a connection other than Wi-Fi makes startX5CoreDownload report 111 and stop
     * before the general network check.
     */
    var downloadWithoutWifi = false

    fun init() {
        serviceClient = WebClient.getServiceClient(12)
        subscribeEvents()
    }

    var started = false

    private var downloadListener: TbsDownloadListener? = null

    fun getDownloadListener(): TbsDownloadListener? {
        return downloadListener
    }

    fun startX5CoreDownload(downloadType: Int, downloadListener: TbsDownloadListener) {
        // The listener is stored before any check, so it replaces any earlier listener even when
        // this request is then refused.
        WeMeetTbsDownloader.downloadListener = downloadListener
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "downloadWithoutWifi = $downloadWithoutWifi", null,
            "WeMeetTbsDownloader.kt", "startX5CoreDownload", 68
        )

        // Example: with downloadWithoutWifi false on mobile data, the listener gets 111 and
        // nothing starts. With it true, the code goes on to the availability check.
        if (!downloadWithoutWifi && !WeMeetTbs.isWifi(AppGlobals.application)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "not allow mobile download", null,
                "WeMeetTbsDownloader.kt", "startX5CoreDownload", 70
            )
            downloadListener.onStateChanged(111)
            return
        }

        if (!WeMeetTbs.availableNetwork(AppGlobals.application)) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "network is not allow", null,
                "WeMeetTbsDownloader.kt", "startX5CoreDownload", 75
            )
            downloadListener.onStateChanged(111)
            return
        }

        // Only type 1 starts a download. Any other type is logged, and the listener hears nothing.
        if (downloadType == 1) {
            if (!startX5WeMeetCdnDownload()) {
                // The same -100001 code covers a refused start and a missing service client.
                WeMeetTbsDownloader.downloadListener?.onStateChanged(-100001)
            }
        } else {
            LoggerHolder.log(
                1, LogTag.DEFAULT.name, "invalid download type: $downloadType", null,
                "WeMeetTbsDownloader.kt", "startX5CoreDownload", 88
            )
        }
    }

    private fun startX5WeMeetCdnDownload(): Boolean {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "x5 dynamic res start download", null,
            "WeMeetTbsDownloader.kt", "startX5WeMeetCdnDownload", 103
        )

        // A null client, a null reply or a reply that is not a Boolean all become false.
        val startResult = serviceClient?.callSync(11, null) as? Boolean ?: false
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "startResult = $startResult", null,
            "WeMeetTbsDownloader.kt", "startX5WeMeetCdnDownload", 109
        )

        return startResult
    }

    private fun subscribeEvents() {
        serviceClient?.apply {
            // Any earlier subscription to event 1 is cleared before this handler is added; event 8
            // below follows the same pattern.
            unsubscribe(1)
            subscribe(1) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "x5 download progress : $it", null,
                    "WeMeetTbsDownloader.kt", "invoke", 43
                )
                val progress = it["progress"] as Long
                // The Long progress value is narrowed to Int for the listener.
                downloadListener?.onProgress(progress.toInt())
            }
            unsubscribe(8)
            subscribe(8) {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "x5 wemeet cdn res downloaded, val: $it", null,
                    "WeMeetTbsDownloader.kt", "invoke", 51
                )
                // Missing keys fall back to result false, version 0 and an empty path. A false
                // result reports -100001, the same code as a failed start.
                val result = it["result"] as? Boolean ?: false
                val version = it["version"] as? Long ?: 0L
                val downloadFilePath = it["tbs_download_path"] as? String ?: ""
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "downloadFilePath = $downloadFilePath", null,
                    "WeMeetTbsDownloader.kt", "invoke", 56
                )
                if (result) {
                    downloadListener?.onDownloadResult(
                        1, version.toInt(), downloadFilePath, QbSdk.PrivateCDNMode.STANDARD_IMPL
                    )
                } else {
                    downloadListener?.onStateChanged(-100001)
                }
            }
        }
    }
}
