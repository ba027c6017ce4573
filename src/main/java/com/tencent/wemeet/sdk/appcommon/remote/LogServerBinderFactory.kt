/*
 * Factory used by the IPC layer to hand out the LogServer Binder singleton, passing it to callback
 * right away.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory

@Keep
class LogServerBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
        callback(LogServer)
    }
}
