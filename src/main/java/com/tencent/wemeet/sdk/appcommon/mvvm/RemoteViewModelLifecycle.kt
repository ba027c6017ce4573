/*
 * Creates view models whose logic runs behind a binder interface, and runs queued lifecycle blocks
 * one at a time. The companion requests the main binder once and keeps it in a shared deferred
 * connection. Every creation suspends on that connection, asks the remote lifecycle for a peer and
 * attaches it to a local RemoteStatefulViewModel. Blocks passed to enqueue go through a rendezvous
 * channel that one loop drains in order.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm

import android.os.DeadObjectException
import com.tencent.wemeet.ipc.RemoteCommunicateCtrl
import com.tencent.wemeet.sdk.appcommon.IRemoteViewModelLifecycle
import com.tencent.wemeet.sdk.appcommon.RemoteStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.util.ProcessMonitor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

internal class RemoteViewModelLifecycle(
    viewModelInitializer: ((MVVMView<*>, StatefulViewModel) -> Unit)?,
) : ViewModelLifecycle(viewModelInitializer) {

    companion object {
        /**
         * The binder callback below completes this; createViewModelOf awaits it, so creations that
         * start before the binder is ready just suspend.
         */
        private val connection = CompletableDeferred<IRemoteViewModelLifecycle>()

        init {
            RemoteCommunicateCtrl.createMainBinderAsync(
                RemoteViewModelLifecycleBinderFactory::class.java.name,
                null,
            ) { binder ->
                LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteViewModelLifecycle loaded", null,
                    "RemoteViewModelLifecycle.kt", "invoke", 69)
                if (binder == null) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name,
                        "RemoteViewModelLifecycle, createMainBinderAsync return null", null,
                        "RemoteViewModelLifecycle.kt", "invoke", 71)
                    ProcessMonitor.killSelf(true)
                }

                connection.complete(IRemoteViewModelLifecycle.Stub.asInterface(binder))
            }
        }

        /**
         * This only logs, but calling it forces the companion's init to run, so the binder request
         * starts before the first view model is needed.
         */
        internal fun preload() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "RemoteViewModelLifecycle preload", null,
                "RemoteViewModelLifecycle.kt", "preload\$wmp_productRelease", 79)
        }
    }

    /**
     * The channel has no buffer, so a send suspends until the loop below takes the block.
     */
    private val channel = Channel<suspend () -> Unit>()

    init {
        coroutineScope.launch {
            // One consumer runs each block to completion before it receives the next, so queued
            // blocks never overlap and run in their send order.
            for (block in channel) {
                block()
            }
        }
    }

    override suspend fun createViewModelOf(view: MVVMView<*>, viewModelMetadata: ViewModelMetadata): StatefulViewModel {
        val module = viewModelMetadata.getModuleName(view)
        val type = viewModelMetadata.type
        LoggerHolder.log(6, LogTag.DEFAULT.name, "create view model: module = $module, type = $type", null,
            "RemoteViewModelLifecycle.kt", "createViewModelOf", 41)

        // remote vm
        val viewModel = RemoteStatefulViewModel(module, type)
        // The await suspends until the binder callback completes the connection; create gets an
        // empty props array and the local callbacks.
        val peer = try {
            val lifecycle = connection.await()
            lifecycle.create(module, type, intArrayOf(), viewModel.callbacks)
        } catch (e: DeadObjectException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "RemoteViewModelLifecycle.kt", "createViewModelOf", 46)
            ProcessMonitor.killSelf(true)
            // 这里返回一个 callbacks，可以允许其正常调用 release 等
            return viewModel
        }
        viewModel.attachToPeer(peer)

        LoggerHolder.log(6, LogTag.DEFAULT.name, "view model created: $viewModel", null,
            "RemoteViewModelLifecycle.kt", "createViewModelOf", 52)
        return viewModel
    }

    override fun enqueue(block: suspend () -> Unit) {
        // UNDISPATCHED runs up to the first suspension in the caller's frame, so each send is
        // registered in the order enqueue is called, not in the order the dispatcher starts
        // coroutines.
        coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            channel.send(block)
        }
    }
}
