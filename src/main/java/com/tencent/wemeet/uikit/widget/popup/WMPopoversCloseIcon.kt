package com.tencent.wemeet.uikit.widget.popup

import android.view.View

/**
 * Shows or hides the popover's close icon; a popover without it may dismiss itself on its timer.
 */
fun WMPopovers.setShowCloseIcon(show: Boolean) {
    contentViewBinding.ivClose.visibility = if (show) View.VISIBLE else View.GONE
}
