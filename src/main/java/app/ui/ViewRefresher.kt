package app.ui

import android.view.View

/**
 * Asks a newly inserted view for a fresh layout and draw, so it shows once attached.
 */
object ViewRefresher {
    fun refresh(view: View) {
        view.requestLayout()
        view.invalidate()
    }
}
