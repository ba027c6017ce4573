package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.MoreIconViewBinding
import com.tencent.wemeet.sdk.view.setVisible

/**
 * The toolbar's last tile, which opens the overflow sheet: its icon, a new tag, the red dot of
 * its menu path and the unread count of what the sheet holds.
 */
class MoreIconView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : LinearLayout(ctx, attrs) {

    private val binding = MoreIconViewBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setIconResource(com.tencent.wemeet.module.base.R.drawable.toolbar_icon_more_fold)
        setShowNewTag(false)
        setUnreadCount(0)
    }

    fun setIconResource(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setShowNewTag(show: Boolean) {
        binding.newTag.setVisible(show)
    }

    /**
     * A count of 0 or less hides the badge.
     */
    fun setUnreadCount(count: Int) {
        binding.bottomMessage.setVisible(count > 0)
        binding.bottomMessage.text = count.toString()
    }

    fun setMoreRedDotPath(path: String) {
        binding.redDot.setRedDotPath(path)
    }
}
