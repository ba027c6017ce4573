/*
 * Maps layout identifiers requested by the shared UI framework to this module's layout resources,
 * so named extension points can be filled with views from this module.
 */
package com.tencent.wemeet.module.beldalio.modules

import com.tencent.wemeet.module.beldalio.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object BeldaLioViewMapping : ViewMapping() {
    /**
     * Two entries build their LayoutId from two strings and one from a single string; each key
     * resolves to exactly one layout resource.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:record.historical_meeting", "contributes:app.historical_meeting") to
            R.layout.wm_quick_record_view_for_meeting_detail_extension,
        LayoutId.of("extension:after_meeting.record", "contributes:after_meeting.conclusion") to
            R.layout.wm_quick_record_meetlog_after_meeting_extension,
        LayoutId.of("quick_record:extension:voice_record_pen") to
            R.layout.wm_quick_record_voice_record_pen_extension_view
    )
}
