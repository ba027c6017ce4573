/*
 * An abstract network channel: subclasses connect through start, report readiness and a type id,
 * and may override the empty lifecycle hooks.
 */
package com.tencent.wemeet.sdk.wmp.net

import android.content.Context

/**
 * 网络通道
 */
abstract class NetworkChannel {
    /**
     * 进行网络连接
     */
    abstract fun start(context: Context, listener: NetListener)
    /**
     * 是否可以使用
     */
    abstract fun isReady(): Boolean
    /**
     * 获取类型
     */
    abstract fun getType(): Int

    open fun onStart() {

    }

    open fun onStop() {

    }

    open fun onDestroy() {

    }

    /**
     * Each callback carries the type, so one listener can serve several channels.
     */
    interface NetListener {
        fun onStart(type: Int)
        fun onStop(type: Int)
        fun onError(type: Int)
    }

    companion object
}
