/*
 * Shows a row of invitee avatars, capped at the number that fits across the screen, plus an
 * overflow label and a detail text. The init block derives the cap from the screen width minus
 * fixed margins and the widths of the label and the detail view. Either bind method then clears
 * the row, adds avatars until the cap is reached, and shows or hides the overflow label.
 * updateMaxVisibleCount recomputes the cap with another formula, and the new cap only takes effect
 * on the next bind.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.meeting.AvatarView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import app.binding.HeadIconGroupBinding

class HeadIconGroupView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = HeadIconGroupBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Cap on the avatars in the row; it stays 6 when the computed available width is not positive.
     */
    private var maxVisibleCount = 6
    private var availableWidth = 0
    private var hasOverflow = false
    /**
     * Recomputed by hasRoomForAvatar before each add and read by both add methods.
     */
    private var canAddAvatar = false

    init {
        //deviceWidth
        val deviceWidth = ScreenUtil.getScreenWidth(context)
        //头像
        val headWidth = DimenUtil.dimenPx(R.dimen.corporate_user_icon_group_width).toFloat()
        //margin
        val marginStart = DimenUtil.dimenPx(R.dimen.corporate_invite_list_margin_start)
        val marginEnd = DimenUtil.dimenPx(R.dimen.corporate_invite_list_margin_end)
        //查看所有的view（越出限制字样）
        val workWidth = DimenUtil.dimenPx(R.dimen.corporate_tv_out_limit_width)
        val detailViewWidth = DimenUtil.dimenPx(R.dimen.corporate_invite_list_Check_width)
        val detailViewMarginStart =
            DimenUtil.dimenPx(R.dimen.corporate_invite_list_Check_margin_start)
        val detailViewMarginEnd = DimenUtil.dimenPx(R.dimen.corporate_invite_list_Check_margin_end)


        // Width left for avatars after subtracting both list margins, the overflow label, and the
        // detail view with its margins.
        availableWidth = deviceWidth - marginStart - marginEnd - workWidth - detailViewWidth - detailViewMarginStart - detailViewMarginEnd

        if (availableWidth > 0) {
            // Float division followed by truncation: for example, 300 px available with 40 px
            // heads gives 7.5, which is stored as 7.
            val maxCount = availableWidth / headWidth
            maxVisibleCount = maxCount.toInt()
        }

    }

    fun bindInviteList(dataList: Variant.List) {
        // Overflow is judged against the cap at bind time, so the label shows whenever the list
        // has more entries than the avatars that can be drawn.
        hasOverflow = dataList.sizeDeprecated() > maxVisibleCount
        // Clearing first makes childCount start at 0, which hasRoomForAvatar relies on; with a cap
        // of 6 and 9 entries, 6 are added and the loop skips the remaining 3.
        binding.inviteHeadList.removeAllViews()

        val count = dataList.sizeDeprecated()

        for (index in 0 until count) {
            canAddAvatar = hasRoomForAvatar()
            // Each entry is turned into a map and copied before it is handed to the avatar view.
            addInviteAvatar(dataList[index].asMap().copy())
        }

        updateOverflowVisibility()

    }

    /**
     * Same flow as bindInviteList, except that avatars are filled with setSelfUser instead of
     * setUser.
     */
    fun bindInviteListCompact(dataList: Variant.List) {
        hasOverflow = dataList.sizeDeprecated() > maxVisibleCount
        binding.inviteHeadList.removeAllViews()

        val count = dataList.sizeDeprecated()

        for (index in 0 until count) {
            canAddAvatar = hasRoomForAvatar()
            addInviteAvatarCompact(dataList[index].asMap().copy())

        }


        updateOverflowVisibility()
    }


    private fun addInviteAvatarCompact(data: Variant.Map) {
        if (canAddAvatar) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.schedule_corporate_user_invite_item, this, false)
            val avatarView = itemView.findViewById<AvatarView>(R.id.ivAvatar)
            avatarView.setSelfUser(data)
            avatarView.clearGrayScale()
            binding.inviteHeadList.addView(itemView)

        }
    }

    private fun hasRoomForAvatar(): Boolean {
        // A cap of 0 blocks every add; otherwise there is room while the row holds fewer children
        // than the cap.
        return maxVisibleCount > 0 && binding.inviteHeadList.childCount < maxVisibleCount
    }

    private fun updateOverflowVisibility() {
        binding.tvOutLimit.visibility = if (hasOverflow) View.VISIBLE else View.GONE

    }


    private fun addInviteAvatar(data: Variant.Map) {
        if (canAddAvatar) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.schedule_corporate_user_invite_item, this, false)
            val avatarView = itemView.findViewById<AvatarView>(R.id.ivAvatar)
            avatarView.setUser(data)
            avatarView.clearGrayScale()
            binding.inviteHeadList.addView(itemView)

        }
    }

    fun setViewDetailClickListener(listener: () -> Unit) {
        // The throttled click is registered on this whole view, not just on the detail text.
        setOnThrottleClickListener {
            listener()
        }
    }


    fun setViewDetailText(text: String, color: Int) {
        binding.inviteListCheck.text = text
        binding.inviteListCheck.setTextColor(color)
    }

    fun updateMaxVisibleCount() {
        val width: Int = DimenUtil.dimenPx(R.dimen.corporate_user_icon_group_width)
        // Screen width minus two common spaces, divided by the avatar width using integer
        // division: for example, (1080 - 2*48) / 120 = 8. Avatars already shown and hasOverflow
        // stay unchanged until the next bind.
        maxVisibleCount = (ScreenUtil.getScreenWidth(context) - 2 *
                DimenUtil.dimenPx(R.dimen.schedule_common_space)) / width
    }

    fun setViewDetailVisiable(isVisible: Boolean) {
        binding.inviteListCheck.visibility = if (isVisible) View.VISIBLE else View.GONE
    }


}
