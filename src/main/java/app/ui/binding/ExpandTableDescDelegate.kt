/*
 * Holds the description text for a WMExpandTableItem. Each changed value is pushed into the item's
 * expandDesc view, and then the item is asked to recheck its expand state.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.table.WMExpandTableItem
import kotlin.reflect.KProperty
import viewutil.setTextIfChanged

class ExpandTableDescDelegate(private val viewProvider: () -> WMExpandTableItem) {
    private var value: CharSequence = ""
    operator fun getValue(thisRef: Any, property: KProperty<*>): CharSequence {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: CharSequence) {
        // Throws whenever the item reports it is not enabled, even for an unchanged value; the
        // message includes its viewState.
        if (!viewProvider()
                .isEnabled()
        ) throw IllegalStateException("should not change desc text when WMExpandTableItem in state ${viewProvider().viewState}")
        if (this.value != value) {
            this.value = value
            viewProvider()
                .expandDesc.setTextIfChanged(this.value)
            // Runs after the text is set, so the check works on the new description.
            viewProvider()
                .checkExpandState()
        }
    }
}
