/*
 * A LinearLayout version of the invite header. It inflates its children into itself and has
 * setters for the title, the invite count's text, color and visibility, the help icon, and the
 * new-tip and add-member icons.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.WeworkInviteOptionBinding

class ScheduleInviteOptionViewWeWork @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(ctx, set, style) {

    private val binding = WeworkInviteOptionBinding.inflate(LayoutInflater.from(context), this)

    fun setAddMemberIconVisible(visible: Boolean) {
        // Every visibility setter here uses GONE when hiding, so the hidden view takes no space.
        binding.addMemberExternalButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The listener is attached to the help icon only, not to the whole row.
     */
    fun setHelpIconClickListener(l: OnClickListener) {
        binding.helpIcon.setOnClickListener(l)
    }

    fun setHelpIconVisible(visible: Boolean) {
        binding.helpIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setInviteCountColor(color: Int) {
        binding.inviteCount.setTextColor(color)
    }

    /**
     * Called with no argument, it sets the count text to null, which clears it.
     */
    fun setInviteCountText(title: CharSequence? = null) {
        binding.inviteCount.text = title
    }

    fun setInviteCountVisible(visible: Boolean) {
        binding.inviteCount.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNewTipVisible(visible: Boolean) {
        binding.newTipIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(title: CharSequence?) {
        binding.labelMembersExternal.text = title
    }

}
