/*
 * A custom LinearLayout shows an internal meeting's attendee summary: a title, a count text and up
 * to six attendee avatars, driven by view-model property callbacks. After inflation it binds its
 * child views and makes a click on the whole view send a router action to the view model. The
 * visibility callback shows or hides the view only for entries of type 3. The member callback
 * first hides every avatar, then fills them in list order. The binding must exist before either
 * callback reads it.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_internal.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setMarginStart
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.R as uikitR
import invite.binding.InternalMeetingInfoBinding

@WemeetModule(name = "invite")
class InviteSettingInternalMeetingInfoView @JvmOverloads constructor(context: Context,
                                                                     attrs: AttributeSet,
                                                                     style: Int = 0) :
    LinearLayout(context, attrs, style), MVVMStatefulView {

    private lateinit var binding: InternalMeetingInfoBinding
    /**
     * Built lazily on first use, so it must not be read before onFinishInflate assigns binding;
     * list index 0 to 5 maps to avatars 1 to 6 in order.
     */
    private val attendeeAvatarViewList: ArrayList<AvatarBorderView> by lazy {
        arrayListOf(binding.attendeeAvatar1, binding.attendeeAvatar2, binding.attendeeAvatar3, binding.attendeeAvatar4, binding.attendeeAvatar5, binding.attendeeAvatar6)
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(1047143926)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InternalMeetingInfoBinding.bind(this)
        // Repeated clicks within 1000 ms send the router action only once.
        setOnThrottleClickListener(1000) {
            viewModel.handle(WRViewModel.Action_InviteSettingInternal_kRouterToInviteListDetail)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapInviteVisibleData)
    fun onInviteVisible(map: Variant.Map) {
        val type = map.getInt("InviteSettingInternalInviteVisibleDataFields_kIntegerType")
        // Any other type value is ignored and leaves the current visibility unchanged.
        if (type == 3) {
            visible(map.getBoolean("InviteSettingInternalInviteVisibleDataFields_kBooleanVisible"))
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingInternal_kMapMemberAndHostInfoData)
    fun onMemberAndHostInfoChanged(map: Variant.Map) {
        // Hiding first keeps avatars from a longer earlier list from staying visible when the new
        // list is shorter.
        hideAttendeeAvatars()

        binding.attendeeLabel.text = map.getString("InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoLeftTitle")
        binding.joinMember.text = map.getString("InviteSettingInternalMemberAndHostInfoDataFields_kStringInviteSettingInfoCountText")
        map.get("InviteSettingInternalMemberAndHostInfoDataFields_kPtrInviteSettingInfoMemberList").asList().forEachIndexed { index, variant ->
            val avatarView = attendeeAvatarViewList[index]
            // A role_type of 1 marks the host, who gets a border in the wm_b4 colour; every other
            // member has no border.
            val isHost = variant.asMap().getInt("role_type") == 1
            if (isHost) {
                avatarView.setBorderColor(R.color.wm_b4)
            } else {
                avatarView.setHasBorder(false)
            }
            avatarView.visible(true)
            avatarView.setSelfUser(variant.asMap())
        }
        // Drop the first avatar's start margin when it is shown next to a long title
        if (binding.attendeeAvatar1.isVisible() && binding.attendeeLabel.text.length > 3) {
            binding.attendeeAvatar1.setMarginStart(DimenUtil.dp2px(0F))
        } else {
            // For example, the title "Hosts" (5 characters) with at least one avatar gives margin
            // 0, while an empty member list hides avatar 1 and restores the 24 dimen margin.
            binding.attendeeAvatar1.setMarginStart(DimenUtil.getDimensionPixelSize(uikitR.dimen.uikit_dimen_24))
        }
        // The count text is hidden when it is empty.
        binding.joinMember.visible(binding.joinMember.text.isNotEmpty())
    }

    private fun hideAttendeeAvatars(){
        attendeeAvatarViewList.forEach {
            it.visible(false)
        }
    }
}
