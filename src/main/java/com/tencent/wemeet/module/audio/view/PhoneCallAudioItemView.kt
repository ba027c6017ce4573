/*
 * Participant tile used on the phone-call screen, built on AudioItemView with interruption turned
 * on. applyPhoneCallLayout restyles the inherited binding: root and container wrap their content,
 * the avatar takes a fixed dimen size with its badge and text ratios, a 20 dp icon sits 105 dp
 * down, the avatar gets 6 dp margins, and the label uses 14 sp. The list's view holder calls it on
 * every bind.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.view.DpUtil
import com.tencent.wemeet.sdk.view.ViewUtils

/**
 * 与会者（语音模式）
 *
 */
@WemeetModule(name = "audio")
class PhoneCallAudioItemView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet
) : AudioItemView(ctx, attrs) {

    override fun isInterruptionEnabled(): Boolean {
        return true
    }

    /**
     * 应用电话呼叫样式布局
     */
    fun applyPhoneCallLayout() {
        // 父容器大小
        binding.root.layoutParams.apply {
            // The existing params objects are changed in place, so the new sizes take effect at
            // the next layout pass.
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        binding.container.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // 头像大小
        binding.avatarView.layoutParams.width = DimenUtil.getDimenPx(R.dimen.wm_audio_phone_call_audio_avatar_size)
        binding.avatarView.layoutParams.height = DimenUtil.getDimenPx(R.dimen.wm_audio_phone_call_audio_avatar_size)
        // The corp badge is sized at 0.24 of the avatar and the text avatar at 0.35.
        binding.avatarView.setCorpIconSizeRatio(0.24f)
        binding.avatarView.setTextAvatarSizeRatio(0.35f)
        binding.avatarView.setCorpIconMargin(DpUtil.dp2px(4))

        binding.iconView.layoutParams.apply {
            height = DpUtil.dp2px(20)
            width = DpUtil.dp2px(20)
        }
        (binding.iconView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DpUtil.dp2px(105)

        // Equal 6 dp margins on every side frame the avatar.
        ViewUtils.setMarginLeft(binding.avatarView, DpUtil.dp2px(6))
        ViewUtils.setMarginTop(binding.avatarView, DpUtil.dp2px(6))
        ViewUtils.setMarginRight(binding.avatarView, DpUtil.dp2px(6))
        ViewUtils.setMarginBottom(binding.avatarView, DpUtil.dp2px(6))

        // TextView's float setter treats the value as sp.
        binding.textView.textSize = 14f
    }

    companion object
}
