/*
 * Hosts floating interactive panels and lets each child lay itself out. When a child is added, and
 * again on each configuration change, its RelativeLayout params go to its landscape or portrait
 * resolver. While attached, CheckedState events from the default EventBus show or hide the whole
 * container.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.model.CheckedState
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import org.greenrobot.eventbus.EventBus as EventDispatcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class FloatingInteractiveEmojiAnim @JvmOverloads constructor(private val ctx: Context, attrs: AttributeSet? = null, def: Int = 0) : RelativeLayout(ctx, attrs, def) {

    fun setVisible(flag: Boolean) {
        visibility = if (flag) VISIBLE else GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This pairs with the unregister on detach, so events reach the view only while it is in a
        // window.
        EventDispatcher.getDefault().register(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Params chosen when each child was added fit the old orientation, so every child is
        // resolved again, with its params object changed in place.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val lp = child.layoutParams as RelativeLayout.LayoutParams
            applyLayoutParams(child, lp)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventDispatcher.getDefault().unregister(this)
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        child ?: return
        // A child added without layout params is skipped here and is resolved only on a later
        // configuration change.
        val lp = child.layoutParams ?: return
        applyLayoutParams(child, lp as RelativeLayout.LayoutParams)
    }

    // Every child must resolve its own layout params for the orientation of its resources
    private fun applyLayoutParams(child: View, lp: RelativeLayout.LayoutParams) {
        // The cast throws ClassCastException for any child that does not implement
        // OnInteractiveResolveParamsCallback.
        val view = child as OnInteractiveResolveParamsCallback

        val isLandscape = child.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        if (isLandscape) {
            view.resolveLandscapeParams(lp)
        } else {
            view.resolvePortraitParams(lp)
        }
    }

    /**
     * Runs on the main thread, so the visibility change happens on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun visible(event: CheckedState) {
        visibility = if (event.checked) {
            VISIBLE
        } else {
            GONE
        }
    }

}
