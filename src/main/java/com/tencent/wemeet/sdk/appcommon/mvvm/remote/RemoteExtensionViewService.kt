/*
 * Connects to a remote extension view service and builds extension views whenever that service
 * asks for them. connectMainExtensionViewService sends a RemoteExtensionViewServiceCallback binder
 * across, stores the returned proxy in mainProxy and ties this process's lifetime to that binder.
 * Requests come in through the callback and reach createView. Each result goes back through
 * onViewCreated on mainProxy. Until a connection succeeds, mainProxy is null and every report is
 * skipped.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.remote

import android.os.Bundle
import android.os.IBinder
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.ipc.ServiceReporter
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.appcommon.IRemoteExtensionViewServiceInterface
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ExtensionFactory
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping
import com.tencent.wemeet.sdk.appcommon.mvvm.MainExtensionViewServiceFactory
import com.tencent.wemeet.sdk.appcommon.mvvm._MVVMViewGroup
import com.tencent.wemeet.sdk.appcommon.reference.GlobalViewRefTable
import com.tencent.wemeet.sdk.util.ProcessUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmp.ExtensionViewServiceCallback
import kotlinx.coroutines.runBlocking

object RemoteExtensionViewService : ExtensionFactory() {

    /**
     * Set only by connectMainExtensionViewService and cleared only by onDead. While it is null,
     * the safe calls in createView send nothing back.
     */
    private var mainProxy: ExtensionViewServiceCallback? = null

    private val binderDeathRecipient = IBinder.DeathRecipient { onDead() }

    private fun createMainExtensionServiceBinder(callback: IRemoteExtensionViewServiceInterface): ExtensionViewServiceCallback? {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "mainExtensionServiceBinder", null,
            "RemoteExtensionViewServiceCallback.kt", "createMainExtensionServiceBinder", 75)
        ServiceReporter.report("mainExtensionServiceBinder")
        return ExtensionViewServiceCallback.ExtensionViewServiceCallbackStub.asInterface(
            RemoteCommunicateCtrl.createMainBinderBlock(
                MainExtensionViewServiceFactory::class.java.name,
                Bundle().apply {
                    // The callback's binder travels in the Bundle under "webProxy", which lets the
                    // other side call createView back into this process.
                    putBinder("webProxy", callback.asBinder())
                }).also {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "mainExtensionServiceBinder,  $it", null,
                    "RemoteExtensionViewServiceCallback.kt", "createMainExtensionServiceBinder", 83)
            })
    }

    // Called when the binder of the main process dies.
    private fun onDead() {
        // With the main binder gone there is nothing left to serve. The recipient is detached and
        // the proxy cleared before the process kills itself.
        mainProxy?.asBinder()?.unlinkToDeath(binderDeathRecipient, 0)
        mainProxy = null
        ProcessUtil.killSelf(true)
    }

    fun connectMainExtensionViewService() {
        // runBlocking holds the caller until the proxy is stored and linked to death, so a
        // createView that follows can already report through it.
        runBlocking {
            mainProxy =
                createMainExtensionServiceBinder(RemoteExtensionViewServiceCallback())?.apply {
                    asBinder()?.linkToDeath(binderDeathRecipient, 0)
                }
        }
    }

    internal fun createView(param: Variant?) {
        // A null or non-map request still gets a reply, with ref 0 to show that no view was built.
        if (param?.asMap() == null) {
            mainProxy?.callSafely { onViewCreated(param, 0) }
            return
        }
        param.asMap().let { params ->
            val parentViewRef = params["parent_view"].asInteger()
            // If the parent reference is no longer in the table, the request is dropped with a log
            // only and no onViewCreated reply.
            GlobalViewRefTable.get(parentViewRef) ?: run {
                LoggerHolder.log(4, LogTag.DEFAULT.name, "parentView destroyed, ignore", null,
                    "RemoteExtensionViewServiceCallback.kt", "createView\$wmp_productRelease", 54)
                return
            }
            val layoutResId = params.getInt("layout_res_id")
            val moduleRuntime = params.getString("module_runtime")
            val viewType = params.getString("view_type")
            LoggerHolder.log(6, LogTag.DEFAULT.name, "layoutResId = $layoutResId, module = $moduleRuntime", null,
                "RemoteExtensionViewServiceCallback.kt", "createView\$wmp_productRelease", 60)
            var ref = params["remote_ref"].asInteger()
            val view = createExtensionInternal(
                viewType, params, moduleRuntime,
                null,
                ViewMapping.DefaultViewCreator(layoutResId),
            )
            // An MVVM view group reports the reference the table already holds for it, replacing
            // remote_ref. Any other view is registered under remote_ref instead.
            if (view is _MVVMViewGroup<*, *>) {
                ref = GlobalViewRefTable.getRef(view)
            } else {
                GlobalViewRefTable.setRef(view, ref)
            }
            // Throws IllegalStateException if no usable reference came out of the step above. For
            // example, a plain view whose request carried remote_ref 0 ends up with ref 0.
            check(ref != 0L)
            mainProxy?.callSafely { onViewCreated(param, ref) }
        }
    }
}
