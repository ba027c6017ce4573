@file:JvmName("TmUtilsKt")

package com.tencent.wemeet.websdk.internal

import android.os.Bundle
import android.os.IInterface
import android.os.RemoteException
import com.tencent.wemeet.ipc.callSafely
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking

internal inline fun <T> IInterface?.callAidlSafely(action: IInterface.() -> T): T? {
    // A null receiver yields null without calling the action.
    this ?: return null
    // A dead binder is skipped and logged, so the action never runs on it.
    if (!this.asBinder().isBinderAlive) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $this, binder is not alive", null, "TmUtils.kt", "callAidlSafely", 45)
        return null
    }
    return try {
        action.invoke(this)
    } catch (e: RemoteException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $this, crossCall failed. \n${e.stackTraceToString()}", null, "TmUtils.kt", "callAidlSafely", 52)
        null
    }
}

// Blocks until the callback delivers its bundle; an empty bundle if the call could not be made
internal inline fun IInterface?.callAidlSafelyBlock(crossinline action: IInterface.(TmCallback) -> Unit): Bundle {
    val deferred = CompletableDeferred<Bundle>()
    val callback = DeferredBundleCallback(deferred)
    return runBlocking {
        // If callSafely yields null, the empty bundle completes the deferred so the await below
        // does not wait for a callback that will never come.
        this@callAidlSafelyBlock.callSafely { action(callback) } ?: deferred.complete(Bundle())

        // Waits with no timeout until the callback or the fallback completes the deferred.
        deferred.await()
    }
}

// Same as callAidlSafelyBlock, but yields null if the call could not be made
internal inline fun IInterface?.callAidlSafelyBlockNull(crossinline action: IInterface.(TmCallback) -> Unit): Bundle? {
    val deferred = CompletableDeferred<Bundle?>()
    val callback = DeferredNullBundleCallback(deferred)
    return runBlocking {
        this@callAidlSafelyBlockNull.callSafely { action(callback) } ?: deferred.complete(null)

        deferred.await()
    }
}
