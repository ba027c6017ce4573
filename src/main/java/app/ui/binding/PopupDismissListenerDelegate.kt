package app.ui.binding

import android.widget.PopupWindow
import kotlin.reflect.KProperty

/**
 * Keeps the listener last set, to skip passing an equal one to the popup again.
 */
class PopupDismissListenerDelegate(private val viewProvider: () -> PopupWindow) {
    private var listener: PopupWindow.OnDismissListener? = null
    operator fun getValue(thisRef: Any, property: KProperty<*>): PopupWindow.OnDismissListener? = listener

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: PopupWindow.OnDismissListener?) {
        if (listener != value) {
            listener = value
            viewProvider().setOnDismissListener(listener)
        }
    }
}
