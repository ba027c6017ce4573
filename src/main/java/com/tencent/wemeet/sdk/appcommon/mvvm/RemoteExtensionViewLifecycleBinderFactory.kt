/*
 * Answers every createBinder request, whatever its params, with the shared
 * RemoteExtensionViewLifecycleStub singleton; @Keep retains the class.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory

@Keep
private class RemoteExtensionViewLifecycleBinderFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder?) -> Unit) {
        callback(RemoteExtensionViewLifecycleStub)
    }
}
