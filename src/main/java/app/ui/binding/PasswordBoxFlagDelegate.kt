/*
 * Keeps a Boolean flag for a WMPasswordBox and asks the box to update its show-password state
 * whenever the flag actually changes.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.box.WMPasswordBox
import kotlin.reflect.KProperty

class PasswordBoxFlagDelegate(private val viewProvider: () -> WMPasswordBox) {
    private var value: Boolean = false
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return value
    }

    /**
     * Starts false, so assigning false first does nothing.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        if (this.value != value) {
            this.value = value
            viewProvider()
                .updateShowPasswordState()
        }
    }
}
