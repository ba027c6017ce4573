/*
 * Shows the host and member invitee sections of an invite setting screen, driven by view-model
 * properties. Host widgets come from this view's own inflated binding, while member widgets are
 * looked up by id in the hosting activity. Each @VMProperty handler gets a Variant.Map and reads a
 * type key (1 for host, 2 for member). The find* helpers turn that key into the target widget, and
 * the handler then updates visibility, text, colors or avatars; any other type resolves to null
 * and the update is dropped. Title clicks and the host mask click go back to the view model as
 * actions.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import invite.binding.InviteSettingCommonBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.invite.R as InviteR
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_internal.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.view.InviteOptionView
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.message.WMMessageEx

/**
 * @brief 邀请参会人展示及主持人选择视图
 */
@WemeetModule(name = "invite")
abstract class InviteSettingInternalViewBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) : LinearLayout(context, attrs, style),
    MVVMStatefulView,
    InviteOptionView.HelpClickListener,
    View.OnClickListener {

    /**
     * Assigned once in init. Every host-side lookup and the host status handlers depend on it.
     */
    private val binding: InviteSettingCommonBinding
    /**
     * Maps a type code to its title row. For member (2) the row is searched in the whole activity,
     * so this returns null when the activity layout lacks that id, and the caller then skips the
     * update.
     */
    private fun findInviteOptionView(type: Int): InviteOptionView? =
        when (type) {
            INVITE_HOST -> binding.titleHosts
            INVITE_MEMBER -> activity.findViewById(R.id.internalTitleMembers)
            else -> null
        }

    /**
     * Same host/member split as findInviteOptionView, for the tips message under each section.
     */
    private fun findInviteTips(type: Int): WMMessageEx? =
        when (type) {
            INVITE_HOST -> binding.inviteTips
            INVITE_MEMBER -> activity.findViewById(R.id.inviteTips)
            else -> null
        }

    /**
     * Same split for the avatar group. It is shared by the selector-switch and invitee-item
     * handlers.
     */
    private fun findHeadIconGroup(type: Int): HeadIconGroupView? =
        when (type) {
            INVITE_HOST -> binding.hostAvatars
            INVITE_MEMBER -> activity.findViewById(R.id.internalMembersAvatars)
            else -> null
        }

    /**
     * Left abstract so each concrete subclass supplies its own dismiss wiring.
     */
    abstract override fun setDismissListener(dismiss: () -> Unit)

    init {
        orientation = VERTICAL
        // Inflating with this as parent attaches the common layout as children of this vertical
        // layout.
        binding = InviteSettingCommonBinding.inflate(LayoutInflater.from(context), this)
        // The mask is only made visible when the host section is shown but disabled (see
        // onInviteHostStatus). Taps then reach the view model as a request for security tips
        // instead of reaching the host title.
        binding.hostKeySettingMask.setOnThrottleClickListener {
            viewModel.handle(WRViewModel.Action_InviteSettingInternal_kInviteHostShowSecurityTips)
        }
    }

    /**
     * Toggles the host tips message and sets its text. The same visibility-plus-text pattern is
     * used for member tips below.
     */
    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteHostTips)
    fun onInviteHostTips(stateData: Variant.Map) {
        findInviteTips(INVITE_HOST)?.let {
            ViewUtils.setVisible(it, stateData.getBoolean(INVITE_HOST_TIPS_VISIBLE))
            it.messageText = stateData.getString(INVITE_HOST_TIPS_TEXT)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteMemberTips)
    fun onInviteMemberTips(stateData: Variant.Map) {
        findInviteTips(INVITE_MEMBER)?.let {
            ViewUtils.setVisible(it, stateData.getBoolean(INVITE_MEMBER_TIPS_VISIBLE))
            it.messageText = stateData.getString(INVITE_MEMBER_TIPS_TEXT)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapSelectorSwitches)
    fun onUpdateSelectorSwitches(stateData: Variant.Map) {
        // One type value drives both the title row and the avatar group. For example, 2 updates
        // the member title and member avatars found in the activity.
        val type = stateData.getInt(STATE_SELECTOR_TYPE)
        findInviteOptionView(type)?.run {
            ViewUtils.setVisible(this, stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanContentFrameVisible"))
            // Registered on every update. onClick tells host from member by view id, so one
            // listener serves both rows.
            setOnThrottleClickListener(this@InviteSettingInternalViewBase)
            // Set after the listener, since setting a click listener on a View makes it clickable
            // again.
            isClickable = stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanEditable")
            setNewTipVisible(stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanNewTipVisible"))
            setPlusIconVisible(stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanPlusIconVisible"))
            setHelpIconVisible(stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanHelpIconVisible"))
            setRightTextVisible(stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanTitleRightTextVisible"))
        }
        findHeadIconGroup(type)?.run {
            // Avatar visibility follows only the has-invitees flag, independent of whether the
            // title row was found.
            ViewUtils.setVisible(this, stateData.getBoolean("InviteSettingInternalSelectorSwitchesFields_kBooleanHasInvitees"))
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteHostStatus)
    fun onInviteHostStatus(stateData: Variant.Map) {
        // Controls whether the host title looks and behaves disabled.
        val enable = stateData.getBoolean("InviteSettingInternalInviteHostStatusFields_kBooleanInviteHostStatusInfoEnable")
        binding.titleHosts.run {
            // Disabled styling needs both a visible title and enable false. A hidden title with
            // enable false falls into the else branch, which hides the mask and restores primary
            // colors.
            if (ViewUtils.isVisible(this) && !enable) {
                // Showing the mask covers the title so its clicks go to the mask's security-tips
                // action instead.
                ViewUtils.setVisible(binding.hostKeySettingMask, true)
                setLeftTextColor(this@InviteSettingInternalViewBase.getColor(UtilR.color.wm_color_text_disabled))
                setRightTextColor(this@InviteSettingInternalViewBase.getColor(UtilR.color.wm_color_text_disabled))
                setPlusIconState(WMViewState.STATE_DISABLED)
            } else {
                ViewUtils.setVisible(binding.hostKeySettingMask, false)
                setLeftTextColor(this@InviteSettingInternalViewBase.getColor(UtilR.color.wm_color_text_primary))
                setRightTextColor(this@InviteSettingInternalViewBase.getColor(UtilR.color.wm_color_text_primary))
                setPlusIconState(WMViewState.STATE_NORMAL)
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kStringHostTagIconBizGuideScene)
    fun onBindHostTagIconData(iconData: String) {
        binding.titleHosts.setBizGuideScene(iconData)
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteStatementBelow)
    fun onInviteRecordManagerTips(stateData: Variant.Map) {
        // Uses one statement string both for the message under the host section and as the host
        // help icon text, so the two always match.
        binding.inviteRecordManagerTips.run {
            ViewUtils.setVisible(this, stateData.getBoolean("InviteSettingInternalInviteStatementBelowFields_kBooleanStatementBelowHostTextVisible"))
            binding.inviteRecordManagerTips.messageText = stateData.getString("InviteSettingInternalInviteStatementBelowFields_kStringStatementBelowHostText")
            binding.titleHosts.run {
                setHelpIconClickText(stateData.getString("InviteSettingInternalInviteStatementBelowFields_kStringStatementBelowHostText"))
                // Makes this view the help click receiver for the host title, passing true as the
                // second argument.
                setHelpIconClickListener(this@InviteSettingInternalViewBase, true)
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteeItems)
    fun onUpdateInviteeItems(stateData: Variant.Map) {
        // The type arrives as an Integer field and is narrowed to Int to match the INVITE_HOST and
        // INVITE_MEMBER codes.
        val type = (stateData.getInteger("InviteSettingInternalInviteeItemsFields_kIntegerType")).toInt()
        findHeadIconGroup(type)?.run {
            // Recomputed before binding, so the compact list uses the current limit on visible
            // avatars.
            updateMaxVisibleCount()
            bindInviteListCompact(stateData.get("InviteSettingInternalInviteeItemsFields_kPtrItems").asList())
            // The detail entry is hidden on every update. The click listener below is still
            // installed.
            setViewDetailVisiable(false)
            // The lambda captures type, so the view-list action reports which section (1 or 2) was
            // tapped.
            setViewDetailClickListener {
                viewModel.handle(WRViewModel.Action_InviteSettingInternal_kIntegerClickViewList, Variant.ofInt(type))
            }
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapTitleRightText)
    fun onUpdateRightText(stateData: Variant.Map) {
        // The color comes from a color key in the map, resolved against the option view's context
        // through resolveColor.
        findInviteOptionView(stateData.getInt(STATE_RIGHT_TEXT_TYPE))?.let {
            it.setRightTextContent(
                stateData.getString(STATE_RIGHT_TEXT),
                stateData.resolveColor(it.context, STATE_RIGHT_TEXT_COLOR)
            )
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapTitleLeftText)
    fun onUpdateLeftText(stateData: Variant.Map) {
        // Mirror of onUpdateRightText for the left text. It uses its own type, text and color
        // keys.
        findInviteOptionView(stateData.getInt(STATE_LEFT_TEXT_TYPE))?.let {
            it.setLeftTextContent(
                stateData.getString(STATE_LEFT_TEXT),
                stateData.resolveColor(it.context, STATE_LEFT_TEXT_COLOR)
            )
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapTitleHelpText)
    fun onUpdateHelpText(stateData: Variant.Map) {
        // Sets the help text and routes help icon clicks to this view, which implements
        // InviteOptionView.HelpClickListener.
        findInviteOptionView(stateData.getInt(STATE_HELP_TYPE))?.let {
            it.setHelpIconClickText(stateData.getString(STATE_HELP_TEXT))
            it.setHelpIconClickListener(this)
        }
    }

    /**
     * Only the two title ids trigger actions. Any other view, or a null view, does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            // The host title id comes from the invite module's R, while the member title id below
            // comes from the base module's R.
            InviteR.id.titleHosts -> {
                viewModel.handle(WRViewModel.Action_InviteSettingInternal_kIntegerClickTitle, Variant.ofInt(INVITE_HOST))
            }
            R.id.internalTitleMembers -> {
                // Unfold is sent before the title click, so the view model sees the expansion
                // first and then which title was tapped.
                viewModel.handle(WRViewModel.Action_InviteSettingInternal_kIntegerClickUnfold)
                viewModel.handle(WRViewModel.Action_InviteSettingInternal_kIntegerClickTitle, Variant.ofInt(INVITE_MEMBER))
            }
        }
    }

    /**
     * The type codes 1 and 2 must match the integers the view model writes into the type fields.
     * The string constants are the map keys read by the handlers above.
     */
    companion object {
        const val INVITE_HOST = 1
        const val INVITE_MEMBER = 2

        const val STATE_SELECTOR_TYPE = "InviteSettingInternalSelectorSwitchesFields_kIntegerType"
        const val STATE_HELP_TYPE = "InviteSettingInternalTitleHelpTextFields_kIntegerTextDataType"
        const val STATE_HELP_TEXT = "InviteSettingInternalTitleHelpTextFields_kStringTextDataText"
        const val STATE_LEFT_TEXT_TYPE = "InviteSettingInternalTitleLeftTextFields_kIntegerTextDataType"
        const val STATE_LEFT_TEXT = "InviteSettingInternalTitleLeftTextFields_kStringTextDataText"
        const val STATE_LEFT_TEXT_COLOR = "InviteSettingInternalTitleLeftTextFields_kStringTextDataColorKey"
        const val STATE_RIGHT_TEXT_TYPE = "InviteSettingInternalTitleRightTextFields_kIntegerTextDataType"
        const val STATE_RIGHT_TEXT = "InviteSettingInternalTitleRightTextFields_kStringTextDataText"
        const val STATE_RIGHT_TEXT_COLOR = "InviteSettingInternalTitleRightTextFields_kStringTextDataColorKey"

        /**
         * Keys for the host and member tips maps read by onInviteHostTips and onInviteMemberTips.
         */
        const val INVITE_HOST_TIPS_VISIBLE = "InviteSettingInternalInviteHostTipsFields_kBooleanInviteTipsInfoVisible"
        const val INVITE_HOST_TIPS_TEXT = "InviteSettingInternalInviteHostTipsFields_kStringInviteTipsInfoText"
        const val INVITE_MEMBER_TIPS_VISIBLE = "InviteSettingInternalInviteMemberTipsFields_kBooleanInviteTipsInfoVisible"
        const val INVITE_MEMBER_TIPS_TEXT = "InviteSettingInternalInviteMemberTipsFields_kStringInviteTipsInfoText"
    }
}
