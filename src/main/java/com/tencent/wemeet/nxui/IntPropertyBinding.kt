package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Converts the value with Variant::asInt and hands it to the setter.
 */
class IntPropertyBinding<V : View>(private val setter: (V, Int) -> Unit) : PropertyBinding<V> {
    override fun apply(view: V, value: Variant) {
        setter(view, value.asInt())
    }
}
