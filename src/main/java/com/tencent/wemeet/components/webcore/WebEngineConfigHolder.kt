package com.tencent.wemeet.components.webcore

import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader

/**
 * Holds the web engine's download settings that the web process applies once the main process
 * has answered: whether the X5 core may be fetched off Wi-Fi, and stopping its download when the
 * service does not allow it.
 */
object WebEngineConfigHolder {
    val config = WebEngineConfig()

    class WebEngineConfig {
        fun setDownloadWithoutWifi(enable: Boolean) {
            QbSdk.setDownloadWithoutWifi(enable)
        }

        fun disableX5() {
            TbsDownloader.stopDownload()
        }
    }
}
