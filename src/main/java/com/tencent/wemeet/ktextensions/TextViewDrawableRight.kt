package com.tencent.wemeet.ktextensions

import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Sets the drawable on the right of the text, keeping the others; 0 removes it. */
fun TextView.setDrawableRight(@DrawableRes resId: Int) {
    val drawables = compoundDrawables
    val right = if (resId == 0) null else ContextCompat.getDrawable(context, resId)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    setCompoundDrawables(drawables[0], drawables[1], right, drawables[3])
}
