/*
 * A row with a title, a count text and a clickable toggle text, each set directly on the inflated
 * binding.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.InviteOptionToggleBinding

class MeetingInfoInviteOptionViewToggle @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ConstraintLayout(ctx, attrs, style) {
    private val binding = InviteOptionToggleBinding.inflate(LayoutInflater.from(context), this)

    fun setTitle(title: CharSequence?) {
        binding.optionTitle.text = title
    }

    fun setCountText(text: CharSequence?) {
        binding.optionCountText.text = text
    }

    fun setToggleText(text: CharSequence?) {
        binding.optionToggle.text = text
    }

    fun setToggleVisible(visible: Boolean) {
        // GONE also frees the toggle's layout space.
        binding.optionToggle.visibility = if (visible) View.VISIBLE else View.GONE


    }
    fun setToggleClickListener(l: View.OnClickListener) {
        binding.optionToggle.setOnClickListener(l)
    }
}
