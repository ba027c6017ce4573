/*
 * A custom LinearLayout shows meeting attendee avatars and a count label, and passes user actions
 * back to its view model. onFinishInflate creates the binding and installs a throttled click that
 * sends an action. The @VMProperty methods then push view-model maps into the view: member and
 * host info fills the labels and up to six avatar slots, and visibility data shows or hides the
 * whole view. An auth-expiry signal opens a picker whose OAuth2Param auth code is sent back, and
 * invite-list data opens a preview screen. The binding must exist before any property callback or
 * avatar-list access.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import auth.oauth.OAuth2Param
import invite.binding.InviteSettingWeworkMeetingInfoBinding
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_setting_wework.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.loginutlis.InviteDialogFactory
import com.tencent.wemeet.sdk.meeting.AvatarBorderView
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.InviteItems
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "invite")
class InviteSettingWeworkMeetingInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) : LinearLayout(context, attrs, style), MVVMStatefulView {
    private lateinit var binding: InviteSettingWeworkMeetingInfoBinding
    /**
     * This is lazy so it is first read after onFinishInflate assigns binding. Reading it earlier
     * would throw for the uninitialized lateinit. Entries from the view model map by position onto
     * these six slots.
     */
    private val attendeeAvatarViewList: ArrayList<AvatarBorderView> by lazy {
        arrayListOf(
            binding.attendeeAvatar1,
            binding.attendeeAvatar2,
            binding.attendeeAvatar3,
            binding.attendeeAvatar4,
            binding.attendeeAvatar5,
            binding.attendeeAvatar6
        )
    }

    override val viewModelMetadata get(): ViewModelMetadata = ViewModelMetadata.of(988309510)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InviteSettingWeworkMeetingInfoBinding.bind(this)
        // Clicks anywhere on this view go through the throttled listener with an interval argument
        // of 1000. Each click it accepts sends the show-users action.
        setOnThrottleClickListener(1000) {
            viewModel.handle(WRViewModel.Action_InviteSettingWework_kIntegerShowInviteWeworkUser)
        }
    }

    private fun hideAttendeeAvatars() {
        for (view in attendeeAvatarViewList) {
            ViewUtils.setVisible(view, false)
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapMemberAndHostInfoData)
    fun onMemberAndHostInfoChanged(map: Variant.Map) {
        //赋值前先隐藏所有的头像，以免有残留
        hideAttendeeAvatars()
        // The title and count text are read by string key from the same map that supplies the
        // avatar list below.
        binding.meetingAttendeeLabel.text =
            map.getString("InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoTitle")
        binding.joinMember.text =
            map.getString("InviteSettingWeworkMemberAndHostInfoDataFields_kStringInviteSettingInfoListCountText")

        map.get("InviteSettingWeworkMemberAndHostInfoDataFields_kPtrInviteSettingInfoList").asList()
            .forEachIndexed { index, variant ->
                attendeeAvatarViewList[index].apply {
                    // Only entries whose role_type equals 1 get the wm_b4 border. Then the slot is
                    // made visible and given the entry's map as its user.
                    if (variant.asMap().getInt("role_type") == 1) setBorderColor(com.tencent.wemeet.sdk.util.R.color.wm_b4)
                    ViewUtils.setVisible(this, true)
                    setUser(variant.asMap())
                }
            }
        // The count label is shown only when its text is non-empty. For example, an empty count
        // string hides it even while avatars are visible.
        ViewUtils.setVisible(binding.joinMember, binding.joinMember.text.isNotEmpty())
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapWeWorkAuth)
    fun onSessionKeyExpired() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "",
            null,
            "InviteSettingWeworkMeetingInfo.kt",
            "onSessionKeyExpired",
            101
        )
        // The picker callback assumes its result is an OAuth2Param. Only the auth code is
        // forwarded, wrapped in a one-entry map, as the authorize action.
        InviteDialogFactory.fromView(this).getPicker().setCallback {
            viewModel.handle(
                WRViewModel.Action_InviteSettingWework_kMapWeworkAuthorize,
                Variant.CREATOR.ofMap(
                    "InviteSettingWeworkWeworkAuthorizeFields_kStringAuthCode" to (it as OAuth2Param).authCode
                )
            )
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapInviteVisibleData)
    fun onVisibleChanged(map: Variant.Map) {
        // Only a type value of 3 is acted on. Any other type leaves this view's visibility
        // unchanged.
        if (map.getInt("InviteSettingWeworkInviteVisibleDataFields_kIntegerType") == 3) {
            ViewUtils.setVisible(
                this,
                map.getBoolean("InviteSettingWeworkInviteVisibleDataFields_kBooleanVisible")
            )
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteSettingWework_kMapToWeWorkInviteList)
    fun routeToViewInviteesWeWork(map: Variant.Map) {
        // The meeting_id from the map is passed unchanged to the WeWork preview, together with the
        // fixed argument 3 and an InviteItems built from true and null.
        val meetId = map.getInteger("meeting_id")
        ModuleBase.inviteUserController.startWeWorkPreview(
            getActivity(),
            3,
            InviteItems(true, null),
            meetId
        )
        // The transition is applied right after the preview starts, so the new screen slides in
        // from the left while the current one holds.
        getActivity().transitionWithVersionCheck(
            TransitionType.OPEN,
            R.anim.slide_enter_left,
            R.anim.hold
        )
    }

    companion object {

    }
}
