package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.view.View

/**
 * Lays out a view that draws into a texture again after its container has been resized, so the
 * texture follows the container's new size.
 */
object TextureLayoutHelper {

    fun updateLayout(view: View) {
        view.requestLayout()
    }
}
