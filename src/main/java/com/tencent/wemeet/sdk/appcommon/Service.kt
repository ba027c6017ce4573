/*
 * Wraps a native service handle: call runs a numbered function with optional in and out Variants,
 * and subscribe and unsubscribe manage event callbacks. The handle is passed both as the target
 * and as the subscription token, so unsubscribeAll removes the subscriptions made through this
 * same handle.
 */
package com.tencent.wemeet.sdk.appcommon

import android.os.RemoteException

import androidx.annotation.Keep

import com.tencent.wemeet.sdk.BuildFlags

class Service internal constructor(private val nativeRef: Long, private val type: Int = 0) {

    fun interface OnEventCallback {
        @Throws(RemoteException::class)
        fun onEvent(params: Variant.Map)
    }

    /**
     * A null params or outParams goes to native as pointer 0; the zero-handle check, which throws
     * IllegalArgumentException, is skipped when BuildFlags.isStubbed is set.
     */
    fun call(func: Int, params: Variant?, outParams: Variant? = null) {
        val pptr = params?.nativePtr() ?: 0L
        val optr = outParams?.nativePtr() ?: 0L
        if (!BuildFlags.isStubbed) {
            require(nativeRef != 0L) { "Service[$type] nativeRef is null" }
        }
        nativeCall(nativeRef, func, pptr, optr)
    }

    /**
     * Map overload: params is required, outParams defaults to pointer 0, and the handle is not
     * checked.
     */
    fun call(func: Int, params: Variant.Map, outParams: Variant.Map? = null) =
        nativeCall(nativeRef, func, params.variant.nativePtr(), outParams?.nativePtr() ?: 0L)

    private external fun nativeCall(function: Long, func: Int, params: Long, outParams: Long)

    /**
     * Throws IllegalStateException on a zero handle before reaching native.
     */
    fun unsubscribe(eventId: Int) {
        check(nativeRef != 0L) { "null pointer ref for service $type" }
        nativeUnsubscribe(nativeRef, eventId, nativeRef)
    }

    fun unsubscribeAll() = nativeUnsubscribeEx(nativeRef, nativeRef)

    /**
     * Wraps the callback so native receives an object whose onEvent takes a raw pointer.
     */
    fun subscribe(eventId: Int, callback: OnEventCallback) {
        check(nativeRef != 0L) { "null pointer ref for service $type" }
        nativeSubscribe(
            nativeRef,
            eventId,
            nativeRef,
            NativeOnEventCallback(callback)
        )
    }

    private external fun nativeSubscribe(
        function: Long,
        eventId: Int,
        subscribeToken: Long,
        callback: NativeOnEventCallback
    )

    private external fun nativeUnsubscribe(function: Long, eventId: Int, subscribeToken: Long)
    private external fun nativeUnsubscribeEx(function: Long, subscribeToken: Long)

    @Keep
    private class NativeOnEventCallback(private val callback: OnEventCallback) {
        @Throws(RemoteException::class)
        fun onEvent(params: Long) {
            callback.onEvent(Variant.CREATOR.fromNative(body = params, clean = false).asMap())
        }
    }
}
