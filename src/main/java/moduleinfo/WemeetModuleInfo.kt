/*
 * Configures the media process module for the module runtime. The outer object only groups the
 * parts. The config the runtime takes is the nested MediaProcess object, whose getters return
 * "media_process", the private router map and MediaProcessViewMapping. The map pairs each
 * MediaProcessSchemeDefine scheme either with a RouterActivityTarget, which names one activity, or
 * with a RouterFragmentTarget, which names a host activity together with a fragment class.
 */
package moduleinfo

import app.mediaprocess.MediaProcessViewMapping
import com.tencent.wemeet.module.mediaprocess.activity.BizGuideAlertActivity
import com.tencent.wemeet.module.mediaprocess.activity.NameBadgeSettingActivity
import com.tencent.wemeet.module.mediaprocess.activity.ScheduleMeetingVirtualBgBrowserActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserFaceBeautyActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserFaceWebActivity
import com.tencent.wemeet.module.mediaprocess.activity.UserSettingVirtualbackground
import com.tencent.wemeet.module.mediaprocess.view.PendantPayGuideFragment
import com.tencent.wemeet.module.mediaprocess.view.VbgPayGuideFragment
import com.tencent.wemeet.module.mediaprocess.view.VideoDecorationPayGuideFragment
import com.tencent.wemeet.sdk.appcommon.define.MediaProcessSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "media_process" (the name wemeet_module_metadata.json gives it): the pages of
 * MediaProcessSchemeDefine that have an activity here (or a sheet over the page that hosts it), the
 * layouts of MediaProcessViewMapping.
 */
object WemeetModuleInfo {
    /**
     * Holds nine schemes: six open an activity and three open a pay-guide fragment. Each
     * fragment's host is the setting activity of the same feature: the pendant and video
     * decoration guides use UserFaceBeautyActivity, and the virtual background guide uses
     * UserSettingVirtualbackground. By contrast, the schedule-meeting pay guide is an activity of
     * its own.
     */
    private object MediaProcessRouterMapping : RouterMapping() {
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            MediaProcessSchemeDefine.SCHEME_INMEETING_SETTING_FACEBEAUTY to RouterActivityTarget(UserFaceBeautyActivity::class.java),
            MediaProcessSchemeDefine.SCHEME_INMEETING_SETTING_FACEBEAUTY_WEB to RouterActivityTarget(UserFaceWebActivity::class.java),
            MediaProcessSchemeDefine.SCHEME_NAME_BADGE_SETTING to RouterActivityTarget(NameBadgeSettingActivity::class.java),
            MediaProcessSchemeDefine.SCHEME_INMEETING_SETTING_BACKGROUNDBLUR to RouterActivityTarget(UserSettingVirtualbackground::class.java),
            MediaProcessSchemeDefine.SCHEME_INMEETING_SETTING_FACEBEAUTY_PENDANT_PAY_GUIDE to
                RouterFragmentTarget(UserFaceBeautyActivity::class.java, PendantPayGuideFragment::class.java),
            MediaProcessSchemeDefine.SCHEME_INMEETING_SETTING_FACEBEAUTY_VIDEO_DECORATION_PAY_GUIDE to
                RouterFragmentTarget(UserFaceBeautyActivity::class.java, VideoDecorationPayGuideFragment::class.java),
            MediaProcessSchemeDefine.SCHEME_INMEETING_SETTING_VBG_VBG_PAY_GUIDE to
                RouterFragmentTarget(UserSettingVirtualbackground::class.java, VbgPayGuideFragment::class.java),
            // its view shows ScheduleVirtualBkgPayGuideUIDataFields
            MediaProcessSchemeDefine.SCHEME_SCHEDULE_MEETING_VIRTUAL_BKG_SETTING_PAY_GUIDE to RouterActivityTarget(BizGuideAlertActivity::class.java),
            // the page on the web layer the router maps web pages to (its copy on the older layer,
            // ScheduleMeetingVirtualBgSettingActivity, is on build/left-out.txt)
            MediaProcessSchemeDefine.SCHEME_SCHEDULE_MEETING_VIRTUAL_BKG_SETTING to RouterActivityTarget(ScheduleMeetingVirtualBgBrowserActivity::class.java),
        )
    }

    /**
     * This nested object, not WemeetModuleInfo, implements ModuleConfig, so it is the one to
     * register. Its getters return the same shared mapping instances on every call.
     */
    object MediaProcess : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "media_process"

        override fun getRouterMapping(): RouterMapping = MediaProcessRouterMapping

        override fun getViewMapping(): ViewMapping = MediaProcessViewMapping
    }
}
