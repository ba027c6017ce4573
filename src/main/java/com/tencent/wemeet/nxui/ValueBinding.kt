package com.tencent.wemeet.nxui

import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Converts the value to an Int and hands it to the setter.
 */
class ValueBinding(private val setter: IntSetter) : PropertyBinding<TextView> {
    override fun apply(view: TextView, value: Variant) {
        setter.apply(view, value.asInt())
    }
}
