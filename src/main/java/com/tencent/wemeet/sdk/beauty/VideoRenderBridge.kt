/*
 * Forwards a surface draw request straight to native code. The public method requires a non-null
 * Surface, though the native one accepts null.
 */
package com.tencent.wemeet.sdk.beauty

import android.view.Surface

object VideoRenderBridge {
    fun drawSurface(surface: Surface, ptr: Long, width: Int, height: Int, colorFormat: Int, hasTransparent: Boolean) {
        nativeSurfaceDraw(surface, ptr, width, height, colorFormat, hasTransparent)
    }

    private external fun nativeSurfaceDraw(surface: Surface?, ptr: Long, width: Int, height: Int, colorFormat: Int, hasTransparent: Boolean)
}
