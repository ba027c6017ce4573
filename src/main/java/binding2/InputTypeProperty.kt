/*
 * Binds an EditText's input type, reading it from and writing it to the view each time with no
 * cached copy.
 */
package binding2

import android.widget.EditText

class InputTypeProperty(
    private val lazyTextView: () -> EditText,
) : BindingProperty {
    override fun getValue(): Int {
        return lazyTextView().inputType
    }

    fun setInputType(inputType: Int) {
        lazyTextView().inputType = inputType
    }

    override fun setValue(value: Any?) {
        // Any Number is truncated to Int.
        setInputType((value as Number).toInt())
    }
}
