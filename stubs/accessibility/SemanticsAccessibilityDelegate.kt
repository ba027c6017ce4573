// Stand-in for the NX engine's semantics accessibility bridge: the semantics tree lives in the
// engine's natives, which this build does not have. It keeps the views registered under their
// semantics ids and answers no hover, so touch exploration falls back to the views themselves.
package accessibility

import android.view.MotionEvent
import android.view.View
import java.lang.ref.WeakReference

class SemanticsAccessibilityDelegate(private val root: View) {
    private val views = HashMap<Int, WeakReference<View>>()

    fun attach(view: View, semanticsId: Int, hasNativeSemanticsNode: Boolean) {
        views[semanticsId] = WeakReference(view)
    }

    /** Drops the entries whose views are gone. */
    fun invalidateCache() {
        views.entries.removeAll { it.value.get() == null }
    }

    fun onHover(event: MotionEvent): Boolean = false
}
