/*
 * Logs and reports the request, then has RemoteCommunicateCtrl build the main binder
 * asynchronously from PreviewHostBinderFactory, named by class, and hands the caller the returned
 * IBinder wrapped as a WebKitCallback.
 */
package com.tencent.wemeet.module.chat.remote

import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.sdk.util.log.logInfo
import na.WebKitCallback

fun createPreviewHost(callback: (WebKitCallback) -> Unit) {
    logInfo("createPreviewHost", "PreviewHost.kt", "createPreviewHost", 76)
    ServiceReporter.report("createPreviewHost")
    RemoteCommunicateCtrl.instance.createMainBinderAsync(
        PreviewHostBinderFactory::class.java.name,
        null,
        true
    ) { iBinder ->
        callback.invoke(WebKitCallback.Factory.asInterface(iBinder))
    }
}
