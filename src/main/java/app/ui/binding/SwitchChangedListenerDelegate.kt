/*
 * Exposes a WMSwitch's switchOnChangedListener as a property with no state of its own. Reads and
 * writes both go to the switch that viewProvider returns.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch.OnSwitchOnChangedListener
import kotlin.reflect.KProperty

class SwitchChangedListenerDelegate(private val viewProvider: () -> WMSwitch) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): OnSwitchOnChangedListener? {
        return viewProvider()
            .switchOnChangedListener
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: OnSwitchOnChangedListener?) {
        // Compared with equals, so reassigning the same listener skips the write.
        if (viewProvider().switchOnChangedListener != value) {
            viewProvider().switchOnChangedListener = value
        }
    }
}
