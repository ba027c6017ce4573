/*
 * Exposes a view's click listener as a BindingProperty and stores the last listener set here,
 * because getValue returns that stored listener instead of reading it from the view.
 */
package binding2

import android.view.View

class ClickListenerProperty(
    private val lazyView: () -> View,
) : BindingProperty {
    private var clickListener: View.OnClickListener? = null
    override fun getValue(): View.OnClickListener? {
        return clickListener
    }

    fun setOnClickListener(listener: View.OnClickListener?) {
        clickListener = listener
        lazyView().setOnClickListener(clickListener)
    }

    override fun setValue(value: Any?) {
        // A null value clears the listener. A value that is not an OnClickListener throws
        // ClassCastException.
        setOnClickListener(value as View.OnClickListener?)
    }
}
