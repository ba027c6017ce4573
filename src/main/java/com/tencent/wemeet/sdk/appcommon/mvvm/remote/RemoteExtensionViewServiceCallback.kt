/*
 * Receives createView calls over binder and hands each one to RemoteExtensionViewService on a
 * shared coroutine scope.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.remote

import com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface
import com.tencent.wemeet.sdk.appcommon.MainImmediateScope
import com.tencent.wemeet.sdk.appcommon.Variant
import kotlinx.coroutines.launch

private val scope = MainImmediateScope()

class RemoteExtensionViewServiceCallback : IRemoteExtensionViewServiceInterface.Stub() {

    override fun createView(params: Variant?): Boolean {
        scope.launch {
            RemoteExtensionViewService.createView(params)
        }
        // Returns true at once, before the view exists. The real outcome arrives later through
        // onViewCreated.
        return true
    }
}
