/*
 * Remembers the assigned OnClickListener and installs it on the view on every write, including
 * null and repeats. Reads return the remembered listener.
 */
package app.ui.binding

import android.view.View
import kotlin.reflect.KProperty

class ViewClickListenerDelegate(private val viewProvider: () -> View) {
    private var clickListener: View.OnClickListener? = null
    operator fun getValue(thisRef: Any, property: KProperty<*>): View.OnClickListener? {
        return clickListener
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: View.OnClickListener?) {
        clickListener = value
        viewProvider().setOnClickListener(clickListener)
    }
}
