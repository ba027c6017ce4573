/*
 * Drives the in-meeting title bar from the alarm view model. onAlarmInfo decides whether the
 * business title row is shown or hidden and whether that change animates, while updateArrowStatus
 * records the arrow direction that showTitle reapplies. titleShown is set by showTitle and cleared
 * by hideTitle, and it decides which button getTargetView returns and playIconZoom animates. A
 * listener on the slide-in animation reports its end to the view model, and a layout listener
 * swaps in the short title when the full one is cut off.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.InMeetingTitleInfoBinding
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R.anim
import com.tencent.wemeet.sdk.R.drawable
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
class InMeetingTitleInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    override val viewModelType get(): Int {
        return 300
    }

    private var arrowUp = false                                              // 是否箭头向上
    private var animateTitle = false                                         // 是否做title动画
    private var titleShown = false                                           // 标题是否显示
    val binding = InMeetingTitleInfoBinding.inflate(LayoutInflater.from(context), this)
    private val slideOutAnimation                                            // 渐隐动画
            : Animation = AnimationUtils.loadAnimation(context, anim.meeting_title_slide_out_animation)
    private val slideInAnimation                                             // 渐显动画
            : Animation = AnimationUtils.loadAnimation(context, anim.meeting_title_slide_in_animation)
    private val slideOutImmediatelyAnimation                                 // 立即消失动画
            : Animation = AnimationUtils.loadAnimation(context, anim.meeting_title_slide_out_immediately)
    private val slideInImmediatelyAnimation                                 // 立即出现动画
            : Animation = AnimationUtils.loadAnimation(context, anim.meeting_title_slide_in_immediately)
    private val iconZoomAnimation                                            // icon 伸缩动画
            : Animation = AnimationUtils.loadAnimation(context, anim.meeting_title_icon_zoom_in_out_animation)

    /**
     * Full title from the last visible alarm info, kept so onConfigurationChanged can put it back
     * after the short title replaced it.
     */
    private var title = ""
    /**
     * Empty means no short form was sent, which stops the layout listener from replacing the text.
     */
    private var simpleTitle = ""

    /**
     * Attached only to slideInAnimation; hideTitle and showTitle both start that animation, so the
     * end notice can follow either hiding or showing.
     */
    private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            // animateTitle holds the flag from the latest onAlarmInfo, so an animation that ends
            // after a non-animated update sends nothing.
            if (animateTitle) {
                viewModelScope.launch {
                    viewModel.handle(WRViewModel.Action_MeetingAlarm_kAlarmInfoAnimationEnd)
                }
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }

    }

    init {
        // Set once on the shared animation instance, so each start of slideInAnimation, on any
        // view, reports its end.
        slideInAnimation.setAnimationListener(animationListener)
        binding.tvInMeetingMeetingBusiness.addOnLayoutChangeListener { v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
            val textView: TextView = binding.tvInMeetingMeetingBusiness

            // 标题被省略时改用简短标题
            textView.layout?.apply {
                // Asks the text layout how many characters were cut from the last line; any count
                // above zero means the full title did not fit.
                val ellipsisLineCount = getEllipsisCount(lineCount - 1)
                // Without a short title the ellipsized full title stays as it is.
                if (ellipsisLineCount > 0 && simpleTitle.isNotEmpty()) {
                    textView.text = simpleTitle
                }
            }
        }
    }

    /**
     * 隐藏标题
     */
    private fun hideTitle() {
        // 标题-出现动画
        binding.inMeetingTitleTop.startAnimation(slideInAnimation)
        // 业务标题-消失动画
        binding.inMeetingTitleTopBusiness.startAnimation(slideOutAnimation)
        // Only the flag changes here; from now on getTargetView and playIconZoom use the protect
        // button.
        titleShown = false
    }

    /**
     * 展示标题
     * @param title String
     * @param hasAnimation Boolean
     */
    private fun showTitle(title: String, hasAnimation: Boolean) {
        binding.tvInMeetingMeetingBusiness.text = title
        // With animation the two rows cross-fade; without it, the immediate animations run only if
        // the title was hidden, so repeated non-animated updates just change the text.
        if (hasAnimation) {
            // 标题-渐隐的动画
            binding.inMeetingTitleTop.startAnimation(slideOutAnimation)
            // 业务标题-渐显的动画
            binding.inMeetingTitleTopBusiness.startAnimation(slideInAnimation)
        } else {
            if (!titleShown) {
                binding.inMeetingTitleTop.startAnimation(slideOutImmediatelyAnimation)
                binding.inMeetingTitleTopBusiness.startAnimation(slideInImmediatelyAnimation)
            }
        }

        // Set after the animations start, so the business row is visible after every call
        // whichever branch ran.
        binding.inMeetingTitleTopBusiness.visibility = View.VISIBLE
        titleShown = true
        // 展示标题的同时更新最新的箭头状态
        if (arrowUp) {
            binding.btnInMeetingBusiness.background = getDrawable(drawable.meeting_title_icon_arrow_up)
        } else {
            binding.btnInMeetingBusiness.background = getDrawable(drawable.meeting_title_icon_arrow_down)
        }
    }

    /**
     * Picks the button in the row currently shown, based on titleShown.
     */
    fun getTargetView(): View {
        return if (titleShown) {
            binding.btnInMeetingBusiness
        } else {
            binding.btnInMeetingProtect
        }
    }

    fun playIconZoom() {
        if (titleShown) {
            binding.btnInMeetingBusiness.startAnimation(iconZoomAnimation)
        } else {
            binding.btnInMeetingProtect.startAnimation(iconZoomAnimation)
        }
    }

    @VMProperty(name = WRViewModel.Prop_MeetingAlarm_kMapAlarmInfo)
    fun onAlarmInfo(alarmInfo: Variant.Map) {
        val visible = alarmInfo.getBoolean("MeetingAlarmAlarmInfoFields_kBooleanVisible")
        // 是否动画 最低位 0x1 代表 有动画
        val animationType = alarmInfo.getInt("MeetingAlarmAlarmInfoFields_kIntegerAnimationType")
        // Only the lowest bit counts: a type of 3 gives 3 and 1 = 1, so animate; a type of 2 gives
        // 0, so no animation.
        animateTitle = animationType.toLong() and 0x1 == 0x1L

        if (visible) {
            title = alarmInfo.getString("MeetingAlarmAlarmInfoFields_kStringTitle")
            // A missing "simple_title" key clears any short title left from an earlier update.
            simpleTitle = if (alarmInfo.has("simple_title")) {
                alarmInfo.getString("simple_title")
            } else {
                ""
            }

            // The same flag chooses the show style here and, through the animation listener,
            // whether the end is reported.
            showTitle(title, animateTitle)
        } else {
            hideTitle()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Restores the full title so the layout listener checks again whether it fits in the new
        // configuration, and falls back to the short title if not.
        binding.tvInMeetingMeetingBusiness.text = title
    }

    /**
     * Shows the meeting code in the form the meeting's platform displays it; with no display form
     * the plain code stands.
     */
    fun updatePlatformInfo(meetingCode: String, tenantVersion: String, displayText: String, platformVisible: Boolean) {
        binding.tvInMeetingMeetingCode.text = displayText.ifEmpty { meetingCode }
    }

    /**
     * 更新箭头的方向
     * @param isUp Boolean true：箭头向上 false： 箭头向下
     */
    @VMProperty(name = WRViewModel.Prop_MeetingAlarm_kBooleanArrowUp)
    fun updateArrowStatus(isUp: Boolean) {
        // Stored so a later showTitle can reapply the direction to the business button; both
        // buttons are updated right away.
        arrowUp = isUp
        if (arrowUp) {
            binding.btnInMeetingBusiness.background = getDrawable(drawable.meeting_title_icon_arrow_up)
            binding.btnInMeetingProtect.background = getDrawable(drawable.meeting_title_icon_arrow_up)
        } else {
            binding.btnInMeetingBusiness.background = getDrawable(drawable.meeting_title_icon_arrow_down)
            binding.btnInMeetingProtect.background = getDrawable(drawable.meeting_title_icon_arrow_down)
        }
    }

}
