/*
 * Obtains the main-process ServiceServer binder synchronously, through the factory named by its
 * class, and wraps it as a ServiceInterface.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.IBinder
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 这是个同步方法。
 */
fun createWMPService(): ServiceInterface? {
    LoggerHolder.d(LogTag.DEFAULT, "createWMPService")
    ServiceReporter.report("createWMPService")
    return RemoteCommunicateCtrl.instance.createMainBinderBlock(ServiceServerBinderFactory::class.java.name, null)
        .also { LoggerHolder.d(LogTag.DEFAULT, "createWMPService, binder = $it") }
        .let {
            // asInterface returns null for a null binder, which is why the result type is
            // nullable.
            ServiceInterface.Stub.asInterface(it)
        }
}
