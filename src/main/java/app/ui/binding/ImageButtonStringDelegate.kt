package app.ui.binding

import com.tencent.wemeet.uikit.widget.button.WMImageButton
import kotlin.reflect.KProperty

/**
 * Caches a string for an WMImageButton and refreshes the button through onRelease when it changes.
 */
class ImageButtonStringDelegate(private val viewProvider: () -> WMImageButton) {
    private var value: String = ""
    // The first assignment only stores the initial value without refreshing the view.
    private var firstSet = true
    operator fun getValue(thisRef: Any, property: KProperty<*>): String {
        return value
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
        if (this.value != value) {
            this.value = value
            if (!firstSet)
                viewProvider()
                    .onRelease()
        }
        // Cleared even when the first value equals the default, so only later changes refresh the
        // view.
        if (firstSet) firstSet = false
    }
}
