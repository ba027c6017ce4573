/*
 * Provides the emoji panel's params for each orientation when the parent container asks. Both
 * paths first clear the margins and centering rules, then set size, margins, bottom alignment,
 * horizontal padding and a background that matches the orientation. Landscape uses a fixed width
 * from resources. Portrait spans the screen width less a margin on each side.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DeviceUtil

@WemeetModule(name = "app")
class FloatingInteractiveEmojiFrame @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, def: Int = 0) : FrameLayout(ctx, attrs, def), OnInteractiveResolveParamsCallback {

    /**
     * The same params object is reused across rotations, so values from one orientation must be
     * cleared first. Without this, portrait's start and end margins would carry into landscape,
     * which never sets them.
     */
    private fun resetLayoutParams(lp: RelativeLayout.LayoutParams) {
        lp.bottomMargin = 0
        lp.marginEnd = 0
        lp.marginStart = 0
        lp.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    }

    private fun updateBackground() {
        // This reads this view's own configuration, which is the one the container checked when it
        // chose which resolver to call.
        val resId = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            R.drawable.in_meeting_interactive_emoji_landscape_bg
        } else {
            R.drawable.in_meeting_interactive_emoji_portrait_bg
        }
        setBackgroundResource(resId)
    }

    override fun resolveLandscapeParams(lp: RelativeLayout.LayoutParams) {
        resetLayoutParams(lp)
        lp.width = resources.getDimensionPixelSize(R.dimen.in_meeting_interactive_emoji_landscape_width)
        lp.height = resources.getDimensionPixelSize(R.dimen.in_meeting_interactive_emoji_landscape_height)
        lp.bottomMargin = resources.getDimensionPixelOffset(R.dimen.in_meeting_interactive_panel_margin_bottom)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        val horMargin = resources.getDimensionPixelOffset(R.dimen.in_meeting_interactive_panel_margin)
        setPadding(horMargin, 0, horMargin, 0)

        updateBackground()
    }

    override fun resolvePortraitParams(lp: RelativeLayout.LayoutParams) {
        resetLayoutParams(lp)
        // For example, a screen width of 1080 px and a margin of 32 px give 1080 - 2 * 32 = 1016
        // px.
        lp.width = DeviceUtil.instance.screenWidth - 2 * resources.getDimensionPixelSize(R.dimen.in_meeting_interactive_margin)
        lp.height = resources.getDimensionPixelSize(R.dimen.in_meeting_interactive_emoji_portrait_height)
        lp.marginStart = resources.getDimensionPixelOffset(R.dimen.in_meeting_interactive_panel_margin)
        lp.marginEnd = resources.getDimensionPixelOffset(R.dimen.in_meeting_interactive_panel_margin)
        lp.bottomMargin = resources.getDimensionPixelSize(R.dimen.in_meeting_interactive_panel_margin_bottom)
        // The padding insets the content inside the panel, while the margins above move the panel
        // within its parent.
        val horMargin = resources.getDimensionPixelOffset(R.dimen.in_meeting_interactive_panel_margin)
        setPadding(horMargin, 0, horMargin, 0)
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL)
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        updateBackground()
    }
}
