/*
 * Singleton whose initialiser runs once, on first access, before any preview host is created: it
 * sets the registry mode, starts file logging, installs a logger with assertions off and loads
 * remote themes.
 */
package com.tencent.wemeet.module.chat.remote

import android.util.Log
import com.tencent.wemeet.ipc.RemoteProcessRegistry
import com.tencent.wemeet.sdk.appcommon.ServiceLogger
import com.tencent.wemeet.sdk.appcommon.tools.LoggerInitializer
import com.tencent.wemeet.sdk.theme.AppThemeUtil
import com.tencent.wemeet.sdk.util.log.LoggerWrapper
import com.tencent.wemeet.sdk.wmp.AppPlatformExt
import na.WebKitCallback
import logging.LogSink

object PreviewHostManager {
    init {
        Log.d("preview","preview manager init")
        RemoteProcessRegistry.setMode(3)
        LoggerInitializer.initLog(
            AppPlatformExt.getLogDir(),
            "wemeet_preview"
        );
        val logger: LogSink = ServiceLogger()
        logger.assertionEnabled = false
        LoggerWrapper.setLogger(logger)
        AppThemeUtil.initAppThemeRemote()
    }
    /**
     * Fully qualified so the call reaches the package-level function instead of recursing into
     * this member.
     */
    fun createPreviewHost(callback: (WebKitCallback) -> Unit) =
        com.tencent.wemeet.module.chat.remote.createPreviewHost(callback)

    fun release() {

    }
}
