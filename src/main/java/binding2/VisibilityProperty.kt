/*
 * Binds a view's visibility as a Boolean, reading it from and writing it to the view each time.
 */
package binding2

import android.view.View

class VisibilityProperty(
    private val lazyView: () -> View,
) : BindingProperty {
    override fun getValue(): Boolean {
        // INVISIBLE and GONE both read as false.
        return lazyView().visibility == View.VISIBLE
    }

    fun setVisible(visible: Boolean) {
        // false maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout
        // space.
        lazyView().visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setValue(value: Any?) {
        setVisible(value as Boolean)
    }
}
