/*
 * Shows the latest waiting-room chat message as a one-line "sender: content" strip that fades
 * between messages, and hides the strip on request. The view model drives it through two
 * @VMProperty methods: one shows text, the other resets and hides the view. A tap anywhere on the
 * view is throttled and sent back to the model as an event. The text switcher is set up in
 * onFinishInflate, so its factory and animations are in place only after inflation has finished.
 */
package com.tencent.wemeet.module.joinmeeting.view

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import joinmeeting.binding.WaitingRoomChatBulletBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "join_meeting")
class WaitingRoomChatBulletView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr), MVVMStatefulView {
    private val binding = WaitingRoomChatBulletBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Shortest gap, in milliseconds, between taps that are forwarded to the view model.
     */
    private val throttleIntervalMs = 1000

    /**
     * setText on a TextSwitcher fills its next child, so the factory must exist before the first
     * message arrives. Because the first view is not animated, the first child appears without the
     * fade.
     */
    private fun setupViewSwitcher() {
        // 设置ViewSwitcher工厂方法
        binding.textSwitcher.setFactory { createMessageView() }

        // 禁用首次动画
        binding.textSwitcher.setAnimateFirstView(false)

        // 设置动画
        binding.textSwitcher.setInAnimation(
            context,
            R.anim.wm_join_meeting_waiting_room_msg_fade_in_anim
        )
        binding.textSwitcher.setOutAnimation(
            context,
            R.anim.wm_join_meeting_waiting_room_msg_fade_out_anim
        )
    }

    /**
     * Builds each child of the switcher: white 14sp text on a single line that fills the switcher
     * and is cut with an ellipsis at the end when the message is too long.
     */
    private fun createMessageView(): View {
        return TextView(context).apply {
            this.ellipsize = TextUtils.TruncateAt.END
            this.gravity = Gravity.CENTER_VERTICAL
            this.setSingleLine()
            this.setTextColor(Color.WHITE)
            this.textSize = 14f
            this.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(212067749)
    }

    @VMProperty(name = 975900656)
    fun showChatBulletMessage(params: Variant.Map) {
        // Both keys are required. If either is missing, nothing changes and the view keeps its
        // current text and visibility. For example, sender "host" and content "hello" produce
        // "host: hello".
        if (params.has("msg_sender") &&
            params.has("msg_content")) {

            this.visibility = View.VISIBLE
            val message = "" +
                    "${params.getString("msg_sender")}: " +
                    params.getString("msg_content")
            binding.textSwitcher.setText(message)
        }
    }

    @VMProperty(name = 552189217)
    fun hideChatBulletMessage() {
        // Resetting the switcher hides its children before the whole view is removed from layout
        // with GONE.
        binding.textSwitcher.reset()
        this.visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Taps that come closer together than throttleIntervalMs send only one event.
        setOnThrottleClickListener(throttleIntervalMs) {
            viewModel.handle(527686533)
        }

        // 初始设置ViewSwitcher
        setupViewSwitcher()
    }
}
