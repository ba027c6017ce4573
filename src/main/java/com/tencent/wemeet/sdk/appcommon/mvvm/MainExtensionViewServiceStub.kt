/*
 * Keeps a single binder proxy to a remote extension view service, forwards view creation to it,
 * and reports whether it is available. setProxy must run before createView can succeed: it links a
 * death recipient, stores the proxy in a volatile field and posts a connected notice on the main
 * thread. When that binder dies while it is still the current proxy, the field is cleared and a
 * disconnected notice is posted the same way. onViewCreated is the callback side, checking the
 * reference the remote side returns.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.IBinder
import android.os.RemoteException
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.coroutines.MainScope
import com.tencent.wemeet.sdk.os.ProcessUtils
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.ExtensionViewServiceCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object MainExtensionViewServiceStub : ExtensionViewServiceCallback.ExtensionViewServiceCallbackStub() {

    @Volatile
    private var webProxy: IRemoteExtensionViewServiceInterface? = null

    private fun onRemoteExtensionConnected() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "RemoteExtensionViewService.kt", "onRemoteExtensionConnected", 53)
        // Service 12, request 30: notify that the remote extension is available
        ModuleRuntime.app.getService(12).call(30, Variant.ofBoolean(true).variant, Variant.EMPTY)
    }

    private fun onRemoteExtensionDeath() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, null, null, "RemoteExtensionViewService.kt", "onRemoteExtensionDeath", 62)
        ModuleRuntime.app.getService(12).call(30, Variant.ofBoolean(false).variant, Variant.EMPTY)
    }

    @Throws(RemoteException::class)
    internal fun createView(param: Variant?): Boolean {
        // With no proxy, "remote_ref" in the request map is set to 0 and false is returned without
        // any remote call.
        if (webProxy == null) {
            param?.asMap()?.set("remote_ref", 0L)
            LoggerHolder.log(1, LogTag.DEFAULT.name, "create failed , web proxy = null", null, "RemoteExtensionViewService.kt", "createView\$wmp_productRelease", 74)
            return false
        }
        // A RemoteException from this call propagates to the caller, as declared.
        webProxy?.createView(param)
        return true
    }

    override fun onViewCreated(params: Variant?, viewRef: Long) {
        // Success means the returned viewRef equals the "remote_ref" value in params; for example,
        // if params holds 0 and viewRef is 42, a failure is logged.
        if (params?.asMap()?.getInteger("remote_ref") == viewRef) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "remote extension onViewCreated: $params, $viewRef", null, "RemoteExtensionViewService.kt", "onViewCreated", 87)
        } else {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "create remote extension failed : $viewRef, $params", null, "RemoteExtensionViewService.kt", "onViewCreated", 84)
        }
    }

    internal fun setProxy(mainProxy: IRemoteExtensionViewServiceInterface) {
        val deathRecipient : IBinder.DeathRecipient = object : IBinder.DeathRecipient {
            override fun binderDied() {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "webProxy is dead, last ${webProxy}},webProcessAlive: ${ProcessUtils.isProcessAlive(AppGlobals.application)}", null, "RemoteExtensionViewService.kt", "binderDied", 35)
                // Unlinks from the binder that died; a newer proxy set since then stays in place.
                mainProxy.asBinder().unlinkToDeath(this, 0)
                if (webProxy?.asBinder() !== mainProxy.asBinder()) return
                webProxy = null

                // binderDied runs on a binder thread, so the notice is moved to the main thread;
                // Main.immediate runs it inline when already there.
                MainScope.launch(Dispatchers.Main.immediate) {
                    onRemoteExtensionDeath()
                }
            }
        }
        // linkToDeath throws RemoteException if the binder is already dead, so in that case the
        // proxy is not stored and no connected notice is sent.
        mainProxy.asBinder().linkToDeath(deathRecipient, 0)
        webProxy = mainProxy

        MainScope.launch(Dispatchers.Main.immediate) {
            onRemoteExtensionConnected()
        }
    }
}
