package dialogutil

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Sets up a bottom-sheet dialog of the invite screens: it opens fully expanded and, when dragged
 * down, closes instead of stopping half way.
 */
object BinderCallback {

    fun setup(dialog: BottomSheetDialog) {
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
