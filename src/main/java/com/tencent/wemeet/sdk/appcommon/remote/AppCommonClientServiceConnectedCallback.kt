/*
 * Callback that completes AppCommonClient's pending interface deferreds when the remote side hands
 * them over, which resumes any suspended getClient callers; null arguments are ignored.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import com.tencent.wemeet.sdk.appcommon.WeMeetLog

internal class AppCommonClientServiceConnectedCallback: AppCommonLoadedCallback.Stub() {
    override fun setViewModelInterface(viewModelInterface: ViewModelInterface?) {
        viewModelInterface?.run {
            // A deferred completes only once, so later calls leave the first interface in place.
            AppCommonClient.mViewModelInterfaceDeferred.complete(viewModelInterface)
        }
    }

    override fun setServiceInterface(serviceInterface: ServiceInterface?) {
        serviceInterface?.run {
            AppCommonClient.mServiceInterfaceDeferred.complete(serviceInterface)
            WeMeetLog.setRemoteLogService(ServiceClient(1, serviceInterface))
        }
    }
}
