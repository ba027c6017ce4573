/*
 * Draws an in-meeting cloud recording status bar that can be expanded to show pause and stop
 * buttons. `setCloudRecordUi` drives its look from a data map: `iconType` 1, 2 or 3 selects the
 * icons, animations and clickability, and a separate field sets the pause button's label. Tapping
 * the container expands the button area unless `iconType` is 2 or it is already expanded. Pause
 * and stop first collapse the area and then notify the `ButtonClickListener`. Expansion animates
 * the height of `llCloudRecordExpand` with a `ValueAnimator`. While attached to a window, the view
 * is registered on EventBus for outside-touch and immersive-mode events, either of which can
 * collapse it.
 */
package com.tencent.wemeet.module.record.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.model.CloudRecordClickEvent
import app.model.ExpandedState
import app.model.IntDimensions
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.meeting.inmeeting.onChildExpandChanged
import com.tencent.wemeet.sdk.meeting.inmeeting.tracker
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.DensityUtil
import org.greenrobot.eventbus.EventBus as AppEventBus
import binding3.InMeetingCloudRecordBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "record")
class InMeetingCloudRecordView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Receives the pause, stop and expand-state callbacks. With no listener set, the buttons still
     * collapse the area; only the notification is skipped.
     */
    interface ButtonClickListener {
        fun onPause()

        fun onStop()

        fun onExpandChanged(expand: Boolean)
    }

    companion object {
        /**
         * Duration, in milliseconds, of both the expand and the collapse height animations.
         */
        private const val ANIMATOR_DURATION = 300L
    }

    private var buttonClick: ButtonClickListener? = null
    /**
     * Set by `onImmersiveMode`. While true, container taps also post a `CloudRecordClickEvent`.
     */
    private var isImmersive = false
    /**
     * Holds the inverse of the map's `BgColorClear` flag. While false, the spread indicator is
     * forced hidden after every expand or collapse, and each icon state uses the member
     * background.
     */
    private var isBgColorClear = false
    /**
     * Updated at the start of `setExpanded`, before any animation runs, so it reflects the target
     * state rather than the animation's progress.
     */
    private var isExpanded = false
    /**
     * Alpha goes from 1 to 0; `startAnimations` makes it repeat forever in reverse with a 1000 ms
     * period. The rotation below turns a full circle around the view's centre.
     */
    private val fadeAnimation = AlphaAnimation(1.0f, 0.0f)
    private val rotateAnimation = RotateAnimation(
        0f,
        360f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )

    /**
     * Starts at 2, so container taps cannot expand the area until `setCloudRecordUi` sets another
     * type.
     */
    private var iconType = 2
    private val binding: InMeetingCloudRecordBinding =
        InMeetingCloudRecordBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.cloudRecordContainer.setOnClickListener {
            // 沉浸态下点击时发出云录制点击事件
            if (isImmersive) {
                AppEventBus.getDefault().post(CloudRecordClickEvent())
            }
            // The event above is still posted even when this check returns early.
            if (iconType == 2 || isExpanded) {
                return@setOnClickListener
            }
            setExpanded(true)
        }
        binding.cloudRecordPauseBtn.setOnClickListener {
            // 点击暂停/恢复按钮时，先收起界面，再暂停/恢复
            setExpanded(false)
            buttonClick?.onPause()
        }
        binding.cloudRecordStopBtn.setOnClickListener {
            // 点击停止按钮时，先收起界面，再停止
            setExpanded(false)
            buttonClick?.onStop()
        }
        startAnimations()
    }

    /**
     * 弹出/收起展开区
     * @param context 上下文环境
     * @param v 目标view
     * @param isToShow true：弹出；false：收起
     * @param duration 动画执行时长
     */
    private fun animateExpansion(context: Activity, v: View, isToShow: Boolean, duration: Long) {
        // When expanding, the target height is the measured height capped at 78dp. For example, at
        // density 3 (78dp = 234px), a measured 200px animates to 200, a measured 300px animates to
        // 234, and a measured 0 falls back to 234.
        val endValue: Int
        if (isToShow) {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics
            // Kept invisible while it is measured and while the animation starts from zero height;
            // the update listener makes it visible once the height is positive.
            v.visibility = INVISIBLE
            v.measure(displayMetrics.widthPixels, displayMetrics.heightPixels)
            val prevHeight = v.measuredHeight
            endValue =
                if (prevHeight > DensityUtil.dpToPx(78) || prevHeight <= 0) {
                    DensityUtil.dpToPx(78)
                } else prevHeight
            animateHeight(v, 0, endValue, isToShow, duration)
        } else {
            // Collapse starts from whatever height the layout params currently hold, which may be
            // partway through an earlier expansion.
            animateHeight(v, v.layoutParams.height, 0, isToShow, duration)
        }
    }

    private fun animateHeight(
        v: View,
        startValue: Int,
        endValue: Int,
        isToShow: Boolean,
        duration: Long
    ) {
        // Each frame writes the animated value into the same `LayoutParams` object, reassigns it
        // and requests layout, so the height follows the animator.
        val anim = ValueAnimator.ofInt(startValue, endValue)
        val layoutParams = v.layoutParams
        anim.addUpdateListener { valueAnimator ->
            val intValue = valueAnimator.animatedValue as Int
            layoutParams.height = intValue
            v.layoutParams = layoutParams
            v.requestLayout()
            // Only expansions reveal the view, and only once a frame has a positive height.
            if (isToShow && 0 < intValue) {
                v.visibility = VISIBLE
            }
        }
        anim.addListener(ExpandAnimatorListener(isToShow, v, this))
        anim.duration = duration
        anim.start()
    }

    /**
     * 动画监听，收起结束后隐藏目标view
     */
    class ExpandAnimatorListener(
        private val isToShow: Boolean,
        private val view: View,
        private val recordView: InMeetingCloudRecordView
    ) : AnimatorListenerAdapter() {
        /**
         * Only a finished collapse hides the view and tells the tracker. An expansion reports to
         * the tracker immediately in `setExpanded`, not here. The parent is cast to `View`.
         */
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!isToShow) {
                view.visibility = View.GONE
                recordView.tracker.onChildExpandChanged(recordView.parent as View, false)
            }
        }
    }

    /**
     * Called from `init`. Configures both looping animations and attaches them; `setCloudRecordUi`
     * later cancels and restarts the one matching the icon type.
     */
    private fun startAnimations() {
        fadeAnimation.repeatCount = Animation.INFINITE
        fadeAnimation.repeatMode = Animation.REVERSE
        fadeAnimation.duration = 1000
        binding.cloudRecordIcon.animation = fadeAnimation
        binding.cloudRecordIconLoad.visibility = VISIBLE
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 1000
        binding.cloudRecordIconLoad.animation = rotateAnimation
    }

    /**
     * Compares screen coordinates with the view's on-screen box, edges included. For example, at
     * location (100, 50) with size 200×40, x must be 100–300 and y 50–90. A null view returns
     * false.
     */
    private fun isTouchInside(view: View?, x: Int, y: Int): Boolean {
        view ?: return false
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        val left: Int = location[0]
        val top: Int = location[1]
        val right: Int = left + view.measuredWidth
        val bottom: Int = top + view.measuredHeight
        return y >= top && y <= bottom && x >= left && x <= right
    }


    /**
     * Only animations that have started are cancelled.
     */
    private fun cancelAnimations() {
        if (fadeAnimation.hasStarted()) {
            fadeAnimation.cancel()
        }
        if (rotateAnimation.hasStarted()) {
            rotateAnimation.cancel()
        }
    }

    /**
     * 设置录制模块展开
     * @param expand 布尔值，true表示展开，false表示折叠。
     */
    private fun setExpanded(expand: Boolean) {
        isExpanded = expand
        if (isExpanded) {
            binding.cloudRecordSpread.visibility = GONE
            // The height animation runs only if the context resolves to an Activity. The state,
            // the spread visibility and the callbacks change either way.
            context.asActivity()?.let {
                animateExpansion(it, binding.llCloudRecordExpand, true, ANIMATOR_DURATION)
            }
            buttonClick?.onExpandChanged(true)
            // The tracker hears about an expansion here right away; a collapse is reported by
            // `ExpandAnimatorListener` when its animation ends.
            tracker.onChildExpandChanged(parent as View, true)
        } else {
            binding.cloudRecordSpread.visibility = VISIBLE
            context.asActivity()?.let {
                animateExpansion(it, binding.llCloudRecordExpand, false, ANIMATOR_DURATION)
            }
            buttonClick?.onExpandChanged(false)
        }
        // When `isBgColorClear` is false, the spread indicator ends up hidden in both branches.
        if (isBgColorClear) {
            return
        }
        binding.cloudRecordSpread.visibility = GONE
    }

    /**
     * 点击容器外部时收起展开区。
     *
     * @param event 点击位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudRecordOutsideTouch(event: IntDimensions) {
        // `event.first` and `event.second` are used as screen x and y. Touches on the container
        // are ignored; touches elsewhere collapse an expanded area, and otherwise the call is only
        // logged.
        if (!isTouchInside(binding.cloudRecordContainer, event.first, event.second)) {
            val animatingView = binding.llCloudRecordExpand
            if (isExpanded) {
                setExpanded(false)
            } else {
                LoggerHolder.log(
                    6,
                    LogTag.DEFAULT.name,
                    "switchCloudRecord ignore animator",
                    null,
                    "InMeetingCloudRecordView.kt",
                    "onCloudRecordOutsideTouch",
                    109
                )
            }
        }
    }

    /**
     * 取消动画并注册事件监听
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any running icon animation is cancelled on attach. The check before `register` avoids
        // registering the same subscriber twice.
        cancelAnimations()
        if (!AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach stops outside-touch and immersive events from reaching a
        // detached view.
        if (AppEventBus.getDefault().isRegistered(this)) {
            AppEventBus.getDefault().unregister(this)
        }
    }

    /**
     * 处理沉浸模式事件
     *
     * @param event 表示沉浸模式的事件对象，包含是否沉浸模式的布尔值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveMode(event: ExpandedState) {
        // The immersive flag is always stored, but the area is only collapsed when
        // `isBgColorClear` is true and it is currently expanded.
        isImmersive = event.expanded
        if (!isBgColorClear) {
            return
        }
        // 如果进入沉浸态就收起云录制点击框
        if (isImmersive && isExpanded) {
            setExpanded(false)
        }
    }

    fun setButtonClick(buttonClick: ButtonClickListener) {
        this.buttonClick = buttonClick
    }

    /**
     * 设置云录制用户界面属性
     * 此函数用于更新云录制模块的各种UI元素，包括图标、状态文本、按钮文本等，根据传入的[data]参数动态调整UI显示。
     *
     * @param data 包含云录制UI相关设置的Variant.Map对象，通过键获取具体的UI参数值。
     */
    fun setCloudRecordUi(data: Variant.Map) {
        // Note the negation: a true `BgColorClear` in the map makes `isBgColorClear` false.
        isBgColorClear = !data.getBoolean("RecordStatusBarUiDataFields_kBooleanBgColorClear")
        // `iconType` is stored even when it is not 1, 2 or 3. In that case the `when` below
        // changes nothing, but container taps can then expand the area.
        iconType = data.getInteger("RecordStatusBarUiDataFields_kIntegerRecordIconType").toInt()

        // Type 1 shows the resume button with no animation, type 2 shows the rotating loader with
        // the area collapsed and not clickable, and type 3 shows the fading recording icon with
        // optional host tips.
        when (iconType) {
            1 -> {
                binding.cloudRecordContent.text =
                    data.getString("RecordStatusBarUiDataFields_kStringTitle")
                binding.cloudRecordBg.visibility = GONE
                binding.cloudRecordContainer.isClickable = true
                binding.cloudRecordContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_in_meeting_cloud_record_normal,
                    null
                )
                // The spread indicator is shown only while collapsed, since the expanded area
                // replaces it.
                binding.cloudRecordSpread.visibility = if (isExpanded) GONE else VISIBLE
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.btn_selector_cloud_record_restore,
                    0,
                    0
                )
                binding.cloudRecordPauseBtn.setText(R.string.cloud_recording_resume)
                cancelAnimations()
                // With `isBgColorClear` false, the container cannot be tapped, the spread stays
                // hidden, and the member background image is used.
                if (!isBgColorClear) {
                    binding.cloudRecordContainer.isClickable = false
                    binding.cloudRecordSpread.visibility = GONE
                    binding.cloudBg.setImageResource(R.drawable.icon_cloud_record_member)
                }
            }
            2 -> {
                binding.cloudRecordContent.text =
                    data.getString("RecordStatusBarUiDataFields_kStringTitle")
                binding.cloudRecordBg.visibility = VISIBLE
                binding.cloudRecordIcon.visibility = GONE
                binding.cloudRecordIconLoad.visibility = VISIBLE
                // Collapsing goes through `setExpanded` so the listener and the state are updated
                // before the area is hidden outright below.
                if (isExpanded) {
                    setExpanded(false)
                }
                binding.cloudRecordSpread.visibility = GONE
                binding.llCloudRecordExpand.visibility = GONE
                binding.cloudRecordContainer.isClickable = false
                binding.cloudRecordContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_in_meeting_cloud_record_normal,
                    null
                )
                // Whichever animation was running is cancelled before the rotation restarts, so
                // only the loader animates in this state.
                cancelAnimations()
                binding.cloudRecordIconLoad.startAnimation(rotateAnimation)
                if (!isBgColorClear) {
                    binding.cloudRecordSpread.visibility = GONE
                    binding.cloudBg.setImageResource(R.drawable.icon_cloud_record_member)
                }
            }
            3 -> {
                binding.cloudRecordContent.text =
                    data.getString("RecordStatusBarUiDataFields_kStringTitle")
                binding.cloudRecordBg.visibility = VISIBLE
                binding.cloudRecordIcon.visibility = VISIBLE
                binding.cloudRecordIconLoad.visibility = GONE
                binding.cloudRecordContainer.isClickable = true
                binding.cloudRecordContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_in_meeting_cloud_record_normal,
                    null
                )
                binding.cloudRecordSpread.visibility = if (isExpanded) GONE else VISIBLE

                // 设置录制中的提示词页面样式
                val tipsText: CharSequence =
                    data.getString("RecordStatusBarUiDataFields_kStringIconTipsText")
                val isHost = data.getBoolean("RecordStatusBarUiDataFields_kStringIsHost")
                // Tips appear only when the text is non-empty and the host flag is true. Without
                // tips the buttons get 19dp side spacing and no minimum width; with tips they get
                // 12dp top spacing and a 156dp minimum width.
                if (tipsText.isEmpty() || !isHost) {
                    binding.tvCloudRecordTips.visibility = GONE
                    ViewUtils.setTopSpacing(binding.llCloudRecordStopAndPause, 0)
                    ViewUtils.setStartSpacing(binding.llCloudRecordStopAndPause, DensityUtil.dpToPx(19))
                    ViewUtils.setEndSpacing(binding.llCloudRecordStopAndPause, DensityUtil.dpToPx(19))
                    binding.llCloudRecordStopAndPause.minimumWidth = 0
                } else {
                    binding.tvCloudRecordTips.visibility = VISIBLE
                    binding.tvCloudRecordTips.text = tipsText
                    ViewUtils.setStartSpacing(binding.llCloudRecordStopAndPause, 0)
                    ViewUtils.setEndSpacing(binding.llCloudRecordStopAndPause, 0)
                    ViewUtils.setTopSpacing(binding.llCloudRecordStopAndPause, DensityUtil.dpToPx(12))
                    binding.llCloudRecordStopAndPause.minimumWidth = DensityUtil.dpToPx(156)
                }
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.btn_selector_cloud_record_pause,
                    0,
                    0
                )
                binding.cloudRecordPauseBtn.setText(R.string.cloud_recording_pause)
                cancelAnimations()
                binding.cloudRecordIcon.startAnimation(fadeAnimation)
                if (!isBgColorClear) {
                    binding.cloudRecordContainer.isClickable = false
                    binding.cloudRecordSpread.visibility = GONE
                    binding.cloudBg.setImageResource(R.drawable.icon_cloud_record_member)
                }
            }
        }

        // The first-button type overrides the pause button's icon and text set by the `iconType`
        // branch. Any value other than 1 or 2 leaves that branch's choice in place.
        when (data.getInteger("RecordStatusBarUiDataFields_kIntegerFirstBtnType").toInt()) {
            1 -> {
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.btn_selector_cloud_record_restore,
                    0,
                    0
                )
                binding.cloudRecordPauseBtn.setText(R.string.cloud_recording_resume)
            }
            2 -> {
                binding.cloudRecordPauseBtn.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.btn_selector_cloud_record_pause,
                    0,
                    0
                )
                binding.cloudRecordPauseBtn.setText(R.string.cloud_recording_pause)
            }
        }

    }
}
