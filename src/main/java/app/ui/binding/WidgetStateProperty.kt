/*
 * Stores a widget's view state as a property delegate and, for each change after the first
 * assignment, passes the new state to the holder's dispatchViewState.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.ViewStateHolder
import com.tencent.wemeet.uikit.widget.WMViewState
import kotlin.reflect.KProperty

class WidgetStateProperty(
    private val lazyView: () -> ViewStateHolder
) {
    // true until the first assignment, which skips the dispatch
    private var flag = true
    private var state: WMViewState = WMViewState.STATE_NORMAL

    operator fun getValue(any: Any, property: KProperty<*>): WMViewState {
        return state
    }

    operator fun setValue(any: Any, property: KProperty<*>, state: WMViewState) {
        if (this.state != state) {
            this.state = state
            if (!flag) {
                lazyView().dispatchViewState(this.state)
            }
        }
        // The flag clears even when the first value equals STATE_NORMAL, so the next differing
        // state is dispatched.
        if (flag) {
            flag = false
        }
    }

}
