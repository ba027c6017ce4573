/*
 * An option row for inviting attendees, with a title, a count text and a toggle. The binding is
 * inflated into this ConstraintLayout during construction, and the setters it exposes each write
 * straight to one bound view. They can be called in any order once the constructor returns.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import schedule.binding.ScheduleInviteOptionViewToggleBinding

/**
 * 邀请参会人 样式。
 *      带有切换按钮的选项
 */
@WemeetModule(name = "schedule_meeting")
class ScheduleInviteOptionViewToggle @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(ctx, attrs, style) {

    private val binding = ScheduleInviteOptionViewToggleBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    fun setCountText(text: CharSequence?) {
        binding.optionCountText.text = text
    }

    fun setToggleText(text: CharSequence?) {
        binding.optionToggle.text = text
    }

    fun setTitle(title: CharSequence?) {
        binding.optionTitle.text = title
    }

    fun setToggleVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden toggle takes no space in the layout.
        binding.optionToggle.visibility = if (visible) VISIBLE else GONE
    }

    fun setToggleClickListener(l: OnClickListener) {
        // Replaces any listener set earlier on the toggle.
        binding.optionToggle.setOnClickListener(l)
    }
}
