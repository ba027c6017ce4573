package com.tencent.wemeet.nxui

import android.graphics.drawable.Drawable
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Turns the value into a drawable first, then applies that drawable to the view.
 */
abstract class ConvertedPropertyBinding<V : View, D : Drawable> : PropertyBinding<V> {
    abstract fun toDrawable(value: Variant): D
    abstract fun applyBackground(view: V, value: D)

    override fun apply(view: V, value: Variant) {
        applyBackground(view, toDrawable(value))
    }
}
