/*
 * Binds a WeWork invite-setting panel to a stateful view model. The model pushes map properties
 * into the VMProperty methods, which apply them to one of two rows chosen by an integer type. Type
 * 1 is the hosts row and avatar list inflated into this layout; type 2 is the members row and
 * avatar list looked up in the hosting activity. Clicks on those rows, the avatar lists and the
 * host mask come back through onClick and are sent as view-model actions carrying the same type.
 * The privateWework flag decides which action a row or avatar click sends.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import invite.binding.InviteSettingWeworkCommonBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_wework.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.R.color
import com.tencent.wemeet.sdk.view.InviteOptionView
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setViewVisible
import com.tencent.wemeet.uikit.widget.WMViewState

/**
 * Abstract base that subclasses finish by supplying setDismissListener; it also serves as the
 * click and help-click listener for every row it configures.
 */
@WemeetModule(name = "invite")
abstract class InviteSettingWeworkViewBase @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) : LinearLayout(context, attrs, style), MVVMStatefulView, View.OnClickListener,
    InviteOptionView.HelpClickListener {

    private val binding: InviteSettingWeworkCommonBinding

    /**
     * When true, title and avatar clicks for both types are reported as a private WeWork button
     * click instead of a title or invitee-list click.
     */
    private var privateWework = false

    init {
        orientation = VERTICAL
        // Passing this as the parent attaches the inflated children directly, so they stack
        // vertically inside this LinearLayout.
        binding = InviteSettingWeworkCommonBinding.inflate(LayoutInflater.from(context), this)
    }

    // region private methods

    private fun sendAvatarSelection(model: StatefulViewModel, view: InviteSettingWeworkViewBase, type: Int) {
        val variant = Variant.ofInt(type)
        // The type travels as the action argument in both branches, so the model can tell hosts
        // (1) from members (2) even for the private WeWork action.
        if (view.privateWework) model.handle(
            WRViewModel.Action_InviteSettingWework_kIntegerClickPrivateWeworkButton ,
            variant
        ) else model.handle(WRViewModel.Action_InviteSettingWework_kIntegerClickInviteeList, variant)
    }

    private fun sendTitleSelection(model: StatefulViewModel, view: InviteSettingWeworkViewBase, type: Int) {
        val variant = Variant.ofInt(type)
        // Same routing as sendAvatarSelection, but the non-private case reports a title click
        // instead of an invitee-list click.
        if (view.privateWework) model.handle(
            WRViewModel.Action_InviteSettingWework_kIntegerClickPrivateWeworkButton ,
            variant
        ) else model.handle(WRViewModel.Action_InviteSettingWework_kIntegerClickTitle, variant)
    }

    private fun sendMaskClick(model: StatefulViewModel) {
        // Sent when the mask over a disabled hosts row is tapped; the mask only gets this listener
        // in onInviteHostStatus.
        model.handle(WRViewModel.Action_InviteSettingWework_kInviteHostShowSecurityTips)
    }

    // Type 1 is the hosts row of this layout, type 2 the members row found in the hosting activity.
    private fun findInviteOption(type: Int): InviteOptionView? {
        return when (type) {
            1 -> binding.titleHosts
            // The lookup runs against the activity on every call, so it returns null if the
            // activity layout has no such view, and the caller then skips the update.
            2 -> getActivity().findViewById<InviteOptionView>(R.id.weWorkTitleMembers)
            else -> null
        }
    }

    private fun findHeadIconGroup(type: Int): HeadIconGroupView? {
        return when (type) {
            1 -> binding.avatarList
            2 -> getActivity().findViewById<HeadIconGroupView>(R.id.weWorkAvatarListMembers)
            else -> null
        }
    }

    // endregion

    // region view events

    override fun onClick(v: View?) {
        when (v?.id) {
            // Hosts IDs come from the invite module's R and members IDs from the base R, which
            // matches where findInviteOption and findHeadIconGroup look for them.
            com.tencent.wemeet.module.invite.R.id.hostWeworkMask -> this.sendMaskClick(getViewModel())
            com.tencent.wemeet.module.invite.R.id.titleHosts -> sendTitleSelection(getViewModel(), this, 1)
            R.id.weWorkTitleMembers -> sendTitleSelection(getViewModel(), this, 2)
            com.tencent.wemeet.module.invite.R.id.avatarListHosts -> sendAvatarSelection(getViewModel(), this, 1)
            R.id.weWorkAvatarListMembers -> sendAvatarSelection(getViewModel(), this, 2)
        }
    }

    /**
     * Left to subclasses, which decide how a dismiss callback is wired.
     */
    abstract override fun setDismissListener(listener: () -> Unit)

    /**
     * Lets the host code set the routing flag directly, outside the selector-switch update.
     */
    fun setPrivateWeWork(privateWeWork: Boolean) {
        this.privateWework = privateWeWork
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapUpdateWeWorkHostStatus)
    fun onInviteHostStatus(map: Variant.Map) {
        val enable = map.getBoolean("InviteSettingWeworkUpdateWeWorkHostStatusFields_kBooleanEnable")
        // The disabled look applies only while the hosts row is visible and enable is false; a
        // hidden row always takes the normal branch, which also hides the mask.
        if (binding.titleHosts.isViewVisible() && !enable) {
            binding.hostWeworkMask.setViewVisible(true)
            binding.hostWeworkMask.setOnClickListener(this)
            binding.titleHosts.setLeftTextColor(getColor(color.wm_color_text_disabled))
            binding.titleHosts.setRightTextColor(getColor(color.wm_color_text_disabled))
            binding.titleHosts.setLeftIconImageResource(R.drawable.schedule_wework_disable)
            // The disabled state greys both texts, swaps the icon and disables the plus icon.
            binding.titleHosts.setPlusIconState(WMViewState.STATE_DISABLED)
        } else {
            binding.hostWeworkMask.setViewVisible(false)
            binding.titleHosts.setLeftTextColor(getColor(color.wm_color_text_primary))
            binding.titleHosts.setRightTextColor(getColor(color.wm_color_text_primary))
            binding.titleHosts.setLeftIconImageResource(R.drawable.schedule_wework)
            binding.titleHosts.setPlusIconState(WMViewState.STATE_NORMAL)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapTitleHelpText)
    fun onUpdateHelpText(map: Variant.Map) {
        // For an unknown type, findInviteOption returns null, so the update is silently ignored.
        val view = findInviteOption(map.getInt("InviteSettingWeworkTitleHelpTextFields_kIntegerTextDataType"))
        view?.apply {
            setHelpIconClickText(map.getString("InviteSettingWeworkTitleHelpTextFields_kStringTextDataText"))
            // Registers this view as the help-click listener each time the help text changes.
            setHelpIconClickListener(this@InviteSettingWeworkViewBase)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapTitleLeftText)
    fun onUpdateLeftText(map: Variant.Map) {
        findInviteOption(map.getInt("InviteSettingWeworkTitleLeftTextFields_kIntegerTextDataType"))?.let { view ->
            view.setLeftTextContent(map.getString("InviteSettingWeworkTitleLeftTextFields_kStringTextDataText"),
                map.resolveColorWithDefault(view.context, "InviteSettingWeworkTitleLeftTextFields_kStringTextDataColorToken"))
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapTitleRightText)
    fun onUpdateRightText(map: Variant.Map) {
        findInviteOption(map.getInt("InviteSettingWeworkTitleRightTextFields_kIntegerTextDataType"))?.let { view ->
            view.setRightTextContent(map.getString("InviteSettingWeworkTitleRightTextFields_kStringTextDataText"),
                map.resolveColorWithDefault(view.context, "InviteSettingWeworkTitleRightTextFields_kStringTextDataColorToken"))
        }
    }


    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapSelectorSwitches)
    fun onUpdateSelectorSwitches(map: Variant.Map) {
        val type = map.getInt("InviteSettingWeworkSelectorSwitchesFields_kIntegerType")

        // One switches map configures both the option row and the head-icon group of the same
        // type; for example, type 2 with HasInvitees false hides the members avatar list but
        // leaves its row configured.
        findInviteOption(type)?.apply {
            setViewVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanContentFrameVisible"))
            // The Editable flag controls whether row taps reach onClick, because the listener
            // below is registered either way.
            isClickable = map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanEditable")
            privateWework = map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanIsPrivateWework")
            setOnClickListener(this@InviteSettingWeworkViewBase)
            setNewTipVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanNewTipVisible"))
            setPlusIconVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanPlusIconVisible"))
            setHelpIconVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanHelpIconVisible"))
            setRightTextVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanTitleRightTextVisible"))
        }
        // The avatar list is shown only when the model reports invitees, and its taps go to
        // sendAvatarSelection through onClick.
        findHeadIconGroup(type)?.apply {
            setViewVisible(map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanHasInvitees"))
            setOnClickListener(this@InviteSettingWeworkViewBase)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapSelectorUiData)
    fun onUpdateSelectorUI(map: Variant.Map) {
        val view = findHeadIconGroup(map.getInt("InviteSettingWeworkSelectorUiDataFields_kIntegerType"))
        // The invitee items arrive as a Variant list, which is bound to the group as-is.
        view?.bindInviteList(map.get("InviteSettingWeworkSelectorUiDataFields_kPtrInviteeItems").asList())
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapSelectorResData)
    fun onUpdateFrameUiData(map: Variant.Map) {
        // Unlike the title updates, this colour is a plain integer rather than a theme token.
        val color = map.getInt("InviteSettingWeworkSelectorResDataFields_kIntegerBtnViewDetailColor")
        val text = map.getString("InviteSettingWeworkSelectorResDataFields_kStringBtnViewDetailText")
        val group = binding.avatarList
        // The same text and colour go to both avatar lists, whatever type the map names; the
        // members list is updated only if the activity contains it.
        group.setViewDetailText(text, color)
        findHeadIconGroup(2)?.setViewDetailText(text, color)
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapWeworkButtonText)
    fun onUpdateWeworkButtonText(map: Variant.Map) {
        findInviteOption(map.getInt("InviteSettingWeworkWeworkButtonTextFields_kIntegerTextDataType"))?.apply {
            setLeftTextContent(map.getString("InviteSettingWeworkWeworkButtonTextFields_kStringTextDataText"),
                map.resolveColorWithDefault(context, "InviteSettingWeworkWeworkButtonTextFields_kStringTextDataColorToken"))
            // The left icon is hidden when the map's private WeWork flag is true and shown
            // otherwise.
            setIconVisible(!map.getBoolean("InviteSettingWeworkSelectorSwitchesFields_kBooleanIsPrivateWework"))
        }
    }

    // endregion
}
