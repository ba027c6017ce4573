package com.tencent.wemeet.nxui

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Converts the value with Variant::asBoolean and hands it to the setter.
 */
class PropertySetterBinding<V : View>(private val setter: (V, Boolean) -> Unit) : PropertyBinding<V> {
    override fun apply(view: V, value: Variant) {
        setter(view, value.asBoolean())
    }
}
