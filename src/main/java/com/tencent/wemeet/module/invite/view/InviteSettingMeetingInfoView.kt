/*
 * A LinearLayout that shows two sections of invitees, hosts and members, each made of a toggle
 * header and a text list, filled from view-model data. onFinishInflate binds the child views, and
 * it must run before the stateless init and the property callbacks, since all of them read the
 * lateinit binding. onStatelessInit gives both toggles the same expand and fold texts, but only
 * the member toggle sends an action to the view model. Property callbacks set each section's
 * title, count and list text. A visibility callback picks a section by an integer type and shows
 * or hides it.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.invite.databinding.InviteSettingBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_internal.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "invite")
class InviteSettingMeetingInfoView : LinearLayout, MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1047143926)

    /**
     * Both constructors need an AttributeSet, as when the view is inflated from layout XML, and
     * this one passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private lateinit var binding: InviteSettingBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Until this runs, reading binding throws UninitializedPropertyAccessException.
        binding = InviteSettingBinding.bind(this)
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)

        // The host toggle gets EmptyAction rather than a lambda, so only the member toggle below
        // reports its click to the view model.
        binding.hostToggle.bindExpandToggle(
            binding.tvInvitedHost,
            value.getString("text_expand_members"),
            value.getString("text_fold_members"),
            EmptyAction
        )

        binding.memberToggle.bindExpandToggle(
            binding.tvInvitedMember,
            value.getString("text_expand_members"),
            value.getString("text_fold_members")
        ) {
            viewModel.handle(WRViewModel.Action_InviteSettingInternal_kIntegerClickUnfold)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteVisibleData)
    fun onInviteVisible(map: Variant.Map) {
        // A type of 1 selects hostToggle with tvInvitedHost, and 2 selects memberToggle with
        // tvInvitedMember; any other value throws IllegalArgumentException inside this callback.
        getInviteViewPair(
            map.getInt("InviteSettingInternalInviteVisibleDataFields_kIntegerType")
        ).also { (toggleView, listView) ->
            setVisible(
                toggleView,
                map.getBoolean("InviteSettingInternalInviteVisibleDataFields_kBooleanVisible")
            )
            // Header and list read the same flag, so a section is always shown or hidden as a
            // whole.
            setVisible(
                listView,
                map.getBoolean("InviteSettingInternalInviteVisibleDataFields_kBooleanVisible")
            )
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapHostInfoData)
    fun onInviteHostInfo(map: Variant.Map) {
        binding.hostToggle.setTitle(map.getString("InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoLeftTitle"))
        binding.hostToggle.setCountText(map.getString("InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoCountText"))
        // The list text is set here whatever the toggle's state.
        binding.tvInvitedHost.text = map.getString("InviteSettingInternalHostInfoDataFields_kStringInviteSettingInfoListText")
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapMemberInfoData)
    fun onInviteMemberInfo(map: Variant.Map) {
        binding.memberToggle.setTitle(map.getString("InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoLeftTitle"))
        binding.memberToggle.setCountText(map.getString("InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoCountText"))
        binding.tvInvitedMember.text = map.getString("InviteSettingInternalMemberInfoDataFields_kStringInviteSettingInfoListText")
    }

    // 1: host views, 2: member views
    private fun getInviteViewPair(type: Int): Pair<View, View> = when (type) {
        1 -> binding.hostToggle to binding.tvInvitedHost
        2 -> binding.memberToggle to binding.tvInvitedMember
        else -> throw IllegalArgumentException("unknown invite type $type")
    }
}
