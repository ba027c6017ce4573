/*
 * Sets a TextView's text and picks its layout width from the measured width of the new text. Reads
 * return the view's current text.
 */
package app.ui.binding

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import kotlin.reflect.KProperty

// Caps the view width at maxWidth when the text is wider, otherwise wraps its content.
class TextViewMaxWidthDelegate(private val maxWidth: Int, private val viewProvider: () -> TextView) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): CharSequence {
        return viewProvider()
            .text
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: CharSequence) {
        if (viewProvider()
                .text != value
        ) {
            // Measures the new value before applying it. With maxWidth 200, a text 250 wide pins
            // the width at 200, while one 120 wide wraps.
            if (TextViewHelper.measureTextWidth(viewProvider(), value) > maxWidth
            ) {
                // requestLayout is issued only when the width really changes.
                if (viewProvider().layoutParams.width != maxWidth) {
                    viewProvider().layoutParams.width = maxWidth
                    viewProvider().requestLayout()
                }
            } else {
                if (viewProvider().layoutParams.width != WRAP_CONTENT) {
                    viewProvider().layoutParams.width = WRAP_CONTENT
                    viewProvider().requestLayout()
                }
            }
            viewProvider()
                .text = value
        }
    }
}
