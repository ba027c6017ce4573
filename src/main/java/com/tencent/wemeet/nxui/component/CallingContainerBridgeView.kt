/*
 * Hosts the calling-container layout, inflated straight into this frame, and passes every layout
 * request on to the NX view linked to this view so both sides re-measure together.
 */
package com.tencent.wemeet.nxui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tencent.wemeet.nxui.NXViewHelpers
import app.component2.CallingContainerBinding

class CallingContainerBridgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val binding: CallingContainerBinding = CallingContainerBinding.inflate(LayoutInflater.from(context), this)

    override fun requestLayout() {
        super.requestLayout()
        // If no NX view is linked to this view, the call is skipped and only the normal Android
        // layout pass happens.
        NXViewHelpers.getNXViewOrNull(this)?.requestLayoutIfValid()
    }
}
