/*
 * Hands the singleton RemoteViewModelLifecycleStub to the callback for every request and ignores
 * the params bundle.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory

@Keep
internal class RemoteViewModelLifecycleBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
        callback(RemoteViewModelLifecycleStub)
    }
}
