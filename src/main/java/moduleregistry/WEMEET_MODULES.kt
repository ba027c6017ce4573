/*
 * Declares the schedule-meeting module's config as the property schedule_meeting, from which
 * ModuleRuntime reads its name, routing and view mapping. The routing is a fixed map from thirteen
 * scheme-string constants to the activity classes that open them. The views come from
 * ScheduleViewMapping. Both mappings are singleton objects, so every call to the config's getters
 * returns the same instances.
 */
package moduleregistry

import app.schedule.ScheduleViewMapping
import com.tencent.wemeet.module.schedulemeeting.activity.AfterScheduledMeetingActivity
import com.tencent.wemeet.module.schedulemeeting.activity.MeetingDetailInfoActivity
import com.tencent.wemeet.module.schedulemeeting.activity.MeetingFinishRepeatActivity
import com.tencent.wemeet.module.schedulemeeting.activity.MeetingRepeatFrequencyChooseActivity
import com.tencent.wemeet.module.schedulemeeting.activity.NXEditRemarkActivity
import com.tencent.wemeet.module.schedulemeeting.activity.NXScheduleConcurrentDialogActivity
import com.tencent.wemeet.module.schedulemeeting.activity.NotificationSettingActivity
import com.tencent.wemeet.module.schedulemeeting.activity.PeriodMeetingCustomRepeatActivity
import com.tencent.wemeet.module.schedulemeeting.activity.PeriodMeetingListActivity
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleMeetingTypeSelectActivity
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleSelectVideoPlayerActivity
import com.tencent.wemeet.module.schedulemeeting.activity.TimeZoneListActivity
import com.tencent.wemeet.sdk.appcommon.define.ScheduleMeetingSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module configs by module name; holds "schedule_meeting" (the one ScheduleMeetingModuleRuntime is
 * built from): the pages of ScheduleMeetingSchemeDefine that have an activity here, and the
 * layouts of ScheduleViewMapping.
 */
@Suppress("ClassName")
object WEMEET_MODULES {
    /**
     * Built once, the first time getRouterMapping reaches it. mapOf keeps the last entry when two
     * keys are equal, so two scheme constants with the same value would leave only the later
     * activity in the map.
     */
    private object ScheduleMeetingRouterMapping : RouterMapping() {
        /**
         * Each key is a scheme constant and each value wraps the activity class to start. Adding a
         * screen to this module means adding its pair here.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            ScheduleMeetingSchemeDefine.SCHEME_PREMEETING_SCHEDULE to RouterActivityTarget(ScheduleActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PREMEETING_SCHEDULE_SELECT to RouterActivityTarget(ScheduleMeetingTypeSelectActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PREMEETING_MEETINGINFO to RouterActivityTarget(MeetingDetailInfoActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PREMEETING_TIMEZONE_LIST to RouterActivityTarget(TimeZoneListActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PREMEETING_SCHEDULE_VIDEO_PLAYER to RouterActivityTarget(ScheduleSelectVideoPlayerActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PERIOD_MEETING_LIST to RouterActivityTarget(PeriodMeetingListActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PERIOD_MEETING_CUSTOM_REPEAT_SETTING to RouterActivityTarget(PeriodMeetingCustomRepeatActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PERIOD_MEETING_RECURRING_SETTING to RouterActivityTarget(MeetingRepeatFrequencyChooseActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_PERIOD_MEETING_UNTIL_SETTING to RouterActivityTarget(MeetingFinishRepeatActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_SCHEDULE_CONCURRENT_DIALOG to RouterActivityTarget(NXScheduleConcurrentDialogActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_ADD_OR_UPDATE_MEETING_REMARK to RouterActivityTarget(NXEditRemarkActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_AFTER_SCHEDULE_GUIDE to RouterActivityTarget(AfterScheduledMeetingActivity::class.java),
            ScheduleMeetingSchemeDefine.SCHEME_AFTER_SCHEDULE_GUIDE_NOTIFICATION_SETTING to RouterActivityTarget(NotificationSettingActivity::class.java),
        )
    }

    /**
     * Created once, when WEMEET_MODULES is initialised, as an anonymous object that callers hold
     * through the ModuleRuntime.ModuleConfig type.
     */
    val schedule_meeting: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        // This literal is the only thing naming the module; renaming the schedule_meeting property
        // does not change it.
        override fun getModuleName(): String = "schedule_meeting"

        override fun getRouterMapping(): RouterMapping = ScheduleMeetingRouterMapping

        // ScheduleViewMapping is an existing singleton, returned by reference on each call.
        override fun getViewMapping(): ViewMapping = ScheduleViewMapping
    }
}
