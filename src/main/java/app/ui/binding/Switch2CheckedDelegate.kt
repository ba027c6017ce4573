/*
 * Mirrors a WMSwitch2's checked state. Each change refreshes the switch, and later changes reach
 * switchOnChangedListener only while the switch reports fromUser.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch2
import kotlin.reflect.KProperty

class Switch2CheckedDelegate(private val viewProvider: () -> WMSwitch2) {
    private var value: Boolean = false
    // The listener is not notified on the first assignment.
    private var firstSet = true
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        if (this.value != value) {
            this.value = value
            // The refresh comes before the listener call, so the listener runs after the switch is
            // already refreshed.
            viewProvider()
                .refresh()
            // The listener receives the already updated value. Changes made while fromUser is
            // false only refresh.
            if (!firstSet && viewProvider().fromUser) {
                viewProvider()
                    .switchOnChangedListener?.invoke(this.value)
            }
        }
        if (firstSet) firstSet = false
    }
}
