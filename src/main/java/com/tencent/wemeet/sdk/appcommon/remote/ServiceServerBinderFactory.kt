/*
 * Hands out the single ServiceServer object as the binder for every request and ignores params;
 * @Keep preserves the class name that the binder is looked up by.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@Keep
internal class ServiceServerBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
        LoggerHolder.d(LogTag.DEFAULT, "")
        callback.invoke(ServiceServer)
    }
}
