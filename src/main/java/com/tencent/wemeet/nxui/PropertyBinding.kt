package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Writes one property value onto a view of type V; used by the stateless bindings, keyed by
 * property name.
 */
fun interface PropertyBinding<V : View> {
    fun apply(view: V, value: Variant)
}
