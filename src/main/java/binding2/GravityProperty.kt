/*
 * Caches a TextView's gravity and pushes each change to the view, which is fetched through the
 * lambda on every set.
 */
package binding2

import android.view.Gravity
import android.widget.TextView

class GravityProperty(
    private val lazyTextView: () -> TextView,
) : BindingProperty {
    /**
     * Starts at TOP|START and reflects only values set through this property, not changes made
     * directly on the view.
     */
    private var gravity: Int = Gravity.TOP or Gravity.START

    override fun getValue(): Int {
        return gravity
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        lazyTextView().gravity = gravity

    }

    override fun setValue(value: Any?) {
        // Accepts any Number and truncates it, so 17.9 becomes 17.
        setGravity((value as Number).toInt())
    }
}
