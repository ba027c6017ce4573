/*
 * Loads the snack bar background as a nine-patch from the bg-image path in SnackBarUiLoader's
 * data, then calls exactly one listener method with the outcome.
 */
package com.tencent.wemeet.uikit.loader.popup

import android.graphics.drawable.NinePatchDrawable
import android.view.View
import ui.drawable.DrawableListener
import uikit.UiKitManager

suspend fun View.loadSnackBarBgDrawable(listener: DrawableListener) {
    val drawable = UiKitManager.imageLoader.loadNinePatchDrawable(
        context, SnackBarUiLoader.getSnackBarUiData().bgImage
    ) as NinePatchDrawable?
    if (drawable == null) {
        listener.onDrawableFailed()
    } else {
        listener.onDrawableLoaded(drawable)
    }
}
