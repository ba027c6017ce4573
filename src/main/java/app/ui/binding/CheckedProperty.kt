/*
 * Stores a check box's checked flag as a property delegate; after the first assignment, each real
 * change refreshes the box's drawables and then notifies its checked-change listener, if one is
 * set.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.WMCheckBox
import kotlin.reflect.KProperty

class CheckedProperty(
    private val lazyCheckBox: () -> WMCheckBox
) {
    // true until the first assignment, which skips the view update and listener
    private var flag = true
    private var checked: Boolean = false

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return checked
    }

    operator fun setValue(any: Any, property: KProperty<*>, value: Boolean) {
        if (checked != value) {
            checked = value
            if (!flag) {
                lazyCheckBox().updateDrawables()
                lazyCheckBox().checkedChangedListener?.onCheckedChanged(checked)
            }
        }
        // The flag clears even when the first value equals false, so any later change notifies.
        if (flag) {
            flag = false
        }
    }
}
