package app.ui.binding

import android.widget.PopupWindow
import kotlin.reflect.KProperty

/**
 * Write-only delegate; the listener is kept just to skip passing an equal one to the popup again.
 */
class PopupDismissListenerDelegate(private val viewProvider: () -> PopupWindow) {
    private var listener: PopupWindow.OnDismissListener? = null
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: PopupWindow.OnDismissListener?) {
        if (listener != value) {
            listener = value
            viewProvider().setOnDismissListener(listener)
        }
    }
}
