package ui.drawable

import android.graphics.drawable.Drawable

/** Told when a themed drawable has been loaded, or could not be. */
interface DrawableListener {
    fun onDrawableLoaded(drawable: Drawable)

    fun onDrawableLoadFailed() {
    }

    fun onDrawableFailed() = onDrawableLoadFailed()

    fun onLoadFailed() = onDrawableLoadFailed()

    fun onLoadEmpty() = onDrawableLoadFailed()

    fun onLoaded(drawable: Drawable) = onDrawableLoaded(drawable)
}
