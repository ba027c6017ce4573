/*
 * Binds a TextView's movement method, for example one that makes link spans respond to taps.
 */
package binding2

import android.graphics.Color
import android.text.method.MovementMethod
import android.widget.TextView

class MovementMethodProperty(
    private val lazyView: () -> TextView,
) : BindingProperty {
    override fun getValue(): MovementMethod {
        return lazyView().movementMethod
    }


    fun setMovementMethod(value: MovementMethod) {
        lazyView().movementMethod = value
        // A transparent highlight color means a tapped link draws no colored selection behind it.
        lazyView().setHighlightColor(Color.TRANSPARENT)
    }

    override fun setValue(value: Any?) {
        setMovementMethod(value as MovementMethod)
    }
}
