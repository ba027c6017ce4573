/*
 * Installs an X5 core from a local file and passes the outcome to a TbsLoadListener.
 * installX5TbsCore stores the listener in the shared callback field and registers it with QbSdk
 * through TbsListenerAdapter before any install starts. The local install then runs through
 * X5InstallDownloader, whose finish and failure hooks read that same field. Only tbsType 1 starts
 * an install, and only when no install or download is already under way.
 */
package com.tencent.wemeet.app.tbs

import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import com.tencent.smtt.sdk.X5Downloader
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File

object TbsInstaller {
    /**
     * Set by installX5TbsCore and read by callInstallLocalTbsCore and X5InstallDownloader; it
     * stays null until the first installX5TbsCore call, and each later call replaces it.
     */
    private var callback: TbsLoadListener? = null

    private fun setListener(listener: TbsLoadListener) {
        QbSdk.setTbsListener(TbsListenerAdapter(listener))
    }

    /**
     * 调用本地TBS内核，提供离线使用的方式
     */
    fun callInstallLocalTbsCore(
        context: Context,
        tbsVersion: Int,
        path: String,
        privateCDNMode: QbSdk.PrivateCDNMode
    ): Boolean {
        val tbsFile = File(path)
        LoggerHolder.d(LogTag.DEFAULT, "tbsVersion is $tbsVersion, exists: ${tbsFile.exists()}, path: $path")
        // The file must exist and the version must be positive. For example, version 0 or a
        // missing path skips the install and reports the core-init code instead. If no
        // installX5TbsCore call has set callback yet, that failure is not reported and the method
        // only returns false.
        if (tbsFile.exists() && tbsVersion > 0) {
            LoggerHolder.d(LogTag.DEFAULT, "start install local tbs core, privateCdnMode: $privateCDNMode")
            X5InstallDownloader(context, privateCDNMode).apply {
                setTargetX5Version(tbsVersion)
                installX5(tbsFile, false)
            }
            // True means the install was started here; its result arrives through onFinished or
            // onFailed of X5InstallDownloader.
            return true
        }
        callback?.onFailed(TbsConstants.getCoreInitCode())
        return false
    }
    
    /**
     * False while QbSdk reports an install in progress or TbsDownloader reports a download, so a
     * second install is not started on top of either.
     */
    fun canInstall(): Boolean = !QbSdk.getTBSInstalling() && !TbsDownloader.isDownloading()

    /**
     * 安装TBS内核
     */
    fun installX5TbsCore(tbsType: Int, tbsVersion: Int, filePath: String, callback: TbsLoadListener, privateCDNMode: QbSdk.PrivateCDNMode) {
        LoggerHolder.d(LogTag.DEFAULT, "install $tbsType, version = $tbsVersion, file = $filePath" )

        this.callback = callback
        setListener(callback)

        var installEnable = false
        // Only type 1 is handled. Any other type is only logged, and the listener gets no
        // callback, even though it has already been stored and registered above.
        when (tbsType) {
            1 -> {
                installEnable = canInstall()
                LoggerHolder.d(LogTag.DEFAULT, "canInstall = $installEnable")
                if (installEnable) {
                    callInstallLocalTbsCore(AppGlobals.application, tbsVersion, filePath, privateCDNMode)
                } else {
                    callback.onFailed(TbsConstants.getCoreInitCode())
                }
            }
            else -> {
                LoggerHolder.e(LogTag.DEFAULT, "invalid tbs type: $tbsType")
            }
        }
    }

    private class X5InstallDownloader(context: Context?, privateCDNMode: QbSdk.PrivateCDNMode?) :
        X5Downloader(context, privateCDNMode) {
        override fun onFinished() {
            LoggerHolder.d(LogTag.DEFAULT, "install finished")
            callback?.onPrepare()
        }

        override fun onFailed(code: Int, msg: String) {
            LoggerHolder.d(LogTag.DEFAULT, "install failed")
            callback?.onFailed(code)
        }
    }

    private class TbsListenerAdapter(private val listener: TbsLoadListener) : TbsListener {
        override fun onInstallFinish(installCode: Int) {
            LoggerHolder.d(LogTag.DEFAULT, "onInstallFinish $installCode")
            // Only a code equal to TbsConstants.getHttpOkCode() counts as success; every other
            // install code is passed to onFailed unchanged.
            if (TbsConstants.getHttpOkCode() == installCode) {
                listener.onPrepare()
            } else {
                listener.onFailed(installCode)
            }
        }

        override fun onDownloadProgress(downloadPercent: Int) {
        }

        override fun onDownloadFinish(downloadCode: Int) {
        }
    }
}
