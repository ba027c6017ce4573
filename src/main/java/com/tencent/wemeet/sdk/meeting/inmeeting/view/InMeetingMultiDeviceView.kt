/*
 * Shows a multi-device title item and, on request, a short toast in the activity's multiJoinLL
 * layout that announces a device, then shrinks the toast and flies it onto this view's screen
 * position. View-model properties drive everything: setTitleInfo fills the title, setViewVisible
 * shows the device layout and posts expand, and setDeviceToast builds the toast's icon and text
 * and arms CancelTask for 3500 ms. Either that timer or setToastTimeOut runs
 * startMultiDeviceJoinAnimator. When the fly-in ends, the toast is hidden, the breathing icon
 * pulses if needBreathEffect is set, and toastId is handed back to the view model. Calls share the
 * toast's original translation, toastId, needBreathEffect and the detached flag, and immersive
 * enter and leave switch between collapse and expand.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import binding.MultiDeviceBinding

import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.ktextensions.getLocationOnScreen
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import kotlinx.coroutines.launch

@WemeetModule(name = "app")
class InMeetingMultiDeviceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view passed as parent, so the binding's views live under this
     * ConstraintLayout.
     */
    val binding = MultiDeviceBinding.inflate(LayoutInflater.from(context), this)

    // tips是否detached
    private var detached = false

    /**
     * These are created anew for each toast. Being non-null after the first setDeviceToast is how
     * later toasts know the layout may still carry the translation, scale and width of an earlier
     * fly-in.
     */
    private var tipTextView: TextView? = null
    private var tipIconView: ImageView? = null

    /**
     * Translation of multiJoinLayout recorded before the first toast only, so resetMultiJoinLayout
     * can return the layout there after a fly-in has moved it.
     */
    private var originalTranslationX: Float = 0F
    private var originalTranslationY: Float = 0F

    /**
     * Echoed to the view model when the fly-in ends. It is 0 until a setToastTimeOut map carries
     * an id, and otherwise keeps its last value.
     */
    private var toastId: Int = 0
    /**
     * Gates scheduleBreathEffect. Only setToastTimeOut changes it, and it persists across toasts.
     */
    private var needBreathEffect: Boolean = false

    private var fullTitle: String = ""

    /**
     * White icon in front, green behind. startTransition fades to the green layer and
     * reverseTransition fades back, which makes one breathing pulse.
     */
    private val breathTransitionDrawable: TransitionDrawable by lazy {
        val frontDrawable = ResourcesCompat.getDrawable(resources, R.drawable.multi_device_icon_white, null)
        val backDrawable = ResourcesCompat.getDrawable(resources, R.drawable.multi_device_icon_green, null)
        TransitionDrawable(arrayOf(frontDrawable, backDrawable))
    }

    /**
     * One shared instance, so handler.removeCallbacks can drop a pending run before a new one is
     * posted.
     */
    private val cancelTask = CancelTask()

    /**
     * Upper bound for re-measuring deviceLayout after a transition. Half of it is the threshold
     * that decides whether the measured width is applied.
     */
    private val titleInfoWidth = context.resources.getDimensionPixelSize(R.dimen.in_meeting_top_title_info_width)

    private val halfTitleInfoWidth = (context.resources.getDimensionPixelSize(R.dimen.in_meeting_top_title_info_width)) / 2

    /**
     * Found in the hosting activity rather than in this view's children, so the toast lives
     * outside this view and is moved in screen coordinates.
     */
    private val multiJoinLayout: LinearLayout by lazy {
        getActivity().findViewById<LinearLayout>(R.id.multiJoinLL)
    }

    /**
     * Main-looper handler for the toast timer. removeCallbacksAndMessages(null) clears only what
     * was posted here, not the view's own postDelayed calls used for the breathing effect.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        // Clicks go through the throttle listener with a 2000 ms interval before the event reaches
        // the view model.
        binding.deviceLayout.setOnThrottleClickListener(interval = 2000) {
            getViewModel().handle(196394)
        }
        binding.breathIcon.setImageDrawable(breathTransitionDrawable)
        //注册transition动画结束监听器
        binding.deviceLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "onTransitionCompleted, id: $currentId", null,
                    "InMeetingMultiDeviceView.kt", "onTransitionCompleted", 88)
                // Posted, so measuring happens on a later main-thread message instead of inside
                // the transition callback.
                binding.deviceLayout.post {
                    //设置完终态后，需要重新设置下宽度，否则显示的是实际布局宽度，会被划走
                    //当两次换转测量的相间值相差很大的时候，需要重设宽度
                    val widthMeasureSpec =
                        MeasureSpec.makeMeasureSpec(titleInfoWidth, MeasureSpec.AT_MOST)
                    // AT_MOST titleInfoWidth on both axes, so measuredWidth is the content width
                    // capped at that width.
                    binding.deviceLayout.measure(widthMeasureSpec, widthMeasureSpec)
                    // Pins deviceLayout to the measured width and a fixed uikit_dimen_28 height,
                    // replacing the size left by the motion state.
                    fun relayout() {
                        binding.deviceLayout.layoutParams.width =
                            binding.deviceLayout.measuredWidth
                        binding.deviceLayout.layoutParams.height =
                            resources.getDimension(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_28)
                                .toInt()
                        binding.deviceLayout.requestLayout()
                    }
                    // At R.id.end, a measured width above half of titleInfoWidth is applied; in
                    // any other state, one below half is. Example: titleInfoWidth 400 gives a
                    // threshold of 200, so measuring 260 at R.id.end pins the width to 260, while
                    // 150 leaves the layout as it is.
                    if (currentId == R.id.end) {
                        if (binding.deviceLayout.measuredWidth > halfTitleInfoWidth) {
                            relayout()
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onTransitionCompleted, relayout when end", null,
                                "InMeetingMultiDeviceView.kt", "onTransitionCompleted\$lambda\$3", 97)
                        }
                    } else {
                        if (binding.deviceLayout.measuredWidth < halfTitleInfoWidth) {
                            relayout()
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "onTransitionCompleted, relayout when start", null,
                                "InMeetingMultiDeviceView.kt", "onTransitionCompleted\$lambda\$3", 102)
                        }
                    }
                }
            }
        })
    }

    override val viewModelType: Int
        get() = 351

    private fun expand() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "multi device tips expand", null,
            "InMeetingMultiDeviceView.kt", "expand", 205)
        binding.deviceLayout.e2()

    }

    private fun collapse() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "multi device tips collapse", null,
            "InMeetingMultiDeviceView.kt", "collapse", 200)
        binding.deviceLayout.c2()
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 24 dp gives 66 + 0.5, truncated to 66, and 8
     * dp gives 22.5, truncated to 22.
     */
    private fun dpToPx(context: Context, dipValue: Float): Int {
        val scale = context.applicationContext.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Square 24 dp icon. The plain ViewGroup params are converted by the LinearLayout when it adds
     * the view.
     */
    fun createIconView(): ImageView {
        val iconImageView = ImageView(context)
        val imageSize = dpToPx(context = context, 24f)
        val imageSizeParams = ViewGroup.LayoutParams(imageSize, imageSize)
        iconImageView.layoutParams = imageSizeParams
        return iconImageView
    }

    /**
     * Fills the toast's height with vertically centred white 16 sp text, with 8 dp of left padding
     * to separate it from the icon.
     */
    fun createTextView(): TextView {
        val textView = TextView(context)
        val textViewParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.layoutParams = textViewParams
        textView.textSize = 16f
        textView.gravity = Gravity.CENTER_VERTICAL
        val padding = dpToPx(context, 8f)
        textView.setPadding(padding, 0, 0, 0)
        textView.setTextColor(Color.WHITE)
        return textView
    }

    override fun onDetachedFromWindow() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onDetachedFromWindow", null,
            "InMeetingMultiDeviceView.kt", "onDetachedFromWindow", 305)
        detached = true
        super.onDetachedFromWindow()
    }

    /**
     * After any earlier detach, deviceLayout is set back to progress 0 of start→end and laid out
     * again, instead of keeping whatever state it was left in.
     */
    override fun onAttachedToWindow() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onAttachedToWindow", null,
            "InMeetingMultiDeviceView.kt", "onAttachedToWindow", 311)
        super.onAttachedToWindow()
        if (detached) {
            binding.deviceLayout.apply {
                setTransition(R.id.start, R.id.end)
                // 回到起始状态
                progress = 0F
                // 重新布局
                requestLayout()
            }
        }
    }

    /**
     * toast回调
     */
    @VMProperty(name = 962016)
    fun setDeviceToast(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setDeviceToast , $newValue", null,
            "InMeetingMultiDeviceView.kt", "setDeviceToast", 241)
        // Returns before touching multiJoinLayout or the timer, so a detached view leaves any
        // previous toast and its pending CancelTask as they were.
        if (!isAttachedToWindow) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "view is detached, not allow show toast!", null,
                "InMeetingMultiDeviceView.kt", "setDeviceToast", 243)
            return
        }
        val title = newValue.getString("MultiDeviceStateToastFields_kStringTitle")
        val platformType = newValue.getInt("MultiDeviceStateToastFields_kIntegerIcon")
        val visible = newValue.getBoolean("MultiDeviceStateToastFields_kBooleanVisible")

        // Old icon and text are removed first, so the layout holds only the current toast's views.
        // Its visibility follows the map's flag, even when the new views are added below.
        multiJoinLayout.removeAllViews()
        multiJoinLayout.isVisible = visible

        // Only the first toast records the layout's translation as the origin. Later toasts
        // restore that origin and undo the scale and fixed width the previous fly-in left.
        if (tipTextView == null && tipIconView == null) {
            originalTranslationX = multiJoinLayout.translationX
            originalTranslationY = multiJoinLayout.translationY
        } else {
            resetMultiJoinLayout()
        }

        tipTextView = createTextView()
        tipIconView = createIconView()
        multiJoinLayout.addView(tipIconView)
        multiJoinLayout.addView(tipTextView)

        tipTextView?.text = title

        // Platform integer to icon. Unlisted values such as 0 or 6 fall back to the generic device
        // icon.
        val imageResId = when (platformType) {
            1, 11 -> R.drawable.account_multi_device_window
            2 -> R.drawable.account_multi_device_mac
            3, 4, 9 -> R.drawable.account_multi_device_phone
            5, 7, 10 -> R.drawable.account_multi_device_pad
            8 -> R.drawable.account_multi_device_vision_pro
            else -> R.drawable.account_multi_device
        }
        tipIconView?.setImageDrawable(getDrawable(imageResId))

        // Rearming the timer means a new toast within 3500 ms postpones the fly-in, instead of
        // queuing a second one.
        handler.removeCallbacks(cancelTask)
        handler.postDelayed(cancelTask, 3500)
    }

    /**
     * 重置tips layout位置、状态
     */
    private fun resetMultiJoinLayout() {
        multiJoinLayout.translationX = originalTranslationX
        multiJoinLayout.translationY = originalTranslationY
        multiJoinLayout.scaleX = 1F
        multiJoinLayout.scaleY = 1F
        // Back to WRAP_CONTENT, because the width animator writes fixed pixel widths into these
        // same params.
        multiJoinLayout.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        multiJoinLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        multiJoinLayout.requestLayout()
    }


    /**
     * 标题更新回调
     */
    @VMProperty(name = 206738)
    fun setTitleInfo(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "device res , $newValue", null,
            "InMeetingMultiDeviceView.kt", "setTitleInfo", 211)
        fullTitle = newValue.getString("MultiDeviceStateTitleFields_kStringFullText")
        binding.titleText.text = fullTitle
    }


    /**
     * 设置 Tips 是否能够显示的回调
     */
    @VMProperty(name = 657878)
    fun setViewVisible(visible: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "multi device tips visible= $visible", null,
            "InMeetingMultiDeviceView.kt", "setViewVisible", 218)
        // expand is posted, so it runs on a later message, after the visibilities set here.
        if (visible) {
            showTipLayout()
            binding.deviceLayout.post {
                expand()
            }

        } else {
            // Only deviceLayout is hidden; this view's own visibility stays as showTipLayout left
            // it.
            hideTipLayout()
        }
    }

    private fun showTipLayout() {
        isVisible = true
        binding.deviceLayout.visibility = VISIBLE
    }

    private fun hideTipLayout() {
        binding.deviceLayout.visibility = GONE
    }

    /**
     * 设置 tips 显示消失动画
     */
    @VMProperty(name = 678664)
    fun setToastTimeOut(newValue: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "setToastTimeOut $newValue", null,
            "InMeetingMultiDeviceView.kt", "setToastTimeOut", 332)
        // Keys missing from the map keep the previous toastId and needBreathEffect.
        if (newValue.has("MultiDeviceStateToastAnimationFields_kIntegerToastId")) {
            toastId = newValue.getInt("MultiDeviceStateToastAnimationFields_kIntegerToastId")
        }

        if (newValue.has("MultiDeviceStateToastAnimationFields_kBooleanNeedBreathEffect")) {
            needBreathEffect =
                newValue.getBoolean("MultiDeviceStateToastAnimationFields_kBooleanNeedBreathEffect")
        }
        // Clears everything on handler, including a pending CancelTask, so the fly-in started next
        // is not started a second time when the timer would have fired.
        handler.removeCallbacksAndMessages(null)
        startMultiDeviceJoinAnimator()
    }

    /**
     *  呼吸灯显隐回调
     */
    @VMProperty(name = 148539)
    fun showBreathEffect(showBreathEffect: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showBreathEffect , $showBreathEffect", null,
            "InMeetingMultiDeviceView.kt", "showBreathEffect", 324)
        // false does nothing; pulses already scheduled still run.
        if (showBreathEffect) {
            scheduleBreathEffect()
        }
    }

    /**
     * Two pulses one second apart, each 500 ms toward green and 500 ms back, only while
     * needBreathEffect is true.
     */
    private fun scheduleBreathEffect() {
        if (needBreathEffect) {
            startBreathingLightAnimation()
            postDelayed({ startBreathingLightAnimation() }, 1000)
        }
    }

    private fun startBreathingLightAnimation() {
        // resetTransition first, so each pulse starts from the white layer even if an earlier
        // reverse is still running.
        viewModelScope.launch {
            breathTransitionDrawable.resetTransition()
            breathTransitionDrawable.startTransition(500)
            postDelayed({
                breathTransitionDrawable.reverseTransition(500)
            }, 500)
        }
    }

    /**
     * 设置沉浸式动画需要触发的动画
     */
    private fun startImmersiveAnimation(enterImmersive: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, enterImmersive.toString(), null,
            "InMeetingMultiDeviceView.kt", "startImmersiveAnimation", 195)
        // true routes to collapse and false to expand.
        if (enterImmersive) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * 持续时间到后执行的任务
     */
    private inner class CancelTask : Runnable {
        override fun run() {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "timer cancel.", null,
                "InMeetingMultiDeviceView.kt", "run", 295)
            // Exceptions from building or starting the animation are logged and swallowed, so they
            // don't escape the handler callback.
            try {
                startMultiDeviceJoinAnimator()
            } catch (e: Exception) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "timer cancel fail: ${e.message}", null,
                    "InMeetingMultiDeviceView.kt", "run", 299)
            }
        }
    }

    /**
     * 进入沉浸式状态时触发
     */
    @VMProperty(name = 293079)
    fun enterImmersiveAnim() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enterImmersiveAnim", null,
            "InMeetingMultiDeviceView.kt", "enterImmersiveAnim", 345)
        startImmersiveAnimation(true)
    }

    /**
     * 离开沉浸式状态时触发
     */
    @VMProperty(name = 720325)
    fun leaveImmersiveAnim() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "enterImmersiveAnim", null,
            "InMeetingMultiDeviceView.kt", "leaveImmersiveAnim", 351)
        startImmersiveAnimation(false)
    }

    /**
     * 多端入会动画启动
     */
    private fun startMultiDeviceJoinAnimator() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "startMultiDeviceJoinAnimator", null,
            "InMeetingMultiDeviceView.kt", "startMultiDeviceJoinAnimator", 124)
        // Every builder call hangs off moveToStart. At 0 ms, scaleX (100 ms), the width shrink
        // (200 ms) and a 60 ms delay start together. moveToStart (260 ms) and scaleY start once
        // all three finish, at 200 ms, so the whole set ends at about 460 ms.
        val aniSet = AnimatorSet()
        aniSet.interpolator = LinearInterpolator()
        //先计算出toast显示多长的距离
        val widthHolder =
            ValueAnimator.ofInt(
                multiJoinLayout.width,
                getImageViewWidth() + DimenUtil.getDimenPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_10) * 2
            )
        widthHolder.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
            val width = it.animatedValue as Int
            multiJoinLayout.layoutParams.width = width
            // Reassigning the same params triggers requestLayout, so each animated width is laid
            // out.
            multiJoinLayout.layoutParams = multiJoinLayout.layoutParams
        })
        val toNormalSet = AnimatorSet().apply {
            this.duration = 200
            playTogether(widthHolder)
        }
        val animatorX = ObjectAnimator.ofFloat(multiJoinLayout, "scaleX", 0.8f)
        animatorX.duration = 100
        val animatorY = ObjectAnimator.ofFloat(multiJoinLayout, "scaleY", 0.8f)
        animatorY.duration = 100

        // Both positions are read once, while the set is built, before any of its animators change
        // width or scale.
        val tipViewLocation = multiJoinLayout.getLocationOnScreen()
        val deviceIconLocation = getLocationOnScreen()

        // Example: tip x 100, this view x 500, layout width 300, icon 66, uikit_dimen_10 of 27.
        // The target width is 120 and getDelta is 90, so translationX animates to 400 − 90 = 310.
        val startX = deviceIconLocation.x - tipViewLocation.x - (getDelta())
        val animatorStartX = ObjectAnimator.ofFloat(multiJoinLayout, "translationX", startX.toFloat())
        val deltaY = deviceIconLocation.y - tipViewLocation.y
        val animatorStartY = ObjectAnimator.ofFloat(multiJoinLayout, "translationY", deltaY.toFloat())
        val moveToStart = AnimatorSet().apply {
            this.duration = 260
            this.interpolator = AccelerateInterpolator()
            playTogether(animatorStartX, animatorStartY)
            addListener(object : Animator.AnimatorListener {
                // Runs only on normal completion; cancelling does nothing. The toast is hidden and
                // emptied, pulses are scheduled if needBreathEffect is set, and toastId goes back
                // to the view model in viewModelScope.
                override fun onAnimationEnd(animation: Animator) {
                    multiJoinLayout.isVisible = false
                    multiJoinLayout.removeAllViews()
                    scheduleBreathEffect()
                    viewModelScope.launch {
                        getViewModel().handle(918141, Variant.ofInt(toastId))
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }

            })
        }
        aniSet.play(moveToStart).after(animatorX).with(animatorY).after(60).after(toNormalSet)

        aniSet.start()

    }

    private fun getImageViewWidth(): Int {
        // 0 before any toast, or before the icon has been laid out, which leaves only the padding
        // as the width target.
        return tipIconView?.width ?: 0
    }

    private fun getDelta(): Int {
        // Half of the width that the width animator removes. It is subtracted from startX in
        // startMultiDeviceJoinAnimator, as in the example there.
        return (multiJoinLayout.width - (getImageViewWidth() + DimenUtil.getDimenPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_10) * 2)) / 2
    }

}
