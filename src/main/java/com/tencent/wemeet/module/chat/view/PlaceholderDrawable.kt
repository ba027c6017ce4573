/*
 * Bitmap drawable that paints nothing of its own and only draws an optional overlay drawable; the
 * enabled flag is read only by isIdle, which is true only when there is no overlay and the flag is
 * off.
 */
package com.tencent.wemeet.module.chat.view

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

class PlaceholderDrawable : BitmapDrawable() {

    private var overlayDrawable: Drawable? = null
    private var overlayEnabled: Boolean = false

    fun isIdle(): Boolean = overlayDrawable == null && !overlayEnabled

    fun setOverlayEnabled(isEnabled: Boolean) {
        overlayEnabled = isEnabled
    }

    fun setOverlayDrawable(drawable: Drawable?) {
        overlayDrawable = drawable
    }

    override fun draw(canvas: Canvas) {
        overlayDrawable?.draw(canvas)
    }

}
