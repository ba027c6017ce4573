/*
 * Renders one participant's name badge from a Variant.Map. bindItem reads flags and strings from
 * the map and shows, hides or fills each child of the inflated binding: interpretation language,
 * nickname with an optional bot icon, corp suffix, network state, host or co-host icon, and
 * audio-in-device icons. The host icon's inflated size is captured at construction, so each bind
 * can switch between that size and a 14dp size. Later steps in bindItem override earlier ones, so
 * the order of steps matters. The public setters restyle the nickname and background between
 * binds.
 */
package com.tencent.wemeet.components.namebadge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.setVisible
import binding.NameBadgeOriginOrderIconsBinding
import com.tencent.wemeet.module.video.view.IconsAfterNickName

class NameBadgeOriginOrderIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's children become children of this view; it
     * must come before the two size fields, which read its layout params.
     */
    private val binding: NameBadgeOriginOrderIconsBinding =
        NameBadgeOriginOrderIconsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read once, before any bind resizes the params, so restoreHostIconSize can undo
     * setHostIconSmall on a reused view.
     */
    private val hostIconWidth = binding.tvInMeetingHostIcon.layoutParams.width
    private val hostIconHeight = binding.tvInMeetingHostIcon.layoutParams.height

    fun bindItem(item: Variant.Map) {
        if (item.getBoolean("is_simultaneous")) {
            binding.tvSimLanguage.text = item.getString("sim_language")
            binding.tvSimLanguage.visibility = View.VISIBLE
        } else {
            binding.tvSimLanguage.visibility = View.GONE
        }

        val nicknameText = item.getString("nickname")

        // An empty nickname only hides the view; the previous text is left in place and is
        // overwritten only by a non-empty one.
        if (nicknameText.isNotEmpty()) {
            binding.inMeetingNickname.text = nicknameText
            binding.inMeetingNickname.setVisible(true)
        } else {
            binding.inMeetingNickname.setVisible(false)
        }

        updateBotIcon(item)

        val corpSuffixNameStr = item.getString("corp_suffix_name")
        binding.tvCorpSuffixName.visibility = if (corpSuffixNameStr.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvCorpSuffixName.text = corpSuffixNameStr

        (binding.iconsAfter as IconsAfterNickName).updateNetworkState(item)

        // co_host is tested first, so an item flagged both co_host and host shows the co-host
        // icon.
        if (item.getBoolean("co_host")) {
            binding.tvInMeetingHostIcon.visibility = View.VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.vedio_icon_cohost_l_default)
        } else {
            if (item.getBoolean("host")) {
                binding.tvInMeetingHostIcon.visibility = View.VISIBLE
                binding.tvInMeetingHostIcon.setImageResource(R.drawable.vedio_icon_host_l_default)
            } else {
                binding.tvInMeetingHostIcon.visibility = View.GONE
            }
        }
        if (item.getBoolean("has_audio_in_device")) {
            binding.audioInDeviceLayout.visibility = View.VISIBLE
            binding.audioInDeviceIcons.setIconMapType(1)
            binding.audioInDeviceIcons.setUser(item)
        } else {
            binding.audioInDeviceLayout.visibility = View.GONE
        }

        // Runs after the host icon and audio layout are decided, so hide_member_user_info set to
        // true hides them whatever their own flags say.
        applyHideMemberUserInfo(binding, item)
        // Shrinks the host icon to 14dp, or restores the inflated size for items without
        // use_small_icons, so a reused view does not stay small.
        if (item.getBoolean("use_small_icons")) {
            setHostIconSmall()
        } else {
            restoreHostIconSize()
        }
    }

    private fun applyHideMemberUserInfo(
        binding: NameBadgeOriginOrderIconsBinding,
        item: Variant.Map
    ) {
        if (item.getBoolean("hide_member_user_info")) {
            binding.tvInMeetingHostIcon.visibility = View.GONE
            binding.memberInfoView.visibility = View.GONE
            binding.audioInDeviceLayout.visibility = View.GONE
            binding.iconsAfter.setVisible(false)
        } else {
            binding.memberInfoView.visibility = View.VISIBLE
            binding.iconsAfter.setVisible(true)
        }
    }

    private fun restoreHostIconSize() {
        // With no layout params nothing is resized and only a layout pass is requested.
        binding.tvInMeetingHostIcon.layoutParams?.let {
            it.width = hostIconWidth
            it.height = hostIconHeight
        }
        binding.tvInMeetingHostIcon.requestLayout()
    }

    private fun setHostIconSmall() {
        // Only MarginLayoutParams are resized; other param types keep their size, while
        // restoreHostIconSize writes to any type.
        val params = binding.tvInMeetingHostIcon.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.width = DensityUtil.dpToPx(14)
            params.height = DensityUtil.dpToPx(14)
        }
        binding.tvInMeetingHostIcon.requestLayout()
    }

    /**
     * 更新bot图标
     */
    private fun updateBotIcon(item: Variant.Map) {
        // A missing is_bot key counts as false; has is checked before getBoolean is called.
        val isBot = if (item.has("is_bot")) item.getBoolean("is_bot") else false
        if (isBot) {
            val iconDrawable = ContextCompat.getDrawable(context, com.tencent.wemeet.module.base.R.drawable.ic_app_bot)
            // compoundDrawablePadding is in pixels, so this gap is 6px and is not scaled by
            // density.
            binding.inMeetingNickname.compoundDrawablePadding = 6 // 设置图标与文本之间的间距
            binding.inMeetingNickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                iconDrawable,
                null
            )
        } else {
            // Clears all four compound drawables, removing a bot icon left on the nickname by an
            // earlier bind of this view.
            binding.inMeetingNickname.setCompoundDrawables(null, null, null, null)
        }
    }

    fun setTextColor(textColor: Int) {
        binding.inMeetingNickname.setTextColor(textColor)
    }


    /**
     * Replaces the text bindItem set until the next bind, without changing the nickname's
     * visibility.
     */
    fun setNickName(nickName: CharSequence) {
        binding.inMeetingNickname.text = nickName
    }

    /**
     * Delegates to the badge background child, so the style applies to the background only and not
     * to the icons or text.
     */
    fun setBackgroundStyle(style: NameBadgeItemView.BackgroundStyle) {
        binding.badgeBackground.setBackgroundStyle(style)
    }
}
