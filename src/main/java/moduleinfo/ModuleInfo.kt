/*
 * Registers the record module with the module runtime through the three ModuleConfig getters: the
 * name "record", a router map and RecordViewMapping for its views. The router map links four
 * RecordSchemeDefine schemes to the activity that opens each one. A scheme missing from SCHEME_MAP
 * has no entry in this module.
 */
package moduleinfo

import app.record.RecordViewMapping
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordSelectedDeviceActivity
import com.tencent.wemeet.module.record.activity.cloudrecord.CloudRecordSettingActivity
import com.tencent.wemeet.module.record.activity.cloudrecord.HistoryCloudRecordActivity
import com.tencent.wemeet.module.record.activity.cloudrecord.RecordInMeetingRecordConfirmActivity
import com.tencent.wemeet.sdk.appcommon.define.RecordSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "record" (the name wemeet_module_metadata.json gives it): the pages of
 * RecordSchemeDefine that have an activity here, the layouts of RecordViewMapping.
 */
object ModuleInfo : ModuleRuntime.ModuleConfig {
    /**
     * As a private object, it is built once on first access, and every getRouterMapping call
     * returns the same map. Each entry is a RouterActivityTarget, so every scheme listed here
     * opens a whole activity rather than a fragment.
     */
    private object RecordRouterMapping : RouterMapping() {
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            RecordSchemeDefine.SCHEME_CLOUD_RECORD_SETTING to RouterActivityTarget(CloudRecordSettingActivity::class.java),
            RecordSchemeDefine.SCHEME_HISTORY_CLOUD_RECORD_LIST to RouterActivityTarget(HistoryCloudRecordActivity::class.java),
            RecordSchemeDefine.SCHEME_CLOUD_RECORD_INSTANCE_SELECT to RouterActivityTarget(CloudRecordSelectedDeviceActivity::class.java),
            RecordSchemeDefine.SCHEME_RECORD_IN_MEETING_RECORD_CONFIRM_ALERT to RouterActivityTarget(RecordInMeetingRecordConfirmActivity::class.java),
        )
    }

    override fun getModuleName(): String = "record"

    override fun getRouterMapping(): RouterMapping = RecordRouterMapping

    override fun getViewMapping(): ViewMapping = RecordViewMapping
}
