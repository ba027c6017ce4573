/*
 * Shows or hides a whole list of views together, but reads visibility from the first view only, so
 * the list must hold at least one view for reads.
 */
package app.ui.binding

import android.view.View
import kotlin.reflect.KProperty

internal class ViewListVisibilityProperty(
    private val lazyViewList: () -> List<View>
) {

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return lazyViewList()[0].visibility == View.VISIBLE
    }

    operator fun setValue(any: Any, property: KProperty<*>, value: Boolean) {
        lazyViewList().forEach {
            it.visibility = if (value) View.VISIBLE else View.GONE
        }
    }

}
