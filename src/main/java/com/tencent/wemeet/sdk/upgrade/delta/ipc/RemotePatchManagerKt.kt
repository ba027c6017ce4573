/*
 * Connects to the separate patch process and suspends until that process returns its PatchService
 * binder. The native library is loaded first. Then an asynchronous binder request naming
 * PatchFactory is sent, and its callback completes a deferred value that the caller awaits.
 */
@file:JvmName("RemotePatchManagerKt")

package com.tencent.wemeet.sdk.upgrade.delta.ipc

import android.os.IBinder

import com.tencent.wemeet.ipc.LibraryLoader
import com.tencent.wemeet.ipc.MainCommunicateCtrl
import com.tencent.wemeet.sdk.upgrade.delta.PatchService
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.CompletableDeferred

internal suspend fun createRemotePatchProcess(): PatchService? {
    LoggerHolder.log(6, RemotePatchManager.TAG.name, "createRemotePatchProcess", null,
        "RemotePatchManager.kt", "createRemotePatchProcess", 143)
    LibraryLoader.ensureLoaded("createRemotePatchProcess")

    // Completed once the remote process hands back the patch binder
    val deferred = CompletableDeferred<PatchService?>()
    val createRemotePatchServiceCallback: (binder: IBinder?) -> Unit = {
        LoggerHolder.log(6, RemotePatchManager.TAG.name, "createRemotePatchServiceCallback, binder = $it", null,
            "RemotePatchManager.kt", "invoke", 152)
        deferred.complete(PatchService.Stub.asInterface(it))
    }

    MainCommunicateCtrl.createRemoteBinderAsync(
        remoteId = 2,
        factoryClsName = PatchFactory::class.java.name,
        params = null,
        callback = createRemotePatchServiceCallback
    )
    // There is no timeout, so the caller stays suspended until the callback runs.
    return deferred.await()
}
