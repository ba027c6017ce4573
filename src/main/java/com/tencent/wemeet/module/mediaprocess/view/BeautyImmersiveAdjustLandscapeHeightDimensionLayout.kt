/*
 * A linear layout that, whenever its base class reports an orientation change, sets its own weight
 * to zero in portrait and one in landscape, then relayouts.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.AutoChangeOrientationLinearLayout

@WemeetModule(name = "media_process")
class BeautyImmersiveAdjustLandscapeHeightDimensionLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : AutoChangeOrientationLinearLayout(context, attributeSet) {

    override fun onOrientationChanged(isPortrait: Boolean, isRotate: Boolean) {
        super.onOrientationChanged(isPortrait, isRotate)
        // In landscape the layout fills the remaining height of its parent
        (layoutParams as? LinearLayout.LayoutParams)?.apply {
            // The weight only changes when the parent's params are LinearLayout params; otherwise
            // the safe cast yields null and nothing changes.
            weight = if (isPortrait) 0f else 1f
        }
        // Editing fields of the existing params object does not relayout by itself, so a layout
        // pass is requested.
        requestLayout()
    }
}
