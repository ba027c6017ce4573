/*
 * A list row for one invited meeting participant, showing a nickname, an avatar, an optional
 * status line and up to two action buttons. bindItem fills the name, avatar and status from an
 * item map. applyUserActions reads an action list and sets each button's background and tag from
 * its action_type. A click sends the stored tag to the view model under one event id, so a button
 * clicked before applyUserActions has set its tag sends a null action type. Most of the other
 * overrides only forward to the contract's defaults.
 */
package com.tencent.wemeet.module.member.view.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import viewbinding.InMeetingUserInviteItemBinding

@WemeetModule(name = "member")
class InMeetingUserInviteItemView(ctx: Context, attrs: AttributeSet) : ConstraintLayout(ctx, attrs),
    UserInfoItemContract, View.OnClickListener {
    override var userInfo: Variant.Map? = null
    /**
     * Inflating with this view as parent attaches the row layout to this ConstraintLayout during
     * construction, so the bound views exist by the time the init block registers click listeners.
     */
    val binding = InMeetingUserInviteItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Maps an action type to a button background. Types 0 and 1 both give the reinvite selector, 2
     * gives cancel-invite and 3 gives remove. Any other value is logged and returns 0, which
     * setBackgroundResource treats as clearing the background.
     */
    private fun getDrawableIdFromActionType(actionType: Int): Int {
        return when (actionType) {
            0 -> R.drawable.selector_pstn_reinvite// 重新邀请
            1 -> R.drawable.selector_pstn_reinvite// 重新邀请
            2 -> R.drawable.selector_pstn_cancel_invite// 取消邀请
            3 -> R.drawable.selector_pstn_remove// 移除
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "unknown type: $actionType, please check!", null,
                    "InMeetingUserInviteItemView.kt", "getDrawableIdFromActionType", 86)
                0
            }
        }
    }

    override val viewParams: Variant
        get() = super.viewParams

    override val viewModelType: Int
        get() = 598864983

    /**
     * Called per list item. It overwrites every shown field, so a recycled row keeps nothing from
     * its previous participant.
     */
    override fun bindItem(item: Variant.Map) {
        binding.userNameText.text = item.getString("nickname")
        binding.avatarView.setUser(item)

        //如果participation_status_text没下发，不显示这一行
        val msg = item.getString("participation_status_text")
        val colorInfo = item.resolveColor(context, "participation_status_text_color")
        // A non-empty status is drawn in the color resolved from participation_status_text_color
        // in the same map.
        if (msg != "") {
            ViewUtils.setVisible(binding.tvInviteState, true)
            binding.tvInviteState.text = msg
            binding.tvInviteState.setTextColor(colorInfo)
        } else {
            ViewUtils.setVisible(binding.tvInviteState, false)
        }
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    @VMProperty(name = 640667540)
    override fun onAiSummaryThoughtStateChanged(map: Variant.Map) {
        super.onAiSummaryThoughtStateChanged(map)
    }

    override fun onClick(view: View) {
        // Both buttons share this listener, so the view tag set by applyUserActions is the only
        // thing telling the main action from the secondary one.
        viewModel.handle(848026875, Variant.ofMap("action_type" to view.tag))
    }

    override fun onStateChange(map: Variant.Map) {
        super.onStateChange(map)
    }

    override fun onStatelessInit(map: Variant.Map) {
        super.onStatelessInit(map)
    }

    @VMProperty(name = 1048536060)
    override fun onUserActionChanged(list: Variant.List) {
        super.onUserActionChanged(list)
    }

    @VMProperty(name = 524405160)
    override fun onUserInfoChanged(map: Variant.Map) {
        super.onUserInfoChanged(map)
    }

    override fun onViewModelAttached(model: StatefulViewModel) {
        super.onViewModelAttached(model)
    }

    override fun onViewModelCreated(model: StatefulViewModel) {
        super.onViewModelCreated(model)
    }

    override fun onViewModelDestroyed() {
        super.onViewModelDestroyed()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelTaken() {
        super.onViewModelTaken()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    /**
     * Left empty, so AI summary thought updates do not change this row.
     */
    override fun applyAiSummaryThought(params: Variant.Map) {
    }

    override fun setUserIndexValue(primitive: Variant.Primitive) {
        super.setUserIndexValue(primitive)
    }

    override fun setUserInfoMap(map: Variant.Map) {
        super.setUserInfoMap(map)
    }

    /**
     * Example: for [{action_type:2},{action_type:3}] the main button gets the cancel selector and
     * tag 2, and the secondary gets the remove selector and tag 3, with both shown. For
     * [{action_type:0}] only the main button shows the reinvite selector. For an empty list the
     * whole action layout is hidden. Entries after the second are ignored.
     */
    override fun applyUserActions(items: Variant.List) {
        if (items.sizeDeprecated() > 0) {
            ViewUtils.setVisible(binding.actionIv, true)
            val type = items[0].asMap().getInt("action_type")
            binding.actionIv.setBackgroundResource(getDrawableIdFromActionType(type))
            binding.actionIv.tag = type
            // With exactly one action the secondary button is hidden. With two or more, it is
            // filled from the second entry and made visible.
            if (items.sizeDeprecated() != 1) {
                if (items.sizeDeprecated() >= 2) {
                    val type2 = items[1].asMap().getInt("action_type")
                    binding.subActionIv.setBackgroundResource(getDrawableIdFromActionType(type2))
                    binding.subActionIv.tag = type2
                    ViewUtils.setVisible(binding.subActionIv, true)
                }
            } else {
                ViewUtils.setVisible(binding.subActionIv, false)
            }
            // The enclosing layout is shown last, after both buttons have their backgrounds, tags
            // and visibility set.
            ViewUtils.setVisible(binding.actionLayout, true)
        } else {
            ViewUtils.setVisible(binding.actionLayout, false)
        }
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }

    /**
     * Runs after binding is initialized, because property initializers and init blocks execute in
     * declaration order.
     */
    init {
        binding.actionIv.setOnClickListener(this)
        binding.subActionIv.setOnClickListener(this)
    }
}
