package com.tencent.wemeet.sdk.appcommon.define

/**
 * DebugAssistant Scheme定义
 */
object DebugAssistantSchemeDefine {
    const val SCHEME_DEBUG: String = "wemeet://page/debug"
    const val SCHEME_NEW_DEBUG_SETTINGS: String = "wemeet://page/new_debug_settings"
    const val SCHEME_DEBUG_UIKIT_ENTRANCE: String = "wemeet://page/debug_uikit_entrance"
    const val SCHEME_TEST_CASE_COVERAGE: String = "wemeet://page/test_case_coverage"
    const val SCHEME_TEST_CASE_COVERAGE_FLOATING_WINDOW: String = "wemeet://page/test_case_coverage_floating_window"
    const val SCHEME_PERFORMANCE_MONITOR: String = "wemeet://page/performance_monitor"
    /**
     * Constant names turn both slashes and underscores into underscores: this value nests as
     * perf/show, not perf_show.
     */
    const val SCHEME_PERF_SHOW: String = "wemeet://page/perf/show"
    const val SCHEME_DEBUG_ROUTER_TEST: String = "wemeet://page/debug_router_test"
    const val SCHEME_CS_DEBUG_ENTRANCE: String = "wemeet://page/cs_debug_entrance"
    /**
     * The entrance route above uses cs_debug_entrance with an underscore, while this demo page
     * sits under a cs_debug/ folder segment.
     */
    const val SCHEME_CS_DEBUG_NOTIFICATION_LINKAGE_CLEAN_DEMO: String = "wemeet://page/cs_debug/notification_linkage_clean_demo"
    const val SCHEME_DEBUG_SELECT_MODULE_LIST: String = "wemeet://page/debug_select_module_list"
    const val SCHEME_UIKIT_NATIVE_ALERT_SAMPLE: String = "wemeet://page/uikit/native_alert_sample"
    const val SCHEME_TAPD_BUGS_ENTRANCE: String = "wemeet://page/tapd_bugs_entrance"
    const val SCHEME_NXUI_VTRACKER_CONTROL_PANEL: String = "wemeet://page/nxui/vtracker_control_panel"
}
