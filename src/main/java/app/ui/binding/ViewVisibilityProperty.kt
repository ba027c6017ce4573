/*
 * Maps a Boolean to a view's visibility, VISIBLE or GONE, read live from the view; an INVISIBLE
 * view reads as false.
 */
package app.ui.binding

import android.view.View
import kotlin.reflect.KProperty

internal class ViewVisibilityProperty(
    private val lazyView: () -> View
) {

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return lazyView().visibility == View.VISIBLE
    }

    operator fun setValue(any: Any, property: KProperty<*>, value: Boolean) {
        lazyView().visibility = if (value) View.VISIBLE else View.GONE
    }
}
