/*
 * Loads the edit menu's background image and reports the result to a listener.
 */
package com.tencent.wemeet.uikit.loader.popup

import android.graphics.drawable.NinePatchDrawable
import android.view.View

import ui.drawable.DrawableListener

import uikit.UiKitManager

/**
 * Must run inside a coroutine because it suspends; the image path comes from EditMenuLoader's UI
 * data.
 */
internal suspend fun loadEditMenuBgDrawable(view: View, listener: DrawableListener) {
    UiKitManager.imageLoader
            .loadDrawable(view.context, EditMenuLoader.getEditMenuUiData().bgImagePath)
            .let {
                if (it == null) {
                    listener.onLoadFailed()
                } else {
                    // The drawable must be a NinePatchDrawable, or this cast throws.
                    listener.onDrawableLoaded(it as NinePatchDrawable)
                }
            }
}
