/*
 * Sets an ImageView's drawable from a resource id and keeps that id, so getValue can report it
 * back.
 */
package binding2

import android.view.View
import android.widget.ImageView

class ImageResProperty(
    private val lazyImg: () -> ImageView,

    ) : BindingProperty {
    /**
     * -1 means no resource has been set through this property yet.
     */
    private var imageResId: Int = -1
    override fun getValue(): Int {
        return imageResId
    }

    fun setImageRes(resId: Int) {
        imageResId = resId
        // Setting an image also forces the view visible, so a view hidden earlier reappears.
        lazyImg().visibility = View.VISIBLE
        lazyImg().setImageResource(resId)
    }

    override fun setValue(value: Any?) {
        setImageRes((value as Number).toInt())
    }
}
