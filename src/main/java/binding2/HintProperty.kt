/*
 * Reads and writes an EditText's hint directly on the view, so this property keeps no state of its
 * own.
 */
package binding2

import android.widget.EditText

class HintProperty(
    private val lazyTextView: () -> EditText,
) : BindingProperty {
    override fun getValue(): CharSequence {
        return lazyTextView().hint
    }

    fun setHint(value: CharSequence) {
        lazyTextView().hint = value
    }

    override fun setValue(value: Any?) {
        // A null or non-CharSequence value throws ClassCastException.
        setHint(value as CharSequence)
    }
}
