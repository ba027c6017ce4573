/*
 * Binds callbacks to increasing integer ids, starting at 1, in a SparseArray, so a caller can pass
 * the id around and look the callback up later.
 */
package com.tencent.wemeet.sdk.appcommon.internal

import android.util.SparseArray

class NativeCallbacks<Callback : NativeCallback> {
    private val callbacks: SparseArray<Callback> = SparseArray<Callback>()

    private var nextCallbackId = 1

    fun bind(callback: Callback): Int {
        val callbackId = nextCallbackId++
        callbacks.put(callbackId, callback)
        return callbackId
    }

    /**
     * The id counter is not reset, so ids are not reused after clearing.
     */
    fun clear() {
        callbacks.clear()
    }

    operator fun get(id: Int): Callback {
        return callbacks[id]
    }

}
