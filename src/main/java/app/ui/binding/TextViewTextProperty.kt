/*
 * Forwards a property to the lazily fetched TextView's text, reading it live and writing only when
 * the content differs, with no cached copy.
 */
package app.ui.binding

import android.widget.TextView
import kotlin.reflect.KProperty

class TextViewTextProperty(
    private val lazyTextView: () -> TextView
) {

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return lazyTextView().text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        TextViewHelper.setTextIfChanged(lazyTextView(), s)
    }

}
