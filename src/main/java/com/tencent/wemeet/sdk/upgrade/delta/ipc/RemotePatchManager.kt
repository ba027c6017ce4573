/*
 * Keeps one cached binder to a patch service in another process and runs a patch through it as a
 * suspending call. startPatch gets the binder from getServiceInterface, which makes a new one
 * through createRemotePatchProcess when none is cached or the cached one is dead. It then suspends
 * on IO until the remote callback reports or the binder call leaves nothing pending. Listener
 * results are always posted on Main. When applyPatch says no work remains, the remote process is
 * killed and the cache cleared, so the next call gets a fresh process.
 */
package com.tencent.wemeet.sdk.upgrade.delta.ipc

import android.os.Process
import android.os.SystemClock
import com.tencent.wemeet.ipc.RemoteProcessRegistry
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.ipc.isBinderAlive2
import com.tencent.wemeet.sdk.upgrade.delta.PatchCallback
import com.tencent.wemeet.sdk.upgrade.delta.PatchResultListener
import com.tencent.wemeet.sdk.upgrade.delta.PatchParam
import com.tencent.wemeet.sdk.upgrade.delta.PatchResult
import com.tencent.wemeet.sdk.upgrade.delta.PatchService
import com.tencent.wemeet.sdk.upgrade.delta.sendResult
import com.tencent.wemeet.sdk.upgrade.delta.sendResultDetail
import com.tencent.wemeet.sdk.util.log.LogTag
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import timing.CostTimer.elapsedSince

object RemotePatchManager {
    val TAG = LogTag("RemotePatch")
    /**
     * Null means no binder is cached; it is only set to a non-null value by getServiceInterface
     * and cleared by releaseServiceInterface.
     */
    private val serviceRef = AtomicReference<PatchService?>()

    init {
        TAG.i("init RemotePatch")
        // Runs once, when the object is first used, so the registration is in place before any
        // service lookup.
        RemoteProcessRegistry.register(2, UpgradePatchService::class.java)
    }

    private suspend fun getServiceInterface(createIfNeeded: Boolean = true): PatchService? {
        val service = serviceRef.get()
        if (service != null && service.isBinderAlive2()) {
            return service
        }
        return if (createIfNeeded) {
            createRemotePatchProcess().also {
                // A failed creation is not stored, so the next call tries again.
                if (it != null) {
                    serviceRef.set(it)
                }
            }
        } else {
            null
        }
    }

    private fun releaseServiceInterface() {
        TAG.i("release service binder")
        serviceRef.set(null)
    }

    suspend fun startPatch(param: PatchParam, listener: PatchResultListener) {
        val startTime = SystemClock.elapsedRealtime()
        val service = getServiceInterface()
        if (service == null) {
            withContext(Dispatchers.Main) {
                // Code 13 marks that no service could be obtained; the patch is never sent.
                listener.sendResult(13, "fail to start remote process")
            }
            return
        }
        // Covers only getting the binder; it is reported again with the final result as the launch
        // cost.
        val launchTime = elapsedSince(startTime)
        TAG.i("Start process cost: $launchTime ms")
        withContext(Dispatchers.IO) {
            TAG.i("start patch on remote")
            // Stays suspended while the remote patch runs; results reach the listener through the callback
            suspendCancellableCoroutine<Unit> { cont ->
                cont.invokeOnCancellation {
                    TAG.i("Patch task canceled")
                    // Asks the remote side to cancel when this coroutine is cancelled; callSafely
                    // wraps the binder call.
                    service.callSafely {
                        cancel(false)
                    }
                }
                val result: Boolean? = service.callSafely {
                    val continueWork = applyPatch(param, object : PatchCallback.ResultListener() {
                        override fun onPatchResult(result: PatchResult?) {
                            // This job is a child of the withContext scope, so startPatch does not
                            // return until the listener has been called.
                            launch(Dispatchers.Main) {
                                val cost = elapsedSince(startTime)
                                listener.sendResultDetail(
                                    result!!.code,
                                    result.data,
                                    result.deltaSize,
                                    result.fullSize,
                                    cost,
                                    launchTime
                                )
                                TAG.i("RemotePatch cost: $cost ms")
                            }
                            // This request's result has come, so the call can return; a task
                            // queued behind another request's patch reports only here.
                            cont.resume(Unit)
                        }
                    })

                    TAG.i("Patch finished, is still working = $continueWork")
                    if (!continueWork) {
                        // The pid from getStatus is the process that gets killed.
                        val pid = getStatus()
                        TAG.i("kill process: $pid")
                        Process.killProcess(pid)
                        releaseServiceInterface()
                        runBlocking { delay(500) }
                    }
                    continueWork
                }
                // A null result means the binder call itself failed, reported as code 14.
                if (result == null) {
                    TAG.i("patch in remote failed")
                    launch(Dispatchers.Main) {
                        listener.sendResult(14, "patch binder broken")
                    }
                }
                // With the binder call failed or no work left on the remote side, no result is
                // still to come.
                if (result != true && cont.isActive) {
                    // The isActive check avoids resuming twice. If the callback already fired
                    // before applyPatch returned false, it has resumed cont, so this is skipped.
                    cont.resume(Unit)
                }
            }
        }
    }
}
