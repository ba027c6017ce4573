/*
 * A NestedScrollView whose child is measured against the scroll view's own size specs, not the
 * unbounded height NestedScrollView normally gives it.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

@WemeetModule(name = "app")
class RecycleNestedScrollView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    style: Int = 0
) : NestedScrollView(ctx, set, style) {

    override fun measureChildWithMargins(
        child: View?,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ) {
        // Passes the parent specs straight through, so the child's margins and
        // widthUsed/heightUsed are not subtracted.
        child?.measure(parentWidthMeasureSpec, parentHeightMeasureSpec)
    }
}
