/*
 * Ignores its parameters and hands the shared ApkPatchImpl binder straight to the callback.
 */
package com.tencent.wemeet.sdk.upgrade.delta.ipc

import android.os.Bundle
import android.os.IBinder

import androidx.annotation.Keep

import com.tencent.wemeet.ipc.BinderFactory

@Keep
class PatchFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (IBinder) -> Unit) {
        callback(ApkPatchImpl)
    }
}
