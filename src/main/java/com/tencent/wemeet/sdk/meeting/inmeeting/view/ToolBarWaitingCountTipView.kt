/*
 * Toolbar badge showing how many members are waiting. It inflates its own layout at a fixed 14dp
 * height and updates its visibility and text each time the view model pushes a new count.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DensityUtil

@WemeetModule(name = "app")
class ToolBarWaitingCountTipView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 39

    init {
        inflate(context, R.layout.view_waiting_num_tips, this)
        // The badge height is fixed at 14dp converted to pixels, while the width wraps the count
        // text.
        val lp = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dpToPx(14f)
        )
        layoutParams = lp
    }

    @VMProperty(name = 170047)
    open fun onWaitingMemberCountChanged(num: Int) {
        // A count of zero or less hides the badge with GONE, so it takes no space. The text is
        // still updated afterwards.
        visibility = if (num > 0) View.VISIBLE else View.GONE
        val countTxt =
            if (num > 99) "99+" else "$num"
        findViewById<TextView>(R.id.waiting_num).text = countTxt
    }
}
