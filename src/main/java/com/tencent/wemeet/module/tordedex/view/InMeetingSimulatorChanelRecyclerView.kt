/*
 * Limits the list's height to the screen height minus an orientation-dependent margin, then raises
 * the result to a minimum height if it comes out shorter.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule("sim_interpret")
class InMeetingSimulatorChanelRecyclerView(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs) {
    companion object {
        private const val HEIGHT_LANDSCAPE = 68
        private const val MIN_HEIGHT = 256
        private const val MARGIN_DESIGN = 256
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and truncating, so 256 dp at
     * density 2.5 gives 640 px.
     */
    private fun Int.dpToPx(): Int {
        val density = resources.displayMetrics.density
        return (this * density).toInt()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val l = resources.displayMetrics.widthPixels
        val h = resources.displayMetrics.heightPixels
        // A screen wider than it is tall counts as landscape and uses the smaller 68 dp margin.
        val margin = if (l > h) {
            HEIGHT_LANDSCAPE.dpToPx()
        } else {
            MARGIN_DESIGN.dpToPx()
        }
        // AT_MOST lets the list be shorter than the cap; a 1920 px tall portrait screen at density
        // 3 gives a cap of 1920 − 768 = 1152 px.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(h - margin, MeasureSpec.AT_MOST))

        // The floor is applied after measuring, so on short screens the final height can exceed
        // the cap.
        if (measuredHeight < MIN_HEIGHT.dpToPx()) {
            setMeasuredDimension(measuredWidth, MIN_HEIGHT.dpToPx())
        }
    }
}
