/*
 * Maps record-module LayoutIds to their layout resources for the modular view system;
 * getViewMapping returns the same fixed map, built on first use, on every call.
 */
package app.record

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RecordViewMapping : ViewMapping() {

    /**
     * Three entries pass a second "contributes:" argument to LayoutId.of after the extension key,
     * while the toolbar and status bar entries pass the extension key alone.
     */
    private val layoutMapping = mapOf(
        LayoutId.of("extension:record.auto_record_schedule_setting", "contributes:app.schedule_meeting") to R.layout.schedule_auto_record_setting_view,
        LayoutId.of("extension:record.cloud_record_schedule_setting", "contributes:app.schedule_meeting") to R.layout.schedule_cloud_record_export_view,
        LayoutId.of("extension:record") to R.layout.toolbar_record_view,
        LayoutId.of("extension:record.record_status") to R.layout.record_status_bar,
        LayoutId.of("extension:record.record_detail_schedule", "contributes:settings.auto_record_item") to R.layout.wm_record_fragment_auto_record_settings,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return layoutMapping
    }
}
