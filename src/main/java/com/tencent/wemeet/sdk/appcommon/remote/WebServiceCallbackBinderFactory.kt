/*
 * Answers every binder request with the same WebServiceCallback object; createWebServiceCallback
 * names this class to the IPC layer.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Keep
internal class WebServiceCallbackBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "WebServiceCallback.kt", "createBinder", 48)
        callback.invoke(WebServiceCallback)
    }
}
