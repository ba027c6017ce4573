/*
 * Shows a title banner whose text, icon, size and visibility follow a map property from the view
 * model. onAlarmInfo reads the visible flag, title and info type and picks an icon background. It
 * then either animates the layout open or closed, or sets the final state at once, depending on
 * the low bit of the animation type. The two custom animations share layoutWidth, which
 * animateExpand and animateCollapse set just before starting. One listener reports the end of
 * either animation back to the view model, and throttled clicks on the layout are forwarded as a
 * click action.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InMeetingImmersiveTitleInfoBinding
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.meeting_alarm.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import kotlinx.coroutines.launch

@WemeetModule(name = "app")
class InMeetingImmersiveTitleInfoView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflating with this as the parent attaches the banner layout directly to this
     * ConstraintLayout.
     */
    val binding: InMeetingImmersiveTitleInfoBinding =
        InMeetingImmersiveTitleInfoBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Full width captured right before an animation starts; both animations scale between half of
     * it and all of it.
     */
    var layoutWidth = 0
    private val expandAnimation: Animation
    private val collapseAnimation: Animation

    private fun animateExpand(view: View) {
        // An UNSPECIFIED spec lets the layout report its natural content width, unconstrained by
        // the parent, so expansion targets the width the title actually needs.
        var widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthSpec, widthSpec)
        layoutWidth = view.measuredWidth
        // Starting at half width matches the expand formula at interpolatedTime 0, so there is no
        // jump on the first frame.
        view.layoutParams.width = layoutWidth / 2
        view.layoutParams.height = resources.getDimension(R.dimen.in_meeting_top_title_info_height).toInt()
        view.requestLayout()
        view.visibility = VISIBLE
        expandAnimation.duration = 500
        view.startAnimation(expandAnimation)
    }

    private fun animateCollapse(view: View) {
        // Collapse reuses the width currently on screen instead of remeasuring, so it shrinks from
        // where the banner is.
        layoutWidth = view.measuredWidth
        collapseAnimation.duration = 500
        view.startAnimation(collapseAnimation)
    }

    private val mAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        // The same listener serves both animations, so the view model gets one identical action
        // whether an expand or a collapse finished.
        override fun onAnimationEnd(animation: Animation?) {
            viewModelScope.launch {
                viewModel.handle(WRViewModel.Action_MeetingAlarm_kAlarmInfoAnimationEnd)
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    }

    init {
        expandAnimation = object : Animation() {
            override fun applyTransformation(
                interpolatedTime: Float,
                t: Transformation
            ) {
                // layoutWidth / 2 is integer division before the float multiply. For a width of
                // 301: 150 at t=0 and 225 at t=0.5. At t=1 the width becomes WRAP_CONTENT, so
                // later title changes still resize the banner.
                binding.inMeetingImmersiveLayout.layoutParams.width =
                    if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (layoutWidth / 2 * (interpolatedTime + 1.0f)).toInt()
                binding.inMeetingImmersiveLayout.alpha = interpolatedTime
                binding.inMeetingImmersiveLayout.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        collapseAnimation =
            object : Animation() {
                override fun applyTransformation(
                    interpolatedTime: Float,
                    t: Transformation
                ) {
                    // On the final frame the banner is reset rather than drawn at half width and
                    // zero alpha. This leaves it hidden and emptied.
                    if (interpolatedTime == 1.0f) {
                        resetTitleInfo()
                        return
                    }

                    // Mirror of the expand curve: with a width of 300, t=0 gives 300 and t=0.5
                    // gives 225.
                    binding.inMeetingImmersiveLayout.layoutParams.width = (layoutWidth / 2 * (2.0f - interpolatedTime)).toInt()
                    binding.inMeetingImmersiveLayout.alpha = 1 - interpolatedTime
                    binding.inMeetingImmersiveLayout.requestLayout()
                }

                override fun willChangeBounds(): Boolean {
                    return true
                }
            }

        binding.inMeetingImmersiveLayout.setOnThrottleClickListener(2000) {
            viewModel.handle(WRViewModel.Action_MeetingAlarm_kAlarmInfoClick)
        }
        expandAnimation.setAnimationListener(mAnimationListener)
        collapseAnimation.setAnimationListener(mAnimationListener)
    }

    private fun resetTitleInfo() {
        binding.inMeetingImmersiveTitle.text = ""
        // A 1x1 size plus INVISIBLE keeps the view attached and measurable, while it takes no
        // visible space.
        binding.inMeetingImmersiveLayout.layoutParams.width = 1
        binding.inMeetingImmersiveLayout.layoutParams.height = 1
        binding.inMeetingImmersiveLayout.requestLayout()
        binding.inMeetingImmersiveLayout.visibility = INVISIBLE
    }

    @VMProperty(name = WRViewModel.Prop_MeetingAlarm_kMapAlarmInfo)
    fun onAlarmInfo(alarmInfo: Variant.Map) {
        alarmInfo.apply {
            if (getBoolean("MeetingAlarmAlarmInfoFields_kBooleanVisible")) {
                val title = getString("MeetingAlarmAlarmInfoFields_kStringTitle")
                val meetingInfoType = getInt("MeetingAlarmAlarmInfoFields_kIntegerMeetingInfoType")
                binding.inMeetingImmersiveTitle.text = title
                // Info type 2 selects the blue icon, 1 selects red, and any other value selects
                // the default.
                when (meetingInfoType) {
                    2 -> {
                        binding.inMeetingImmersiveImage.background = getDrawable(R.drawable.meeting_info_blue)

                    }
                    1 -> {
                        binding.inMeetingImmersiveImage.background = getDrawable(R.drawable.meeting_info_red)
                    }
                    else -> {
                        binding.inMeetingImmersiveImage.background = getDrawable(R.drawable.meeting_info)
                    }
                }
                // Only bit 0 of the animation type matters: 3 animates, while 2 applies the state
                // immediately.
                if ((getInt("MeetingAlarmAlarmInfoFields_kIntegerAnimationType") and 1) == 1) {
                    animateExpand(binding.inMeetingImmersiveLayout)
                } else {
                    // clearAnimation stops a running collapse, so it cannot reset the banner after
                    // it has been shown here.
                    binding.inMeetingImmersiveLayout.clearAnimation()
                    binding.inMeetingImmersiveLayout.alpha = 1f
                    binding.inMeetingImmersiveLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.inMeetingImmersiveLayout.layoutParams.height = resources.getDimension(R.dimen.in_meeting_top_title_info_height).toInt()
                    binding.inMeetingImmersiveLayout.requestLayout()
                    binding.inMeetingImmersiveLayout.visibility = VISIBLE
                }
            } else {
                if ((getInt("MeetingAlarmAlarmInfoFields_kIntegerAnimationType") and 1) == 1) {
                    animateCollapse(binding.inMeetingImmersiveLayout)
                } else {
                    // Both animations are cancelled before the reset, so no pending frame rewrites
                    // the width or alpha afterwards.
                    if (expandAnimation.hasStarted()) {
                        expandAnimation.cancel()
                    }
                    if (collapseAnimation.hasStarted()) {
                        collapseAnimation.cancel()
                    }
                    binding.inMeetingImmersiveLayout.clearAnimation()
                    resetTitleInfo()
                }
            }
        }
    }
    override val viewModelType get():Int{
        return 301
    }

    companion object

}
