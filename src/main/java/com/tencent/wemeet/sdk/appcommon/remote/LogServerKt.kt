/*
 * Builds a client proxy for LogServer from a Binder obtained from the main process.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ipc.LibraryLoader
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun createLogServer(): LogInterface? {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "createLogServer", null, "LogServer.kt", "createLogServer", 37)
    LibraryLoader.load("createLogServer")
    // The factory is identified by its class name so that the main process can create the binder.
    val binder = RemoteCommunicateCtrl.instance.createMainBinderBlock(LogServerBinderFactory::class.java.name, null)
    LoggerHolder.log(
        6, LogTag.DEFAULT.name, "createLogServer, binder = $binder", null,
        "LogServer.kt", "createLogServer", 41
    )
    // Returns null when no binder was obtained, so callers must handle a missing log server.
    return binder?.let {
        LogInterface.Stub.asInterface(it)
    }
}
