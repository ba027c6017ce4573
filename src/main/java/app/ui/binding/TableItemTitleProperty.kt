/*
 * Caches a table item's title and copies each changed title to its contentTitle view; changes
 * after the first assignment also call updateDescWidth(false).
 */
package app.ui.binding

import com.tencent.wemeet.uikit.widget.table.WMTableItem
import kotlin.reflect.KProperty

internal class TableItemTitleProperty(
    private val lazyView: () -> WMTableItem
) {
    // true until the first assignment, which skips the width update
    private var flag = true
    private var title: CharSequence = ""

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return title
    }

    operator  fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        if (title != s) {
            title = s
            // The text reaches the view even on the first assignment; only the width update waits.
            TextViewHelper.setTextIfChanged(lazyView().contentTitle, title)
            if (!flag) {
                lazyView().updateDescWidth(false)
            }
        }
        if (flag) {
            flag = false
        }
    }
}
