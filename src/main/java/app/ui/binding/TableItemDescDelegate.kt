/*
 * Caches description text for a WMTableItem and calls the item's updateDescription only when a
 * later assignment changes it. Reads never consult the item.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.table.WMTableItem
import kotlin.reflect.KProperty

class TableItemDescDelegate(private val viewProvider: () -> WMTableItem) {
    private var value: CharSequence = ""
    // The first assignment only stores the initial value without refreshing the view.
    private var firstSet = true
    operator fun getValue(thisRef: Any, property: KProperty<*>): CharSequence {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: CharSequence) {
        if (this.value != value) {
            this.value = value
            if (!firstSet)
                viewProvider()
                    .updateDescription()
        }
        // For example, assigning "x" then "y" stores "x" without an update, and "y" then triggers
        // updateDescription.
        if (firstSet) firstSet = false
    }
}
