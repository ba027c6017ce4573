/*
 * Runs the patch work in its own service process. onCreate sets up file logging in the app log
 * directory under apk_patch, installs a ServiceLogger with assertions off, sets the process mode
 * and then runs the base RemoteCommunicateService setup. onCreate and onDestroy each log a level 6
 * entry.
 */
package com.tencent.wemeet.sdk.upgrade.delta.ipc

import com.tencent.wemeet.ipc.RemoteProcessRegistry
import com.tencent.wemeet.ipc.RemoteCommunicateService
import com.tencent.wemeet.sdk.appcommon.ServiceLogger
import com.tencent.wemeet.sdk.appcommon.tools.LoggerInitializer
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.LoggerWrapper
import com.tencent.wemeet.sdk.wmp.AppPlatformExt

class UpgradePatchService : RemoteCommunicateService() {
    override fun onCreate() {
        LoggerInitializer.initLog(AppPlatformExt.getLogDir(), "apk_patch")
        val logger = ServiceLogger()
        logger.assertionEnabled = false
        // The logger is installed before super.onCreate, so any logging from the base setup goes
        // through it.
        LoggerWrapper.setLogger(logger)
        // The process type is set before super.onCreate, which may depend on it; 2 matches the
        // remote id used by createRemoteBinderAsync.
        RemoteProcessRegistry.setMode(2)
        super.onCreate()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "UpgradePatchService::onCreate", null,
            "UpgradePatchService.kt", "onCreate", 19)
    }

    override fun onDestroy() {
        // The base teardown runs before the destroy entry is logged.
        super.onDestroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "UpgradePatchService::onDestroy", null,
            "UpgradePatchService.kt", "onDestroy", 24)
    }

    companion object
}
