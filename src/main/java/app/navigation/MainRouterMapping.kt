/*
 * Resolves scheme URIs to router targets that name the activity, or the activity plus fragment, to
 * open. Most entries sit in a fixed mutable map built when the object initializes. getRouterTarget
 * adds a few more entries each time it runs and then looks up the requested path in that same map.
 * The startup and debug pages are registered by class name, so the map holds them only when those
 * classes can be loaded, and the debug page only in debug builds. A path with no match yields
 * null.
 */
package app.navigation

import com.tencent.wemeet.components.certification.activity.CorpCertificationHalfWebActivity
import com.tencent.wemeet.components.professional.activity.ProfessionalWebViewActivity
import com.tencent.wemeet.components.webcore.activity.BackAwareWebViewActivity
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.components.webcore.activity.HalfScreenWebViewActivity
import com.tencent.wemeet.components.webcore.activity.MainProcessPayBrowserActivity
import com.tencent.wemeet.components.webcore.activity.PayBrowserActivity
import com.tencent.wemeet.components.webcore.activity.PrivateAdMgtWebViewActivity
import com.tencent.wemeet.components.webcore.nxui.NXGestureBrowserActivity
import com.tencent.wemeet.ktextensions.classForNameOrNull
import com.tencent.wemeet.nxui.app.NXUIRouterTarget
import com.tencent.wemeet.sdk.account.NXDevicePayGuideActivity
import com.tencent.wemeet.sdk.account.external_auth.ExternalAuthActivity
import com.tencent.wemeet.sdk.activity.SingleSelectActivity
import com.tencent.wemeet.sdk.activity.SingleSelectActivity2
import com.tencent.wemeet.sdk.activityguide.ExternalLinkBrowserActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.avatarpreview.AvatarPreviewActivity
import com.tencent.wemeet.sdk.BuildFlags
import com.tencent.wemeet.sdk.meeting.quatezo.QuateZoAwardActivity
import com.tencent.wemeet.sdk.meeting.quatezo.QuateZoFeedbackMeetingExperienceActivity
import com.tencent.wemeet.sdk.meeting.quatezo.QuateZoPictureActivity
import com.tencent.wemeet.sdk.meeting.quatezo.QuateZoSummaryActivity
import com.tencent.wemeet.sdk.meeting.quatezo.QuateZoThreeItemActivity
import com.tencent.wemeet.sdk.meeting.quatezo.QuateZoWebinarSummaryActivity
import com.tencent.wemeet.sdk.meeting.quatezo.FinishGuideActivity
import com.tencent.wemeet.sdk.meeting.call.NXCallingActivity
import com.tencent.wemeet.sdk.meeting.call.SendInvitationActivity
import com.tencent.wemeet.sdk.meeting.historymeeting.LiveRecordActivity
import com.tencent.wemeet.sdk.meeting.historymeeting.PlayRecordBrowserActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.ChooseCountryActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.NXAudioConnectPstnActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.NXMultiDeviceManageActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.TogetherModelSettingActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.photoview.ImagePreviewActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn.ChoosePSTNCountryCodeFragment
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeOperateAlertActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeGalvaLinActivity
import com.tencent.wemeet.sdk.meeting.premeeting.home.NXGuestGuideActivity
import com.tencent.wemeet.sdk.meeting.premeeting.notification.AppNotificationGuideActivity
import com.tencent.wemeet.sdk.meeting.premeeting.profile.push.PushMsgDialogActivity
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.MeetingSubjectDetailActivity
import com.tencent.wemeet.sdk.meeting.qrcode.MeetingQRCodeActivity
import com.tencent.wemeet.sdk.push.PushDialogActivity
import com.tencent.wemeet.sdk.push.PushRemindActivity
import com.tencent.wemeet.sdk.push.RoomsAuthPushDialogActivity

/**
 * This is a single shared instance. SCHEME_MAP is shared state that getRouterTarget changes, so
 * entries added there stay for later calls.
 */
internal object MainRouterMapping : RouterMapping() {

    /**
     * The map is declared mutable so that registerActivity and getRouterTarget can write into it
     * after construction. Several URIs share a target: three map to GestureBrowserActivity, and
     * both the inmeeting page and start_meeting map to InMeetingActivity. The
     * audio_connect_choose_code entry uses RouterFragmentTarget to pair NXAudioConnectPstnActivity
     * with ChoosePSTNCountryCodeFragment, while audio_connect_pstn targets the same activity
     * alone. Keys are matched as whole strings, so a path that carries a query string or a
     * trailing slash does not hit an entry.
     */
    override val SCHEME_MAP: MutableMap<String, RouterTarget> = mutableMapOf(

        "wemeet://page/inmeeting" to RouterActivityTarget(InMeetingActivity::class.java),
        "wemeet://page/home" to RouterActivityTarget(HomeActivity::class.java),

        // 打开支付网页
        "wemeet://page/pay/webview" to RouterActivityTarget(PayBrowserActivity::class.java),
        // 在主进程打开支付网页
        "wemeet://page/pay/main_process_webview" to RouterActivityTarget(
            MainProcessPayBrowserActivity::class.java
        ),

        "wemeet://page/operating_activities/main_process_webview" to RouterActivityTarget(
            HomeGalvaLinActivity::class.java
        ),

        // 打开网页
        "wemeet://page/webview" to RouterActivityTarget(GestureBrowserActivity::class.java),

        // 打开网页
        "wemeet://page/webcore/browser" to RouterActivityTarget(GestureBrowserActivity::class.java),

        // 打开首页蒙层网页
        "wemeet://page/home_mask_webview" to RouterActivityTarget(GestureBrowserActivity::class.java),

        // 打开NXUI的网页
        "wemeet://page/nxui/webview" to RouterActivityTarget(NXGestureBrowserActivity::class.java),

        // 打开可感知返回的网页
        "wemeet://page/webview/back_aware" to RouterActivityTarget(
            BackAwareWebViewActivity::class.java
        ),

        // 打开半屏网页
        "wemeet://page/webview/half_screen" to RouterActivityTarget(HalfScreenWebViewActivity::class.java),

        // 打开专业版网页
        "wemeet://page/professional/webview" to RouterActivityTarget(ProfessionalWebViewActivity::class.java),

        "wemeet://page/premeeting/join_from_notification" to RouterActivityTarget(PushRemindActivity::class.java),

        // 录制列表
        "wemeet://page/live_record_list" to RouterActivityTarget(LiveRecordActivity::class.java),

        // 录制回放
        "wemeet://page/live_record_play" to RouterActivityTarget(PlayRecordBrowserActivity::class.java),

        // 会后引导
        "wemeet://page/native_activity_guide" to RouterActivityTarget(FinishGuideActivity::class.java),

        // 会后奖励
        "wemeet://page/after_meeting_award" to RouterActivityTarget(QuateZoAwardActivity::class.java),

        // 反馈体验
        "wemeet://page/feedback_meeting_experience" to RouterActivityTarget(
            QuateZoFeedbackMeetingExperienceActivity::class.java
        ),

        // 外链跳转
        "wemeet://page/external_link" to RouterActivityTarget(ExternalLinkBrowserActivity::class.java),

        "wemeet://page/inmeeting/share_qrcode" to RouterActivityTarget(
            MeetingQRCodeActivity::class.java
        ),

        "wemeet://page/select" to RouterActivityTarget(SingleSelectActivity::class.java),

        // 选择弹窗
        "wemeet://page/popup_select" to RouterActivityTarget(SingleSelectActivity2::class.java),

        "wemeet://page/after_meeting_summary" to RouterActivityTarget(
            QuateZoSummaryActivity::class.java
        ),

        // 打开会议纪要(网络研讨会)
        "wemeet://page/post_meeting_summary" to RouterActivityTarget(
            QuateZoWebinarSummaryActivity::class.java
        ),

        // 小程序人脸识别
        "wemeet://mini_program_face_recognition" to RouterActivityTarget(PushMsgDialogActivity::class.java),

        // 会后图片
        "wemeet://page/after_meeting_picture" to RouterActivityTarget(
            QuateZoPictureActivity::class.java
        ),

        // 打开会后三项页面
        "wemeet://page/after_meeting_three_item" to RouterActivityTarget(
            QuateZoThreeItemActivity::class.java
        ),

        // 外部授权页面
        "wemeet://page/external_auth_v2" to RouterActivityTarget(ExternalAuthActivity::class.java),

        "wemeet://page/calling" to RouterActivityTarget(SendInvitationActivity::class.java),

        "wemeet://page/guide" to RouterActivityTarget(NXGuestGuideActivity::class.java),

        //日程查看
        "wemeet://page/meeting_subject_detail" to RouterActivityTarget(
            MeetingSubjectDetailActivity::class.java
        ),

        // 预览图片
        "wemeet://page/preview_image" to RouterActivityTarget(ImagePreviewActivity::class.java),
        "wemeet://page/avatar/preview" to RouterActivityTarget(AvatarPreviewActivity::class.java),

        //统合模式
        "wemeet://page/together_mode_setting" to RouterActivityTarget(TogetherModelSettingActivity::class.java),

        // 首页的运营的页面
        "wemeet://page/home/operate_alert" to RouterActivityTarget(HomeOperateAlertActivity::class.java),

        // 推送提醒弹窗
        "wemeet://page/premeeting/push_dialog" to RouterActivityTarget(PushDialogActivity::class.java),

        // 支付引导页
        "wemeet://page/multi_pay_guide" to RouterActivityTarget(NXDevicePayGuideActivity::class.java),

        // 多设备管理页
        "wemeet://page/inmeeting/device_manage" to RouterActivityTarget(NXMultiDeviceManageActivity::class.java),

        // 入会
        "wemeet://start_meeting" to RouterActivityTarget(InMeetingActivity::class.java),

        // 打开国家选择的页面
        "wemeet://page/statecode" to RouterActivityTarget(ChooseCountryActivity::class.java),

        // 应用内通知开启提醒
        "wemeet://page/app_notification_guide" to RouterActivityTarget(
            AppNotificationGuideActivity::class.java
        ),

        //私有广告管理
        "wemeet://page/private_ad_mgt" to RouterActivityTarget(PrivateAdMgtWebViewActivity::class.java),

        // 音频入会打开pstn页面
        "wemeet://page/nxui/audio_connect_pstn" to RouterActivityTarget(NXAudioConnectPstnActivity::class.java),

        // 打开pstn的选择国家code页面
        "wemeet://page/nxui/audio_connect_choose_code" to RouterFragmentTarget(
            NXAudioConnectPstnActivity::class.java,
            ChoosePSTNCountryCodeFragment::class.java
        ),

        // 打开企业认证页面
        "wemeet://page/corp_certification_half_webview" to RouterActivityTarget(CorpCertificationHalfWebActivity::class.java),

        // 呼叫弹窗
        "wemeet://page/nxui/calling" to RouterActivityTarget(NXCallingActivity::class.java),

        "wemeet://page/rooms_auth_push_dialog" to RouterActivityTarget(
            RoomsAuthPushDialogActivity::class.java
        ),
    )


    /**
     * Adds an activity target for the scheme only when className resolves to a class. If it does
     * not resolve, the map is left as it was and the scheme has no entry. If it does resolve, any
     * existing entry for the scheme is overwritten.
     */
    private fun registerActivity(scheme: String, className: String) {
        classForNameOrNull(className)?.let {
            SCHEME_MAP[scheme] = RouterActivityTarget(it)
        }
    }


    override fun getRouterTarget(path: String): RouterTarget? {

        // 开机页面
        registerActivity(
            "wemeet://page/startup",
            "com.tencent.wemeet.app.StartupActivity"
        )

        // 测试用的页面
        if (BuildFlags.isDebugBuild()) {
            // Outside debug builds this method never adds the debug key.
            registerActivity(
                "wemeet://page/debug",
                "com.tencent.wemeet.module.debugassistant.activity.DebugActivity"
            )
        }

        // NXUIRouterTarget is stored directly, with no constructor call, unlike the other targets,
        // which wrap an activity class.
        SCHEME_MAP["wemeet://page/nxui/host"] = NXUIRouterTarget

        // This is a plain exact-key lookup. Any path absent from the map returns null, including
        // registered names whose classes failed to load.
        return SCHEME_MAP[path]
    }
}
