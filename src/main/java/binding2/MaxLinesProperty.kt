/*
 * Binds a TextView's maximum line count directly to the view, so getValue reports the view's
 * current setting.
 */
package binding2

import android.widget.TextView

class MaxLinesProperty(
    private val lazyTextView: () -> TextView,
) : BindingProperty {
    override fun getValue(): Int {
        return lazyTextView().maxLines
    }

    fun setMaxLines(maxLines: Int) {
        lazyTextView().maxLines = maxLines

    }

    override fun setValue(value: Any?) {
        // A Number such as a Float read from XML is truncated to Int.
        setMaxLines((value as Number).toInt())
    }
}
