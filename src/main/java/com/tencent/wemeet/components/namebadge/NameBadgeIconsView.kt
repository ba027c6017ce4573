/*
 * Binds one meeting member's data map to a row of badges: a simultaneous-interpretation language
 * tag, the nickname with an optional bot drawable, a corp suffix, leading icons, a host or co-host
 * icon and an audio-device icon. bindItem is the entry point and sets each optional badge's
 * visibility from the map on every call, so the same view can be rebound for another member. The
 * host icon's inflated size is recorded at construction so that small-icon mode can be undone
 * later. The remaining public setters change the background and the nickname's text or color
 * independently of bindItem.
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
import databinding.NameBadgeIconsBinding

class NameBadgeIconsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayoutCompat.
     */
    private val binding = NameBadgeIconsBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Sizes are captured once from the inflated layout params, before any call to
     * updateHostIconSize, so restoreHostIconSize can return to them.
     */
    private val hostIconWidth = binding.tvInMeetingHostIcon.layoutParams.width
    private val hostIconHeight = binding.tvInMeetingHostIcon.layoutParams.height

    private fun restoreHostIconSize() {
        binding.tvInMeetingHostIcon.layoutParams?.let {
            it.width = hostIconWidth
            it.height = hostIconHeight
        }
        binding.tvInMeetingHostIcon.requestLayout()
    }

    private fun updateHostIconSize() {
        (binding.tvInMeetingHostIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.width = DensityUtil.dpToPx(14)
            it.height = DensityUtil.dpToPx(14)
        }
        binding.tvInMeetingHostIcon.requestLayout()
    }

    /**
     * Called last in bindItem so its GONE states override the visibility set by the earlier steps;
     * if it ran earlier, those steps would show the hidden parts again.
     */
    private fun hideUserInfo(binding: NameBadgeIconsBinding, user: Variant.Map) {
        if(user.getBoolean("hide_member_user_info")){
            binding.tvInMeetingHostIcon.visibility = View.GONE
            binding.inMeetingNickname.visibility = View.GONE
            binding.audioInDeviceLayout.visibility = View.GONE
            binding.tvCorpSuffixName.visibility = View.GONE
            binding.iconsBeforeNickname.setVisible(false)
        } else {
            binding.iconsBeforeNickname.setVisible(true)
        }
    }

    private fun updateBotIcon(item: Variant.Map) {
        // A missing is_bot key counts as false rather than being read.
        val isBot = if (item.has("is_bot")) item.getBoolean("is_bot") else false
        if (isBot) {
            val right = ContextCompat.getDrawable(
                context,
                com.tencent.wemeet.module.base.R.drawable.ic_app_bot
            )
            // compoundDrawablePadding is in pixels, so this gap is 6 px regardless of screen
            // density.
            binding.inMeetingNickname.compoundDrawablePadding = 6
            binding.inMeetingNickname.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                right,
                null,
            )
        } else {
            // Clears all four compound drawables, so a view rebound from a bot member loses the
            // bot icon.
            binding.inMeetingNickname.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Each branch sets both the shown and the hidden case, since the view may be rebound for a
     * different member.
     */
    fun bindItem(item: Variant.Map) {


        if (item.getBoolean("is_simultaneous")) {
            binding.tvSimLanguage.text = item.getString("sim_language")
            binding.tvSimLanguage.visibility = View.VISIBLE
        } else {
            binding.tvSimLanguage.visibility = View.GONE
        }

        val shortName = item.getString("nickname")
        if (shortName.isNotEmpty()) {
            binding.inMeetingNickname.text = shortName
            binding.inMeetingNickname.setVisible(true)
        } else {
            binding.inMeetingNickname.setVisible(false)
        }
        updateBotIcon(item)

        val corpSuffixName = item.getString("corp_suffix_name")
        binding.tvCorpSuffixName.apply {
            visibility = if (corpSuffixName.isNotEmpty()) {
                VISIBLE
            } else {
                GONE
            }
            text = corpSuffixName
        }

        binding.iconsBeforeNickname.bindIcons(item)

        // co_host is tested before host, so a map with both flags true shows the co-host icon.
        if (item.getBoolean("co_host")) {
            binding.tvInMeetingHostIcon.visibility = VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.vedio_icon_cohost_l_default)
        } else if (item.getBoolean("host")) {
            binding.tvInMeetingHostIcon.visibility = VISIBLE
            binding.tvInMeetingHostIcon.setImageResource(R.drawable.vedio_icon_host_l_default)
        } else {
            binding.tvInMeetingHostIcon.visibility = GONE
        }

        if (item.getBoolean("has_audio_in_device")) {
            binding.audioInDeviceLayout.visibility = VISIBLE
            binding.audioInDeviceIcon.setIconMapType(1)
            binding.audioInDeviceIcon.setUser(item)
        } else {
            binding.audioInDeviceLayout.visibility = GONE
        }

        hideUserInfo(binding,item)
        // Shrinks the host icon to 14dp, or restores the inflated size for items without this
        // flag, so a reused view does not stay small.
        if (item.getBoolean("use_small_icons")) updateHostIconSize() else restoreHostIconSize()
    }

    fun setBackgroundStyle(style: NameBadgeItemView.BackgroundStyle) {
        binding.nameBadgeBackground.setBackgroundStyle(style)
    }

    fun setNickName(nickName: CharSequence) {
        binding.inMeetingNickname.text = nickName
    }

    fun setTextColor(textColor: Int) {
        binding.inMeetingNickname.setTextColor(textColor)
    }

}
