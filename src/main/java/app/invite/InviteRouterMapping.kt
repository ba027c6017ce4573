package app.invite

import android.app.Activity
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.invite.activity.AfterScheduleShareActivity
import com.tencent.wemeet.module.invite.activity.CloudRecordShareSheetActivity
import com.tencent.wemeet.module.invite.activity.InmeetingWeworkInviteActivity
import com.tencent.wemeet.module.invite.activity.InviteListMeetingInfoActivity
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteActivity
import com.tencent.wemeet.module.invite.activity.PSTNInviteWebViewActivity
import com.tencent.wemeet.module.invite.activity.PSTNSelectOutNumberActivity
import com.tencent.wemeet.module.invite.activity.ShareBrowserActivity
import com.tencent.wemeet.module.invite.activity.ShareRedirectActivity
import com.tencent.wemeet.module.invite.fragment.ChoosePSTNCountryCodeFragment
import com.tencent.wemeet.module.invite.fragment.CountryPSTNListFragment
import com.tencent.wemeet.module.invite.fragment.RichTextMeetingInfoFragment
import com.tencent.wemeet.module.schedulemeeting.activity.MeetingDetailInfoActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 邀请模块内部路由映射表
 *
 */
object InviteRouterMapping : RouterMapping() {

    /**
     * Filled inside apply during object initialization, so every entry exists before SCHEME_MAP is
     * first read. Keys are matched as exact strings, and a second put with the same key would
     * replace the first.
     */
    private val schemeMap: MutableMap<String, RouterTarget> = mutableMapOf<String, RouterTarget>().apply {
        // PSTNDialInviteActivity is also the host class of the country-code fragment route further
        // down.
        put("wemeet://page/pstninvite", RouterActivityTarget(PSTNDialInviteActivity::class.java))
        put("wemeet://page/share/meeting", RouterActivityTarget(MeetingSharingActivity::class.java)) // 分享会议信息
        put("wemeet://page/share/redirect", RouterActivityTarget(ShareRedirectActivity::class.java)) // 分享跳转界面
        put("wemeet://page/pstn_invite_webview", RouterActivityTarget(PSTNInviteWebViewActivity::class.java))

        // The host class is read from ModuleBase.inMeetingActivityClass only when the map is
        // built, so this entry keeps the class that property held at that moment.
        put(
            "wemeet://page/inmeeting/meetinginfo",
            RouterFragmentTarget(ModuleBase.inMeetingActivityClass as Class<out Activity>, RichTextMeetingInfoFragment::class.java)
        )
        put("wemeet://page/share/after_schedule", RouterActivityTarget(AfterScheduleShareActivity::class.java))
        /*页面显示会议邀请信息*/
        put("wemeet://page/meeting_info/invite_list", RouterActivityTarget(InviteListMeetingInfoActivity::class.java))
        put("wemeet://page/pstn_select_out_number", RouterActivityTarget(PSTNSelectOutNumberActivity::class.java))
        /*录制分享信息选择*/
        put("wemeet://page/cloud_record_share_sheet", RouterActivityTarget(CloudRecordShareSheetActivity::class.java))
        /*会中加入企业微信成员*/
        put("wemeet://page/inmeeting/invite_wework_list", RouterActivityTarget(InmeetingWeworkInviteActivity::class.java))
        /*接电话页面弹出切换国家code*/
        put(
            "wemeet://page/pstn_choose_country_code",
            RouterFragmentTarget(PSTNDialInviteActivity::class.java, ChoosePSTNCountryCodeFragment::class.java)
        )

        put("wemeet://page/share/web", RouterActivityTarget(ShareBrowserActivity::class.java))

        // Loading MeetingDetailInfoActivity can throw when that class cannot be found or defined.
        // Catching here leaves only this key out of the map instead of failing the whole object
        // initialization.
        try {
            put(
                "wemeet://page/pstn_country_tele_list",
                RouterFragmentTarget(MeetingDetailInfoActivity::class.java, CountryPSTNListFragment::class.java)
            ) // 各国家号码列表
        } catch (e: ClassNotFoundException) {
            // Both catch branches write the same log line, so the log alone does not show which of
            // the two errors happened.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "can't find com.tencent.wemeet.module.schedulemeeting.activity.MeetingDetailInfoActivity", null,
                "InviteRouterMapping.kt", "<clinit>", 52
            )
        } catch (e: NoClassDefFoundError) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name,
                "can't find com.tencent.wemeet.module.schedulemeeting.activity.MeetingDetailInfoActivity", null,
                "InviteRouterMapping.kt", "<clinit>", 52
            )
        }
    }

    /**
     * Returns the same map instance that was built above, typed as a read-only Map.
     */
    override val SCHEME_MAP: Map<String, RouterTarget>
        get() = schemeMap
}
