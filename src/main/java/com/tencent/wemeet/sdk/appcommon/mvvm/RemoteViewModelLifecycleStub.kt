/*
 * Serves the creating side: each create call builds a new RemoteViewModelStub for the given module
 * and type, wired to the caller's callbacks.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import com.tencent.wemeet.sdk.appcommon.IRemoteViewModel
import com.tencent.wemeet.sdk.appcommon.IRemoteViewModelCallbacks
import com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal object RemoteViewModelLifecycleStub : IRemoteViewModelLifecycle.Stub() {
    override fun create(module: String, type: Int, props: IntArray?, callbacks: IRemoteViewModelCallbacks): IRemoteViewModel {
        // The props array is not used; any failure in construction is logged here and then
        // rethrown unchanged.
        return try {
            RemoteViewModelStub(module = module, type = type, callbacks = callbacks)
        } catch (throwable: Throwable) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, throwable, "RemoteViewModelLifecycle.kt", "create", 98)
            throw throwable
        }
    }
}
