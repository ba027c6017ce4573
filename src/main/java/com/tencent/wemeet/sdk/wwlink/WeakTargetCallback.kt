package com.tencent.wemeet.sdk.wwlink

import android.view.View

/**
 * A department-picker callback that holds its target weakly and hands the result on typed: the
 * error code, its message, the department views keyed by open id, and the still-living target.
 * Nothing is delivered once the target has been collected.
 */
abstract class WeakTargetCallback<T : Any>(target: T) : IWeWorkLinkSDK.WeakCallback(target) {

    abstract fun onResult(errorCode: Int, errorMessage: String, openid2View: Map<String, View>?, target: T)

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(code: Int, msg: String?, params: Map<*, *>?, referent: Any?) {
        val target = (referent ?: ref.get()) as? T ?: return
        onResult(code, msg.orEmpty(), params as? Map<String, View>, target)
    }
}
