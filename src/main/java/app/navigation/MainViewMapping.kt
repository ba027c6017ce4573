package app.navigation

import com.tencent.wemeet.components.webcore.R as WebcoreR
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Main-module layout ids map to their layouts. One id uses the webcore module's R under an import
 * alias.
 */
internal object MainViewMapping : ViewMapping() {
    /**
     * The home tab id carries an "app:" prefix, unlike the other ids, so it must be matched
     * exactly as written.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of(
            "app:extension:home_meeting"
        ) to R.layout.wemeet_home_tab_meeting,
        LayoutId.of(
            "extension:toolbar.togethermode"
        ) to R.layout.together_model_icon_view,
        LayoutId.of(
            "extension:app.in_meeting_notification_center_common_item"
        ) to R.layout.wm_item_inmeeting_notification_banner,
        LayoutId.of(
            "extension:app.web_activity"
        ) to WebcoreR.layout.wm_webcore_browser_extension_view
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
