/*
 * TextView helpers for compound drawables and for auto-size text. Each one-sided setter replaces
 * all four compound drawables, so setting one side clears the other three. The auto-size helper
 * takes its sizes in pixels and catches a configuration that TextView rejects.
 */
@file:JvmName("TextViewKt")

package com.tencent.wemeet.ktextensions

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat

fun TextView.clearAllCompoundDrawables() {
    // A resource id of 0 means no drawable, so all four sides are cleared.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
}

fun TextView.disableAutoSize() {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextView.AUTO_SIZE_TEXT_TYPE_NONE)
}

fun TextView.setAutoSizeTextTypeUniformWithConfiguration(minSize: Int, maxSize: Int, stepGranularity: Int) {
    try {
        // minSize, maxSize and stepGranularity are read as pixels, not sp or dp.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            this,
            minSize,
            maxSize,
            stepGranularity,
            TypedValue.COMPLEX_UNIT_PX
        )
    } catch (e: IllegalArgumentException) {
        // TextView throws this for a non-positive minimum or step, or for a maximum not above the
        // minimum; here it is printed and not rethrown.
        e.printStackTrace()
    }
}

fun TextView.setLeftCompoundDrawablesWithIntrinsicBounds(@DrawableRes leftDrawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        leftDrawableRes,
        0,
        0,
        0
    )
}

fun TextView.setRightCompoundDrawablesWithIntrinsicBounds(@DrawableRes rightDrawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        0,
        0,
        rightDrawableRes,
        0
    )
}

fun TextView.setTopCompoundDrawablesWithIntrinsicBounds(@DrawableRes topDrawableRes: Int) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        0,
        topDrawableRes,
        0,
        0
    )
}

/**
 * In this Drawable overload, a null side means no drawable, just as 0 does in the resource-id
 * overloads.
 */
fun TextView.setRightCompoundDrawablesWithIntrinsicBounds(rightDrawable: Drawable?) {
    this.setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        rightDrawable,
        null
    )
}
