package com.tencent.wemeet.uikit.widget.button

import android.text.method.MovementMethod

/**
 * Sets how the popover's info text takes touches, e.g. LinkMovementMethod so that clickable spans
 * in it get taps.
 */
fun WMInfoButton.setInfoMovemethod(movementMethod: MovementMethod) {
    popover.getPopupTextView().movementMethod = movementMethod
}
