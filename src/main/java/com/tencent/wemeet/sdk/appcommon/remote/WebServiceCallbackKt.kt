/*
 * Gets a RemoteProcessCallback for the process with remoteId. It asks the IPC layer to build a
 * binder from WebServiceCallbackBinderFactory, a call that may wait and hence may throw
 * InterruptedException, then wraps the result.
 */
@file:JvmName("WebServiceCallbackKt")

package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.ipc.MainCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Throws(InterruptedException::class)
internal fun createWebServiceCallback(remoteId: Int): RemoteProcessCallback? {
    LoggerHolder.log(6, LogTag.DEFAULT.name, "createWebServiceCallback", null, "WebServiceCallback.kt", "createWebServiceCallback", 54)
    ServiceReporter.report("createWebServiceCallback")
    // Only the class name is passed, so the factory is found through this string.
    val binderFactoryClassNameParam = WebServiceCallbackBinderFactory::class.java.name
    // 由远端进程按工厂类名创建回调 Binder
    val binder = MainCommunicateCtrl.instance.createRemoteBinderBlock(remoteId, binderFactoryClassNameParam, null)
    LoggerHolder.log(6, LogTag.DEFAULT.name, "createWebServiceCallback, binder = $binder", null, "WebServiceCallback.kt", "createWebServiceCallback", 58)
    // asInterface returns null for a null binder, and for a binder in this same process it returns
    // the local object itself.
    return RemoteProcessCallback.Stub.asInterface(binder)
}
