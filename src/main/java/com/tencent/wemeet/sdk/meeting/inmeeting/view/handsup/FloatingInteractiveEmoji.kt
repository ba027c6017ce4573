/*
 * A container for the interactive emoji panel that shows or hides itself on
 * EmojiPanelVisibleChangedEvent and lets each child choose its own RelativeLayout rules for each
 * orientation. Tapping it hides it and posts a false event, which reaches this view's own
 * subscriber and other subscribers such as FloatingHandsUpView. Children are resolved when they
 * are added and again on every configuration change.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import app.model.EmojiPanelVisibleChangedEvent as InMeetingInteractivePanelVisibleChanged

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.view.immersive.ImmersiveBarsLayout

import org.greenrobot.eventbus.EventBus as AppEventBus

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 互动模式容器
 */
@WemeetModule(name = "app")
class FloatingInteractiveEmoji : RelativeLayout, ImmersiveBarsLayout.BarLayoutHandler {

    private val context: Context

    @JvmOverloads
    constructor(ctx: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        ctx,
        attributeSet,
        defStyleAttr
    ) {
        this.context = ctx
    }

    /**
     * Both apply methods are empty, so no change is made to this container's own params in either
     * orientation.
     */
    override fun applyPortraitParams(params: ImmersiveBarsLayout.LayoutParams) {
    }

    override fun applyLandscapeParams(params: ImmersiveBarsLayout.LayoutParams) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AppEventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppEventBus.getDefault().unregister(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener {
            visibility = View.GONE
            // The view hides itself before posting, so it is already GONE when its own subscriber
            // receives the false event.
            AppEventBus.getDefault().post(InMeetingInteractivePanelVisibleChanged(false))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-resolves each child after a configuration change. For the casts to hold, every child
        // must use RelativeLayout.LayoutParams and implement OnInteractiveResolveParamsCallback.
        for (i in 0 until childCount) {
            getChildAt(i)?.let {
                val params = it.layoutParams as RelativeLayout.LayoutParams
                resolveInteractiveParams(it, params)
            }
        }
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // A child that has no layout params yet is skipped here and is only resolved on the next
        // configuration change.
        child?.let {
            it.layoutParams?.let { lp ->
                resolveInteractiveParams(it, lp as RelativeLayout.LayoutParams)
            }
        }
    }

    private fun resolveInteractiveParams(view: View, params: RelativeLayout.LayoutParams) {
        val callback = view as OnInteractiveResolveParamsCallback
        // Orientation is read from the child's resources, and anything other than landscape counts
        // as portrait.
        if (view.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            callback.resolveLandscapeParams(params)
        } else {
            callback.resolvePortraitParams(params)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun visible(event: InMeetingInteractivePanelVisibleChanged) {
        visibility = if (event.visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
