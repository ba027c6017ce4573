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

internal inline fun <T : IInterface, R> callAidlSafely(proxy: T?, action: (T) -> R): R? {
    // A null proxy yields null without calling the action.
    proxy ?: return null
    // A dead binder is skipped and logged, so the action never runs on it.
    if (!proxy.asBinder().isBinderAlive) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $proxy, binder is not alive", null, "TmUtils.kt", "callAidlSafely", 45)
        return null
    }
    return try {
        action.invoke(proxy)
    } catch (e: RemoteException) {
        LoggerHolder.log(3, LogTag.DEFAULT.name, "this = $proxy, crossCall failed. \n${e.stackTraceToString()}", null, "TmUtils.kt", "callAidlSafely", 52)
        null
    }
}

// Blocks until the callback delivers its bundle; an empty bundle if the call could not be made
internal inline fun <T : IInterface> callAidlSafelyBlock(proxy: T?, crossinline action: (T, TmCallback) -> Unit): Bundle {
    val deferred = CompletableDeferred<Bundle>()
    val callback = DeferredBundleCallback(deferred)
    return runBlocking {
        // If callSafely yields null, the empty bundle completes the deferred so the await below
        // does not wait for a callback that will never come.
        proxy.callSafely { action(proxy!!, callback) } ?: deferred.complete(Bundle())

        // Waits with no timeout until the callback or the fallback completes the deferred.
        deferred.await()
    }
}

// Same as callAidlSafelyBlock, but yields null if the call could not be made
internal inline fun <T : IInterface> callAidlSafelyBlockNull(proxy: T?, crossinline action: (T, TmCallback) -> Unit): Bundle? {
    val deferred = CompletableDeferred<Bundle?>()
    val callback = DeferredNullBundleCallback(deferred)
    return runBlocking {
        proxy.callSafely { action(proxy!!, callback) } ?: deferred.complete(null)

        deferred.await()
    }
}
