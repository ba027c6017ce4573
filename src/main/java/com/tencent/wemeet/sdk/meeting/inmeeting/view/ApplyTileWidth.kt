/*
 * Only in landscape, sets the module view's width: full parent width when rate is zero or
 * negative, otherwise the parent's width minus width.first scaled by rate.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import android.view.ViewGroup

internal fun applyTileWidth(
        moduleView: InMeetingToolbarModuleView,
        width: Pair<Int, Int>,
        rate: Float
) {
    if (moduleView.isLandscape()) {
        if (rate <= 0) {
            moduleView.layoutParams = moduleView.layoutParams.apply {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            moduleView.layoutParams = moduleView.layoutParams.apply {
                // Example: a parent 1080 wide, width.first 200 and rate 0.5 give 1080 - 100 = 980.
                this.width = ((moduleView.parent as? View)?.width ?: 0) - (width.first * rate).toInt()
            }
        }
    }
}
