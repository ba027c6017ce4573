/*
 * Supplies the ai_summary ModuleConfig to ModuleRuntime: a shared empty router mapping, plus a
 * view mapping that ties one extension layout id to its layout resource.
 */
package app.mapping

import app.scheme.EmptyRouterMapping
import com.tencent.wemeet.module.aisummary.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "ai_summary": no routes; its one extension view is the in-meeting status view.
 */
object AiSummaryModuleInfo {
    private object AiSummaryViewMapping : ViewMapping() {
        /**
         * This is an expression body, so each call builds a new one-entry map from the LayoutId
         * string to wm_ai_summary_status_view.
         */
        override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
            LayoutId.of("extension:ai_summary.ai_summary_status") to R.layout.wm_ai_summary_status_view,
        )
    }

    val info: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "ai_summary"

        override fun getRouterMapping(): RouterMapping = EmptyRouterMapping

        override fun getViewMapping(): ViewMapping = AiSummaryViewMapping
    }
}
