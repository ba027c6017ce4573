/*
 * Exposes enabled and visible as Boolean bindings for one view. On attach, it resets the view to
 * no background, visible and enabled.
 */
package com.tencent.wemeet.nxui

import android.view.View

class VisibilityPropertyBindings(view: View) : NXViewPropertyBindings<View>(view) {
    private val bindings: Map<String, BooleanPropertyBinding> = mapOf(
            "enabled" to BooleanPropertyBinding(object : NXViewValueBinder {
                override fun bindValue(view: View, value: Any?) {
                    // The value must be a non-null Boolean, or the cast throws.
                    view.isEnabled = value as Boolean
                }
            }),
            "visible" to BooleanPropertyBinding(object : NXViewValueBinder {
                override fun bindValue(view: View, value: Any?) {
                    setVisible(view, value as Boolean)
                }
            }),
    )

    private fun setVisible(view: View, visible: Boolean) {
        // Hidden maps to GONE, not INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onAttach() {
        view.background = null
        view.visibility = View.VISIBLE
        view.isEnabled = true
    }

    override fun getProperties(): Map<String, NXViewVariantBinder> {
        return bindings
    }
}
