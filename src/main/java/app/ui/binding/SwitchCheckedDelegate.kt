/*
 * Tracks a WMSwitch's checked flag. Every change reloads the switch drawable, and after the first
 * assignment a change made while fromUser is true is passed to the switch's listener.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

class SwitchCheckedDelegate(private val viewProvider: () -> WMSwitch) {
    private var value: Boolean = false
    // The listener is not notified on the first assignment.
    private var firstSet = true
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        if (this.value != value) {
            this.value = value
            viewProvider()
                .loadDrawable()
            // The listener receives the already updated value. The call is skipped when no
            // listener is set.
            if (!firstSet && viewProvider().fromUser) {
                viewProvider()
                    .switchOnChangedListener?.onSwitchOnChanged(this.value)
            }
        }
        if (firstSet) firstSet = false
    }
}
