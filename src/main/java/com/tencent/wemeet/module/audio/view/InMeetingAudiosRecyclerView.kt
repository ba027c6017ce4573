/*
 * Tracks whether a nested scroll is in progress, using both overloads of start/stopNestedScroll.
 * isRootPageScrollEnabled combines that flag with canScrollHorizontally, so it reports true only
 * while a nested scroll is active and the list cannot move further in that direction.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "audio")
class InMeetingAudiosRecyclerView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : PoolSizeableRecyclerView(ctx, attrs, style) {

    /**
     * Set by either start overload and cleared by either stop overload, so it stays true until a
     * stop call arrives.
     */
    private var isIntercepting = false

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        isIntercepting = true
        return super.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        isIntercepting = false
        super.stopNestedScroll(type)
    }

    /**
     * Example: dir 1, a nested scroll in progress and the list already at its end make can false,
     * so this returns true. Each call is logged.
     */
    fun isRootPageScrollEnabled(dir: Int) = canScrollHorizontally(dir).also {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "isIntercepting = $isIntercepting can = $it", null, "InMeetingAudiosRecyclerView.kt", "isRootPageScrollEnabled", 36)
    }.let { can ->
        isIntercepting && !can
    }

    override fun startNestedScroll(axes: Int): Boolean {
        isIntercepting = true
        return super.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        isIntercepting = false
        super.stopNestedScroll()
    }
}
