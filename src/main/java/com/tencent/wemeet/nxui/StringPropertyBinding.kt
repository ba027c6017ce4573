package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Converts the value with Variant::asString and hands it to the setter.
 */
class StringPropertyBinding<V : View>(private val setter: (V, String) -> Unit) : PropertyBinding<V> {
    override fun apply(view: V, value: Variant) {
        setter(view, value.asString())
    }
}
