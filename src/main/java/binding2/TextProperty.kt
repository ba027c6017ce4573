/*
 * Binds a TextView's text, reading it from and writing it to the view each time.
 */
package binding2

import android.widget.TextView

class TextProperty(
    private val lazyTextView: () -> TextView,
) : BindingProperty {
    override fun getValue(): CharSequence {
        return lazyTextView().text
    }

    fun setText(value: CharSequence) {
        lazyTextView().text = value
    }

    override fun setValue(value: Any?) {
        // A null or non-CharSequence value throws ClassCastException.
        setText(value as CharSequence)
    }
}
