/*
 * Passes a property straight through to the lazily fetched EditText's hint with no cached copy, so
 * every read reflects the view.
 */
package app.ui.binding

import android.widget.EditText
import kotlin.reflect.KProperty

class EditTextHintProperty(
    private val lazyTextView: () -> EditText
) {

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return lazyTextView().hint
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        lazyTextView().hint = s
    }
}
