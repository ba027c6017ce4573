package app.gridmenu

import android.view.View
import android.view.ViewGroup

/**
 * Applies a background to a view shown in the given parent (implemented by DimmingBackground).
 */
interface BackgroundDecorator {
    fun applyBackground(vp: ViewGroup, view: View)
}
