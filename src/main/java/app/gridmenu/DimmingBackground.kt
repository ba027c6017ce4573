/*
 * Gives a view a translucent black background at alpha 30 of 255; the container argument is
 * ignored.
 */
package app.gridmenu

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

class DimmingBackground : BackgroundDecorator {
    override fun applyBackground(vp: ViewGroup, view: View) {
        view.setBackgroundColor(Color.argb(30, 0, 0, 0))
    }
}
