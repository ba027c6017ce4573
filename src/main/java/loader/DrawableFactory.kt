package loader

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/** Makes the ui kit's plain drawables; a theme change resets what it caches. */
interface DrawableFactory : CacheResettable {
    fun createSolidDrawable(
        @ColorInt fillColor: Int,
        cornerRadius: Float,
        @ColorInt strokeColor: Int,
        strokeWidth: Int
    ): Drawable
}
