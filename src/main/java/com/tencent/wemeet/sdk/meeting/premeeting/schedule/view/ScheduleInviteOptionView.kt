/*
 * A RelativeLayout header row for the invite option. It inflates its children into itself and has
 * setters for the title text and color, the help icon, the new-tip and add-member icons, and the
 * tag icon.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.ScheduleInviteOptionBinding
import com.tencent.wemeet.sdk.view.visible

class ScheduleInviteOptionView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    style: Int = 0
) : RelativeLayout(ctx, set, style) {

    private val binding = ScheduleInviteOptionBinding.inflate(LayoutInflater.from(context), this)

    fun setHelpIconClickListener(l: OnClickListener) {
        binding.helpIcon.setOnClickListener(l)
    }

    fun setHelpIconVisible(visible: Boolean) {
        // Hidden icons use GONE, so they take no space in the layout.
        binding.helpIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNewTipVisible(visible: Boolean) {
        binding.newTipIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlusIconVisible(visible: Boolean) {
        binding.addMemberButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTagIconBizGuideScene(bizGuideScene: String) {
        // An empty scene hides the tag icon, but the scene is still passed to updateBizGuideScene.
        binding.tagIcon.visible = bizGuideScene.isNotEmpty()
        binding.tagIcon.updateBizGuideScene(bizGuideScene)
    }

    fun setTitleColor(color: Int) {
        binding.labelMembers.setTextColor(color)
    }

    fun setTitleText(text: CharSequence?) {
        binding.labelMembers.text = text
    }
}
