/*
 * Requests the ViewModelServer binder asynchronously, like createWMPService, but returns nothing
 * and delivers the result through a callback.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.IBinder
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

fun createVMService(callback: (ViewModelInterface?) -> Unit) {
    LoggerHolder.d(LogTag.DEFAULT, "createVMService")
    ServiceReporter.report("createVMService")
    RemoteCommunicateCtrl.instance.createMainBinderAsync(ViewModelServerBinderFactory::class.java.name, null, true) { binder: IBinder? ->
        LoggerHolder.d(LogTag.DEFAULT, "createVMService, binder = $binder")
        // callback runs inside the binder callback and receives null when the binder is null.
        ViewModelInterface.Stub.asInterface(binder).also(callback)
    }
}
