/*
 * Shows a red packet cover with the sender's avatar and name, a suffix, greeting or state text, a
 * details entry and an open icon that spins while the packet opens. onUiDataAttached reads a
 * Variant.Map and an integer state and chooses which child views are visible and what text they
 * show. Taps go to the single ClickListener from setClickListener. Tapping the open icon makes it
 * unclickable, starts the spin and calls onOpenClick, and stopAnimation undoes all three. A spin
 * running at detach is ended there and restarted at the next attach through
 * resumeAnimationOnAttach.
 */
package com.tencent.wemeet.module.redpacket.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.redpacket.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import redpacket.binding.RedPacketCoverBinding

@WemeetModule(name = "red_packet")
class RedPacketItemCoverView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent places the cover layout's views directly inside this
     * ConstraintLayout.
     */
    private val binding = RedPacketCoverBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Null until onFinishInflate builds it, and every use goes through ?., so animation calls made
     * before then do nothing.
     */
    private var animator: ObjectAnimator? = null
    private var clickListener: ClickListener? = null
    /**
     * Set only when a detach ends a running spin, and cleared by stopAnimation and by the next
     * attach.
     */
    private var resumeAnimationOnAttach = false

    /**
     * The children exist by this point, so listeners and the animator that targets the icon can be
     * set up.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initClickListeners()
        createRotationAnimator()
    }

    private fun createRotationAnimator() {
        // One full turn around the Y axis per second, looped until stopAnimation or a detach ends it.
        animator = ObjectAnimator.ofFloat(binding.ivOpenRedPacketIcon, "rotationY", 0f, 360f).apply {
            // Going from 0 to 360 degrees in 1000 ms gives 0.36 degrees per millisecond at a
            // constant rate.
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    private fun initClickListeners() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, " ", null, "RedPacketItemCoverView.kt", "initClickListener", 93)
        // Details taps use a plain listener, so unlike the open icon they are not throttled.
        binding.tvRedPacketDetails.setOnClickListener {
            clickListener?.onDetailsClick()
        }
        binding.tvRedPacketDetails.expandTouchArea()
        binding.ivOpenRedPacketIcon.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, " ", null, "RedPacketItemCoverView.kt", "invoke", 99)
            // Because the icon makes itself unclickable, a second tap cannot call onOpenClick
            // again until stopAnimation makes it clickable.
            it.isClickable = false
            animator?.start()
            clickListener?.onOpenClick()
        }
    }

    /**
     * Each branch sets the visibility of the views it touches, so a reused view is reset from its
     * previous state. State 3 leaves the loading bar as it was.
     */
    fun onUiDataAttached(uiData: Variant.Map, state: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$uiData, $state", null, "RedPacketItemCoverView.kt", "onUiDataAttached", 140)
        // 状态为 11 时隐藏图标、祝福语和详情入口
        if (state == 11) {
            binding.ivOpenRedPacketIcon.visibility = GONE
            binding.tvRedPacketGreetings.visibility = GONE
            binding.tvRedPacketDetails.visibility = GONE
            return
        }
        // 获取发送人信息
        val senderInfo = uiData.getMap("sender_info") ?: return
        binding.ivRedPacketPersonImage.setUser(senderInfo)
        binding.tvRedPacketSender.text = senderInfo.getString("nickname")
        // A red_packet_suffix key in uiData takes the place of the default string resource.
        binding.tvRedPacketSenderSuffix.text = if (uiData.has("red_packet_suffix")) {
            uiData.getString("red_packet_suffix")
        } else {
            context.getString(R.string.red_packet_suffix)
        }
        // 根据状态更新界面
        when (state) {
            -1 -> {
                // State -1 shows the wishing text under the loading bar, and hides the state text,
                // open icon and details entry.
                binding.tvRedPacketGreetings.visibility = VISIBLE
                binding.tvRedPacketGreetings.text = uiData.getString("wishing")
                binding.pbRedPacketLoading.visibility = VISIBLE
                binding.tvRedPacketState.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.tvRedPacketDetails.visibility = GONE
            }
            7 -> {
                binding.tvRedPacketGreetings.visibility = VISIBLE
                binding.tvRedPacketGreetings.text = uiData.getString("desc")
                // The open icon shows only when show_open_icon is true, and the details entry only
                // when show_detail_entrance is true.
                binding.ivOpenRedPacketIcon.visibility = if (uiData.getBoolean("show_open_icon")) VISIBLE else GONE
                binding.tvRedPacketDetails.visibility = if (!uiData.getBoolean("show_detail_entrance")) GONE else VISIBLE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
                binding.tvRedPacketState.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
            // These three states put desc in the state text rather than in the greetings.
            8, 9, 10 -> {
                binding.tvRedPacketState.visibility = VISIBLE
                binding.tvRedPacketState.text = uiData.getString("desc")
                binding.tvRedPacketDetails.visibility = if (!uiData.getBoolean("show_detail_entrance")) GONE else VISIBLE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
            3 -> {
                binding.tvRedPacketState.visibility = GONE
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.tvRedPacketDetails.visibility = if (uiData.getBoolean("show_detail_entrance")) VISIBLE else GONE
                binding.tvRedPacketDetails.text = uiData.getString("detail_entrance_name")
            }
            else -> {
                // Any other state, for example 0, shows only desc as state text and hides the
                // details entry whatever show_detail_entrance says.
                binding.tvRedPacketState.visibility = VISIBLE
                binding.tvRedPacketState.text = uiData.getString("desc")
                binding.tvRedPacketDetails.visibility = GONE
                binding.tvRedPacketGreetings.visibility = GONE
                binding.ivOpenRedPacketIcon.visibility = GONE
                binding.pbRedPacketLoading.visibility = GONE
            }
        }
    }

    fun getBinding() : RedPacketCoverBinding {
        return binding
    }

    // 开始旋转动画
    fun startAnimation() {
        // Checking isRunning and isStarted keeps a second call from restarting a spin that is
        // already going.
        binding.ivOpenRedPacketIcon.isEnabled = false
        animator?.apply {
            if (!isRunning && !isStarted) {
                start()
            }
        }
    }

    /**
     * Only the loading bar changes here, and hideWishing reverses it.
     */
    fun showWishing() {
        binding.pbRedPacketLoading.visibility = VISIBLE
    }

    // 停止旋转动画
    fun stopAnimation() {
        // Re-enabling and making the icon clickable undoes startAnimation and the open-click
        // handler. Clearing the flag keeps a later attach from restarting the spin.
        binding.ivOpenRedPacketIcon.isEnabled = true
        resumeAnimationOnAttach = false
        animator?.apply {
            if (isStarted || isRunning) {
                end()
            }
        }
        binding.ivOpenRedPacketIcon.isClickable = true
    }

    fun hideWishing() {
        binding.pbRedPacketLoading.visibility = GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeAnimationOnAttach) {
            // The flag is cleared before starting, so a further attach does not start the spin
            // again.
            resumeAnimationOnAttach = false
            animator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Listeners are removed and a running rotation is ended; it starts again on reattach.
        animator?.removeAllListeners()
        animator?.apply {
            if (isStarted || isRunning) {
                // Set only when the animator is active, so an idle animator stays idle after
                // reattach.
                resumeAnimationOnAttach = true
                end()
            }
        }
    }

    fun setClickListener(clickListener: ClickListener) {
        // Only one listener is kept, and each call replaces the previous one.
        this.clickListener = clickListener
    }

    /**
     * onOpenClick fires after the spin starts on a throttled icon tap, and onDetailsClick fires on
     * a tap on the details text.
     */
    interface ClickListener {
        fun onOpenClick()
        fun onDetailsClick()
    }
}
