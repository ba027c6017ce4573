/*
 * Stores a divider's theme color token; assigning a different token paints the divider with the
 * color ThemeColors resolves for it.
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.WMDivider
import kotlin.reflect.KProperty
import uikit.ThemeColors

class DividerColorProperty(
    private val lazyDivider: () -> WMDivider
) {
    private var color: String = "color-border-2-1"

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return color
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        // Assigning the starting token leaves the view untouched.
        if (color != s) {
            color = s
            lazyDivider().setBackgroundColor(ThemeColors.resolveColor(color))
        }
    }

}
