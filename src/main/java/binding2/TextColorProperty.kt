/*
 * Caches a TextView's text color and applies each change to the view. getValue returns the cached
 * color, which starts at black, not the view's own color.
 */
package binding2

import android.graphics.Color
import android.widget.TextView

class TextColorProperty(
    private val lazyTextView: () -> TextView,
) : BindingProperty {
    private var textColor: Int = Color.BLACK
    override fun getValue(): Int {
        return textColor
    }

    fun setTextColor(color: Int) {
        this.textColor = color
        lazyTextView().setTextColor(color)
    }

    override fun setValue(value: Any?) {
        // Accepts any Number, such as the color Int returned by getColor.
        setTextColor((value as Number).toInt())
    }
}
