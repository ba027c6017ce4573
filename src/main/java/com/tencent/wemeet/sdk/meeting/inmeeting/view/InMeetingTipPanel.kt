/*
 * A panel shown while joining a meeting. It paints a loading background colour and requests an
 * operating banner in its bottom stub during construction. It holds one tip text view whose start
 * icon and text callers set. showTip and hideTip only toggle visibility, so the icon and text stay
 * as last set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InMeetingTipBinding
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "app")
class InMeetingTipPanel @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    companion object

    private val binding: InMeetingTipBinding


    init {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "init: $this", null, "InMeetingTipPanel.kt", "<init>", 27)
        // Inflated with this panel as parent, so the tip layout's views are attached directly
        // here.
        binding = InMeetingTipBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundColor(context.getColorCompat(R.color.in_meeting_loading_background))
        // Runs during construction, so the banner is requested before any caller can set a tip.
        showOperatingBanner()
    }

    /**
     * 显示运营中banner
     */
    private fun showOperatingBanner() {
        // Inflates the named view into the stub, passing a map whose scene_id selects the banner
        // scenario.
        binding.stubBottomTipContainer.inflateView(
            "app::nxview::business_operating_banner",
            Variant.ofMap("scene_id" to "joining_meeting_trial_multi_device").variant
        )
    }

    /**
     * 隐藏Tip
     */
    fun hideTip() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "hide: $this", null, "InMeetingTipPanel.kt", "hide", 39)
        visibility = View.GONE
    }

    /**
     * 显示Tip
     */
    fun showTip() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "show: $this", null, "InMeetingTipPanel.kt", "show", 34)
        visibility = View.VISIBLE
    }

    /**
     * 设置Tip的图标
     */
    fun setTipIcon(@DrawableRes id: Int) {
        // Places the resource at the left of the text, where 0 means no drawable for the other
        // three sides.
        binding.tvInMeetingTip.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
    }

    /**
     * 设置Tip的文案
     */
    fun setTipText(@StringRes id: Int) {
        // The string is resolved once at call time; later changes to resources do not update the
        // text.
        binding.tvInMeetingTip.text = context.getString(id)
    }

    /**
     * 设置Tip的文案
     */
    fun setTipText(tipText: String) {
        binding.tvInMeetingTip.text = tipText
    }

}
