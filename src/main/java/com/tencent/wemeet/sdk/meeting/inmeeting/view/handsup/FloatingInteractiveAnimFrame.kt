/*
 * A frame that asks to be centered horizontally in both orientations when its parent, such as
 * FloatingInteractiveEmoji, resolves its params through OnInteractiveResolveParamsCallback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

/**
 * 互动模式容器
 */
@WemeetModule(name = "app")
class FloatingInteractiveAnimFrame : FrameLayout, OnInteractiveResolveParamsCallback {

    private val context: Context

    @JvmOverloads
    constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ctx,
        attributeSet,
        defStyleAttr
    ) {
        this.context = ctx
    }

    override fun resolvePortraitParams(params: RelativeLayout.LayoutParams) {
        // Each orientation change sets the same rule again, so the view stays centered after
        // repeated rotations.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }

    override fun resolveLandscapeParams(params: RelativeLayout.LayoutParams) {
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    }
}
