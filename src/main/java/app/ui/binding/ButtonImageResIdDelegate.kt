/*
 * Delegates a string property to the imageResId of the button from viewProvider, calling the
 * provider anew on every access.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.button.WMImageButton
import kotlin.reflect.KProperty

class ButtonImageResIdDelegate(private val viewProvider: () -> WMImageButton) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): String {
        return viewProvider()
            .imageResId
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        // Writes only when the value differs, so equal assignments leave the button untouched.
        if (viewProvider()
                .imageResId != value
        ) {
            viewProvider()
                .imageResId = value
        }
    }
}
