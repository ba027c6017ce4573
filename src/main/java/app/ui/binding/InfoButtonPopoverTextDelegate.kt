/*
 * Caches popover text for a WMInfoButton and copies it into popover.popupText only when an unequal
 * value is assigned.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import kotlin.reflect.KProperty

class InfoButtonPopoverTextDelegate(private val viewProvider: () -> WMInfoButton) {
    private var value: CharSequence = ""
    /**
     * Returns the cached value, so changes made directly to popupText are not seen here.
     */
    operator fun getValue(thisRef: Any, property: KProperty<*>): CharSequence {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: CharSequence) {
        if (this.value != value) {
            this.value = value
            viewProvider()
                .popover
                .popupText = this.value
        }
    }
}
