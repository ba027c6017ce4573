/*
 * Stores a SwitchType for a WMSwitch, defaulting to NORMAL. Reads come from this copy, and
 * onRelease runs when the type changes after the first assignment.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.switchbutton.SwitchType
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

class SwitchTypeDelegate(private val viewProvider: () -> WMSwitch) {
    private var value: SwitchType = SwitchType.NORMAL
    // The first assignment only stores the initial value without refreshing the view.
    private var firstSet = true
    operator fun getValue(thisRef: Any, property: KProperty<*>): SwitchType {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: SwitchType) {
        if (this.value != value) {
            this.value = value
            if (!firstSet)
                viewProvider()
                    .onRelease()
        }
        // Flips even when the first assignment equals NORMAL, so that call uses up the turn that
        // skips the refresh.
        if (firstSet) firstSet = false
    }
}
