/*
 * Renders one audio-mode participant tile from a view-model property map, turning icons, labels
 * and overlays on or off from its keys. The bound view model pushes each change into
 * onUserInfoChanged. That method fills the name suffix, then the phone or interrupt overlay, the
 * host and simultaneous badges and the child user views. It runs hideMemberInfo last, so its
 * hiding wins over the earlier steps. updateSize separately re-reads dimension resources to size
 * and place the avatar and badges, and isInterruptionEnabled is a subclass hook read once after
 * inflation.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import audio.binding.AudioItemViewBinding
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "audio")
open class AudioItemView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs),
    MVVMView<StatefulViewModel> {
    /**
     * Inflated with this view as parent in the initializer, so every child view exists before
     * onFinishInflate and before any property callback touches it.
     */
    val binding: AudioItemViewBinding =
        AudioItemViewBinding.inflate(LayoutInflater.from(context), this)

    override val viewModelType: Int
        get() = 602130294

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The flag is read only here, once after XML inflation, so an override whose answer
        // changes later is never seen by userInfoView.
        binding.userInfoView.setInterruptionEnabled(isInterruptionEnabled())
    }

    @VMProperty(name = 972043586)
    fun onUserInfoChanged(item: Variant.Map) {
        val tag = LogTag.DEFAULT
        LoggerHolder.log(
            6, tag.name, "AudioItemChanged ${item.toStringWithout("nickname")}", null,
            "AudioItemView.kt", "onUserInfoChanged", 37
        )
        binding.corpSuffixName.run {
            val corpSuffix = item.getString("corp_suffix_name")
            visibility = if (corpSuffix.isNotEmpty()) View.VISIBLE else View.GONE
            text = corpSuffix
        }

        // When an overlay shows, the suffix made visible just above is hidden again, along with
        // the avatar's corp icon. For example, show_phone_calling true with a nonempty
        // corp_suffix_name leaves the suffix GONE.
        val show = updatePhoneCallState(item)
        if (show) binding.corpSuffixName.visibility = View.GONE
        binding.audioAvatar.setVisibilityCorpIcon(
            if (show) View.GONE else View.VISIBLE,
        )
        // co_host is checked first, so an item with both co_host and host true shows the co-host
        // drawable.
        if (item.getBoolean("co_host")) {
            binding.hostIcon.visibility = View.VISIBLE
            binding.hostIcon.setImageResource(R.drawable.head_icon_co_host_default)
        } else if (item.getBoolean("host")) {
            binding.hostIcon.visibility = View.VISIBLE
            binding.hostIcon.setImageResource(R.drawable.ic_in_meeting_host)
        } else {
            binding.hostIcon.visibility = View.GONE
        }
        binding.audioAvatar.setUser(item)
        binding.audioAvatar.refresh()
        binding.aiSimView.setDrawSquare(true)
        binding.aiSimView.setDrawCircle(true)
        binding.aiSimView.setUser(item)
        // Uses the activate-size dimension resource, the same size that updateSize applies.
        binding.aiSimView.updateSize(resources.getDimensionPixelSize(R.dimen.in_meeting_audio_activate_size))
        if (item.getBoolean("is_simultaneous")) {
            binding.simultaneousIcon.visibility = View.VISIBLE
        } else {
            binding.simultaneousIcon.visibility = View.GONE
        }
        // Must run after the steps above, because when hide_member_user_info is true it overrides
        // the host icon, overlay and suffix visibility they set.
        hideMemberInfo(item)
        updateRaiseHand(item)
        binding.userInfoView.setUserInfo(item)
        binding.speakingRing.setUser(item)
    }

    private fun updatePhoneCallState(item: Variant.Map): Boolean {
        // Absent keys count as false, so an item carrying neither flag clears every overlay view.
        val showPhoneCalling = if (item.has("show_phone_calling")) {
            item.getBoolean("show_phone_calling")
        } else {
            false
        }
        val showAudioInterrupted = if (item.has("show_audio_interrupted")) {
            item.getBoolean("show_audio_interrupted")
        } else {
            false
        }
        // Phone calling wins over interruption: with both flags true the phone icon shows and the
        // interrupt view stays hidden. Both branches share the cover and the text label, and the
        // label falls back to an empty string.
        if (showPhoneCalling) {
            binding.inMeetingAudioAvatarPhoneCover.setVisible(true)
            binding.ivPhoneCall.setVisible(true)
            binding.viewAudioInterrupt.setVisible(false)
            binding.inMeetingAudioPhoneCalling.setVisible(true)
            binding.inMeetingAudioPhoneCalling.text =
                if (item.has("phone_calling_text")) item.getString("phone_calling_text") else ""
        } else if (showAudioInterrupted) {
            binding.inMeetingAudioAvatarPhoneCover.setVisible(true)
            binding.ivPhoneCall.setVisible(false)
            binding.viewAudioInterrupt.setVisible(true)
            binding.inMeetingAudioPhoneCalling.setVisible(true)
            binding.inMeetingAudioPhoneCalling.text =
                if (item.has("phone_calling_text")) item.getString("phone_calling_text") else ""
        } else {
            binding.inMeetingAudioAvatarPhoneCover.setVisible(false)
            binding.ivPhoneCall.setVisible(false)
            binding.viewAudioInterrupt.setVisible(false)
            binding.inMeetingAudioPhoneCalling.setVisible(false)
        }
        // True whenever either overlay covers the avatar, which makes the caller hide the suffix
        // and the corp icon.
        return showPhoneCalling || showAudioInterrupted
    }

    private fun updateRaiseHand(item: Variant.Map) {
        // has is checked first, so a map without the key hides the badge.
        if (item.has("is_raise_hand") && item.getBoolean("is_raise_hand")) {
            binding.raiseHandIcon.visibility = View.VISIBLE
        } else {
            binding.raiseHandIcon.visibility = View.GONE
        }
    }

    /**
     * Re-applies sizes and margins from dimension resources to the avatar, badges and speaking
     * ring, requesting a layout after changes so the new params take effect.
     */
    fun updateSize() {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateSize", null,
            "AudioItemView.kt", "updateSize", 89
        )
        binding.audioAvatar.layoutParams.width =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_avatar_size)
        binding.audioAvatar.layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_avatar_size)
        binding.audioAvatar.requestLayout()
        val hostIconMargin =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_host_icon_top_magin)
        (binding.hostIconContainer.layoutParams as MarginLayoutParams).apply {
            topMargin = hostIconMargin
        }
        binding.hostIconContainer.requestLayout()

        val raiseHandIconMargin =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_item_icon_margin)
        (binding.raiseHandIcon.layoutParams as MarginLayoutParams).apply {
            setMarginStart(raiseHandIconMargin)
            topMargin = raiseHandIconMargin
        }
        binding.raiseHandIcon.requestLayout()

        val aiSimMargin =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_ai_sim_margin_top)
        (binding.aiSimView.layoutParams as MarginLayoutParams).apply {
            topMargin = aiSimMargin
        }
        binding.aiSimView.requestLayout()

        // aiSimView gets the same activate size for its layout params and its own drawing size.
        binding.aiSimView.layoutParams.width =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_activate_size)
        binding.aiSimView.layoutParams.height =
            resources.getDimensionPixelSize(R.dimen.in_meeting_audio_activate_size)
        binding.aiSimView.updateSize(resources.getDimensionPixelSize(R.dimen.in_meeting_audio_activate_size))

        (binding.speakingRing.layoutParams as MarginLayoutParams).apply {
            setMarginStart(raiseHandIconMargin)
            topMargin = raiseHandIconMargin
        }
        binding.speakingRing.requestLayout()
        // 圆形约束半径取激活尺寸的一半
        (binding.speakingRing.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Integer division truncates: a 49 px activate size gives a radius of 24 px.
            circleRadius =
                resources.getDimensionPixelSize(R.dimen.in_meeting_audio_activate_size) / 2
            // Reassigning layoutParams triggers a relayout with the new radius, which editing the
            // field alone does not do.
            binding.speakingRing.layoutParams = this
        }
    }

    private fun hideMemberInfo(item: Variant.Map) {
        if (item.getBoolean("hide_member_user_info")) {
            binding.hostIcon.visibility = View.GONE
            // INVISIBLE rather than GONE keeps its space, so hiding it does not shift views
            // constrained to it.
            binding.aiSimView.visibility = View.INVISIBLE
            binding.inMeetingAudioPhoneCalling.visibility = View.GONE
            binding.inMeetingAudioAvatarPhoneCover.visibility = View.GONE
            binding.corpSuffixName.run {
                visibility = View.GONE
            }
        }
    }

    fun setUserId(value: Variant) {
        viewModel.handle(1, value)
    }

    /**
     * Defaults to off; subclasses override it to turn on interruption display in userInfoView.
     */
    open fun isInterruptionEnabled(): Boolean {
        return false
    }
}
