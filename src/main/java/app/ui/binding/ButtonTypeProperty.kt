/*
 * Stores a button's type as a property delegate; after the first assignment, each change to a
 * different type calls onRelease on the lazily fetched button.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.button.ButtonType
import com.tencent.wemeet.uikit.widget.button.WMStatefulButton
import kotlin.reflect.KProperty

internal class ButtonTypeProperty(
    private val lazyView: () -> WMStatefulButton
) {

    // true until the first assignment, which skips the view update
    private var flag = true
    private var buttonType: ButtonType = ButtonType.PRIMARY

    operator fun getValue(any: Any, property: KProperty<*>): ButtonType {
        return buttonType
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: ButtonType) {
        if (buttonType != type) {
            buttonType = type
            if (!flag) {
                lazyView().onRelease()
            }
        }
        // The flag clears on the first assignment even when that value equals PRIMARY, so the next
        // differing type does reach the view.
        if (flag) {
            flag = false
        }
    }
}
