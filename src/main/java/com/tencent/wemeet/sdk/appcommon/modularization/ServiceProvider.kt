/*
 * Holds a native handle and builds Service wrappers from the native pointers it looks up. Each
 * access asks native code again and returns a new Service object.
 */
package com.tencent.wemeet.sdk.appcommon.modularization

import com.tencent.wemeet.sdk.appcommon.Service

import kotlin.jvm.JvmStatic

class ServiceProvider(private val nativeRef: Long) {

    /**
     * Unlike getService, this uses the Service constructor without a type argument.
     */
    val routerService: Service
        get() = Service(nativeGetRouterService(nativeRef))

    fun getService(type: Int): Service {
        return Service(nativeGetService(nativeRef, type), type)
    }

    companion object {
        @JvmStatic
        private external fun nativeGetRouterService(thiz: Long): Long

        @JvmStatic
        private external fun nativeGetService(thiz: Long, type: Int): Long
    }
}
