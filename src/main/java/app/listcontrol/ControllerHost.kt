package app.listcontrol

import android.view.View

/**
 * A view that hands its rows the controller of the list they belong to. A host that holds the
 * controller overrides [controller]; any other host (a list or banner inside it) finds it on the
 * nearest host among its parent views.
 */
interface ControllerHost<C : Any> {

    @Suppress("UNCHECKED_CAST")
    val controller: C
        get() {
            var parent = (this as View).parent
            while (parent != null) {
                if (parent is ControllerHost<*>) {
                    return parent.controller as C
                }
                parent = parent.parent
            }
            throw IllegalStateException("no controller host above $this")
        }
}
