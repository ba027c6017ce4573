package com.tencent.wemeet.sdk.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Clips the view to a rounded rectangle of the given corner radius in pixels; 0 or less removes
 * the clip.
 */
fun View.setRoundCorner(radius: Float) {
    if (radius <= 0f) {
        clipToOutline = false
        outlineProvider = ViewOutlineProvider.BACKGROUND
        return
    }
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

fun View.setRoundCorner(radius: Int) = setRoundCorner(radius.toFloat())
