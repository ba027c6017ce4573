/*
 * Forwards a Boolean property straight to WMSwitch.isSwitchOn without caching, so reads always
 * reflect the switch.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

class SwitchOnDelegate(private val viewProvider: () -> WMSwitch) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return viewProvider()
            .isSwitchOn
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        // Skips the write when the switch already holds the value.
        if (viewProvider()
                .isSwitchOn != value
        ) {
            viewProvider()
                .isSwitchOn = value
        }
    }
}
