/*
 * Shows a cloud-recording status bar whose look is set by setCloudRecordUi, which reads a
 * Variant.Map to pick one of three record states, whether the bar can expand, and which icon the
 * pause button shows. Tapping the bar calls setExpanded(true), which grows the hidden button row
 * from zero height through animateExpand and animateHeight and starts a 5-second CountDownTimer
 * that collapses it again. The pause and stop buttons collapse the row first and then call the
 * CloudRecordActionListener. EventBus events, received only while the view is attached, collapse
 * the row on touches outside the bar and dim it in immersive mode. The fields expanded, expandable
 * and recordState are shared by all these paths.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.record

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.event.ImmersiveModeEvent
import app.model.CloudRecordClickEvent
import com.tencent.wemeet.sdk.event.OutsideTouchEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class InMeetingCloudRecordView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Set by setCloudRecordUi to the inverse of the boolean at key 770028L; when false the bar is
     * drawn transparent, the spread arrow stays hidden and immersive mode leaves the alpha alone.
     */
    private var expandable = false

    //计时器
    private var disposable: CountDownTimer? = null

    /**
     * Receives the pause and stop taps; each is called only after the row has begun collapsing.
     */
    @WemeetModule(name = "app")
    interface CloudRecordActionListener {
        fun onPauseClick()

        fun onStopClick()
    }

    private var buttonClickListener: CloudRecordActionListener? = null
    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setButtonClick(buttonClick: CloudRecordActionListener) {
        buttonClickListener = buttonClick
    }

    private var immersiveMode = false
    /**
     * Set at the start of setExpanded, before the height animation runs, so it reflects the target
     * state rather than the current on-screen height.
     */
    private var expanded = false
    /**
     * Fades from opaque to transparent; setupAnimations makes it repeat in reverse without end, so
     * the icon pulses with a 2-second full cycle.
     */
    private val fadeAnimation = AlphaAnimation(1f, 0.0f)
    /**
     * Pivots at the centre of the view, since 0.5 relative to self is used on both axes.
     */
    private val loadingRotateAnimation = RotateAnimation(
        0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
        0.5f
    )

    init {
        // Must run first, because every findViewById below and in the other methods looks up views
        // from this layout.
        inflate(context, R.layout.in_meeting_cloud_record_view, this)

        findViewById<LinearLayout>(R.id.llCloudRecordRoot).setOnClickListener {
            // In immersive mode the tap is forwarded as a CloudRecordClickEvent and never expands
            // the row.
            if (immersiveMode) {
                EventBus.getDefault().post(CloudRecordClickEvent())
                return@setOnClickListener
            }
            // recordState starts at 2, so taps are ignored until setCloudRecordUi supplies another
            // state.
            if (recordState == 2) {//加载中不可展开，其他状态则可以展开弹窗
                return@setOnClickListener
            }
            // A second tap while expanded does nothing, so it does not restart the collapse timer.
            if (expanded) {
                return@setOnClickListener
            }
            setExpanded(true)
        }
        findViewById<TextView>(R.id.cloudRecordPauseBtn).setOnClickListener {
            // Collapsing before the callback closes the row even when no listener is set.
            setExpanded(false)
            buttonClickListener?.onPauseClick()
        }
        findViewById<TextView>(R.id.cloudRecordStopBtn).setOnClickListener {
            setExpanded(false)
            buttonClickListener?.onStopClick()
        }
        setupAnimations()
    }

    /**
     * icon的动画
     */
    private fun setupAnimations() {
        // The animations are attached to the icons but not started; setCloudRecordUi starts the
        // one that fits the state.
        fadeAnimation.repeatCount = Animation.INFINITE
        fadeAnimation.repeatMode = Animation.REVERSE
        fadeAnimation.duration = 1000
        findViewById<ImageView>(R.id.cloudRecordIcon).animation = fadeAnimation

        findViewById<ImageView>(R.id.cloudRecordIconLoad).visibility = View.VISIBLE
        loadingRotateAnimation.repeatCount = Animation.INFINITE
        loadingRotateAnimation.duration = 1000
        findViewById<ImageView>(R.id.cloudRecordIconLoad).animation = loadingRotateAnimation
    }

    private fun stopAnimations() {
        // Only animations that have started are cancelled.
        if (fadeAnimation.hasStarted()) {
            fadeAnimation.cancel()
        }
        if (loadingRotateAnimation.hasStarted()) {
            loadingRotateAnimation.cancel()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clears the animations set in setupAnimations on every attach; only setCloudRecordUi
        // starts one again.
        stopAnimations()
        // EventBus throws if the same subscriber is registered twice, so the check guards repeated
        // attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cancelling the timer stops onFinish from calling setExpanded after the view has been
        // detached.
        cancelAutoCollapse()
    }

    private var recordState = 2

    /**
     * 5s后自动收起展开的控制条
     */
    private fun startAutoCollapse() {
        // Only one timer exists at a time, and each call restarts the full 5 seconds.
        cancelAutoCollapse()
        disposable =
            object : CountDownTimer(5000, 1000) {
                override fun onTick(sin: Long) {
                    WeMeetLog.i("Log", "CountDownTimer -> sin:${sin}")
                }

                override fun onFinish() {
                    setExpanded(false)
                }
            }
        disposable?.let {
            it.start()
        }
    }

    /**
     * 取消自动收起定时
     */
    private fun cancelAutoCollapse() {
        disposable?.cancel()
        disposable = null
    }

    /**
     * MAIN thread mode means the view changes below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloudRecordOutsideTouch(event: OutsideTouchEvent) {
        // Event coordinates are compared with the root's on-screen rectangle, so taps on the bar
        // itself, including its buttons, do not collapse it.
        if (!isPointInside(
                findViewById<LinearLayout>(R.id.llCloudRecordRoot),
                event.x(),
                event.y()
            )
        ) {
            // 外部点击,收起工具栏
            setExpanded(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onImmersiveMode(event: ImmersiveModeEvent) {
        immersiveMode = event.immersive()
        if (immersiveMode) {
            // Only expandable bars are collapsed and dimmed to half alpha; a non-expandable bar
            // keeps its alpha.
            if (expandable) {
                setExpanded(false)
                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setAlpha(0.5f)
            }
        } else {
            if (expandable) {
                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setAlpha(1f)
            }
        }
    }

    fun setCloudRecordUi(data: Variant.Map) {
        if (data.getBoolean(770028L)) {
            expandable = false
        } else {
            expandable = true
        }
        // Any value besides 1, 2 or 3 is stored but leaves every view as it was, and it still
        // allows taps to expand the row.
        recordState = data.getInt(770016L)
        when (recordState) {
            // Shows the background and the static icon, hides the loading icon and starts the
            // pulsing fade.
            3 -> {// 录制中
                findViewById<TextView>(R.id.cloudRecordContent).setText(data.getString(770017L))
                findViewById<ConstraintLayout>(R.id.cloudRecordBg).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.cloudRecordIcon).setVisibility(View.VISIBLE)
                findViewById<ImageView>(R.id.cloudRecordIconLoad).setVisibility(View.GONE)

                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setClickable(true)
                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setBackground(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_in_meeting_cloud_record_normal,
                        null
                    )
                )
                // The spread arrow shows only while the row is collapsed.
                val spreadVisibility = if (expanded) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(spreadVisibility)

                findViewById<TextView>(R.id.cloudRecordPauseBtn)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_selector_cloud_record_pause,
                        0,
                        0
                    )

                // Both animations are stopped first so that only the fade runs.
                stopAnimations()
                findViewById<ImageView>(R.id.cloudRecordIcon).startAnimation(fadeAnimation)

                // Applied after the normal setup so it overrides it: transparent, not clickable,
                // no arrow, and a different cloudBg image.
                if (!expandable) {
                    findViewById<LinearLayout>(R.id.llCloudRecordRoot).setBackgroundColor(Color.TRANSPARENT)
                    findViewById<LinearLayout>(R.id.llCloudRecordRoot).setClickable(false)
                    findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.cloudBg).setImageResource(R.drawable.icon_cloud_record_member)
                }
            }
            // Hides the background and restarts no animation, so the icon stays still.
            1 -> {// 已暂停
                findViewById<TextView>(R.id.cloudRecordContent).setText(data.getString(770017L))
                findViewById<ConstraintLayout>(R.id.cloudRecordBg).setVisibility(View.GONE)

                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setClickable(true)
                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setBackground(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_in_meeting_cloud_record_normal,
                        null
                    )
                )
                val visible = if (expanded) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(visible)

                findViewById<TextView>(R.id.cloudRecordPauseBtn)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_selector_cloud_record_restore,
                        0,
                        0
                    )

                stopAnimations()
                if (!expandable) {
                    findViewById<LinearLayout>(R.id.llCloudRecordRoot).setBackgroundColor(Color.TRANSPARENT)
                    findViewById<LinearLayout>(R.id.llCloudRecordRoot).setClickable(false)
                    findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.cloudBg).setImageResource(R.drawable.icon_cloud_record_member)
                }
            }
            // Collapses the row at once without animation by hiding it and clearing expanded, so
            // the check at the end of this method cancels the timer.
            2 -> {// 加载中
                findViewById<TextView>(R.id.cloudRecordContent).setText(data.getString(770017L))
                findViewById<ConstraintLayout>(R.id.cloudRecordBg).setVisibility(View.VISIBLE)

                findViewById<ImageView>(R.id.cloudRecordIcon).setVisibility(View.GONE)
                findViewById<ImageView>(R.id.cloudRecordIconLoad).setVisibility(View.VISIBLE)

                findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.GONE)
                findViewById<LinearLayout>(R.id.llCloudRecordExpand).setVisibility(View.GONE)
                expanded = false

                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setClickable(false)
                findViewById<LinearLayout>(R.id.llCloudRecordRoot).setBackground(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.bg_in_meeting_cloud_record_normal,
                        null
                    )
                )

                stopAnimations()
                findViewById<ImageView>(R.id.cloudRecordIconLoad).startAnimation(
                    loadingRotateAnimation
                )
                // Clickability is already false from the step above, so only the look changes
                // here.
                if (!expandable) {
                    findViewById<LinearLayout>(R.id.llCloudRecordRoot).setBackgroundColor(Color.TRANSPARENT)
                    findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.GONE)
                    findViewById<ImageView>(R.id.cloudBg).setImageResource(R.drawable.icon_cloud_record_member)
                }
            }
        }

        // The int at key 770021L overrides the pause icon chosen above; any other value keeps it.
        // For example, state 3 with a value of 1 ends with the restore icon.
        when (data.getInt(770021L)) {
            1 -> {// 显示恢复按钮
                findViewById<TextView>(R.id.cloudRecordPauseBtn)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_selector_cloud_record_restore,
                        0,
                        0
                    )
            }
            2 -> {// 显示暂停按钮
                findViewById<TextView>(R.id.cloudRecordPauseBtn)
                    .setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        R.drawable.btn_selector_cloud_record_pause,
                        0,
                        0
                    )
            }
        }

        // Keeps the timer in step with the row: each update while it is visible restarts the
        // 5-second countdown, otherwise any timer is cancelled.
        if (findViewById<LinearLayout>(R.id.llCloudRecordExpand).visibility == View.VISIBLE) {
            startAutoCollapse()
        } else {
            cancelAutoCollapse()
        }
    }

    private fun setExpanded(en: Boolean) {
        expanded = en
        if (expanded) {
            findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.GONE)
            // The context is cast to Activity, so this view must be built with an Activity context
            // or the cast throws ClassCastException.
            animateExpand(
                context as Activity,
                findViewById<LinearLayout>(R.id.llCloudRecordExpand), true, 300
            )
            startAutoCollapse()
        } else {
            findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.VISIBLE)
            animateExpand(
                context as Activity,
                findViewById<LinearLayout>(R.id.llCloudRecordExpand), false, 300
            )
            cancelAutoCollapse()
        }
        // Runs last, so a non-expandable or loading bar never shows the arrow, whichever way it was
        // toggled.
        if (!expandable || recordState == 2) {
            findViewById<ImageView>(R.id.cloudRecordSpread).setVisibility(View.GONE)
        }
    }

    /**
     * Each frame writes the animated int into the shared layout params and requests layout; when
     * expanding, the row becomes VISIBLE only on the first frame with a positive height, so it
     * never shows at zero height.
     */
    @WemeetModule(name = "app")
    private class HeightUpdateListener(
        private val layoutParams: ViewGroup.LayoutParams,
        private val view: View,
        private val expanding: Boolean
    ) : ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as Int
            layoutParams.height = value
            view.layoutParams = layoutParams
            view.requestLayout()

            if (expanding && value > 0) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the row only when a collapse finishes; an expansion leaves the visibility set by the
     * update listener.
     */
    @WemeetModule(name = "app")
    private class VisibilityEndListener(
        private val expanding: Boolean,
        private val view: View
    ) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            if (!expanding) {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Animates the view's height from startY to endY pixels over duration milliseconds by changing
     * its existing LayoutParams object in place.
     */
    private fun animateHeight(
        view: View,
        startY: Int,
        endY: Int,
        expanding: Boolean,
        duration: Long
    ) {
        val slideAnimator = ValueAnimator.ofInt(startY, endY)
        val layoutParams = view.layoutParams
        slideAnimator.addUpdateListener(HeightUpdateListener(layoutParams, view, expanding))
        slideAnimator.addListener(VisibilityEndListener(expanding, view))
        slideAnimator.duration = duration
        slideAnimator.start()
    }

    private fun animateExpand(activity: Activity, view: View, expanding: Boolean, duration: Long) {
        if (expanding) {
            fun Resources.getDimen(id: Int): Int = getDimensionPixelOffset(id)

            // Measures the row against the display's pixel size to find the height it wants.
            val defaultHeight =
                activity.resources.displayMetrics.run {
                    view.measure(widthPixels, heightPixels)
                    view.measuredHeight
                }
            // 测量高度超出上限或无效时使用默认高度
            val controlLayoutHeight =
                defaultHeight.run {
                    if (this > resources.getDimen(R.dimen.common_action_sheet_layout_height)
                        || this <= 0
                    ) {
                        resources.getDimen(R.dimen.common_action_sheet_layout_height)
                    } else {
                        this
                    }
                }
            animateHeight(view, 0, controlLayoutHeight, expanding, duration)
        } else {
            // Collapses from the current layout height, so a row cut off in the middle of its
            // expansion shrinks from where it stopped.
            animateHeight(view, view.layoutParams.height, 0, expanding, duration)
        }
    }

    /**
     * A null view gives false. The bounds come from the screen position plus the measured size,
     * and the edges count as inside: a view at left 100 and 200 px wide accepts x from 100 to 300.
     */
    private fun isPointInside(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return (y >= top) && (y <= bottom) && (x >= left) && (x <= right)
    }
}
