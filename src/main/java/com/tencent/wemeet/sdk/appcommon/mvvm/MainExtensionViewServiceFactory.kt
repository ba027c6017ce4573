/*
 * Supplies the cross-process binder. It wraps the "webProxy" binder from params as an
 * IRemoteExtensionViewServiceInterface proxy, installs it on MainExtensionViewServiceStub, then
 * returns that stub through callback. A null params or a missing binder throws
 * NullPointerException.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.Keep
import com.tencent.wemeet.ipc.BinderFactory
import com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface

@Keep
class MainExtensionViewServiceFactory : BinderFactory {
    override fun createBinder(params: Bundle?, callback: (binder: IBinder?) -> Unit) {
        MainExtensionViewServiceStub.setProxy(
            IRemoteExtensionViewServiceInterface.Stub.asInterface(params?.getBinder("webProxy"))!!)
        callback(MainExtensionViewServiceStub)
    }
}
