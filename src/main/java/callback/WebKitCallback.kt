/*
 * Registers the "appbox" module with the module runtime by answering three queries: its name, its
 * router mapping and its view mapping. The router mapping is a fixed table from AppboxSchemeDefine
 * schemes to targets. Twelve of its thirteen entries open an activity, and one opens a fragment
 * inside a host activity. The runtime reads that table to decide what a scheme opens. The view
 * mapping is delegated to AppBoxViewMapping.
 */
package callback

import app.appbox.AppBoxViewMapping
import com.tencent.wemeet.module.appbox.activity.AIHelperInMeetingSettingActivity
import com.tencent.wemeet.module.appbox.activity.AIHelperSettingActivity
import com.tencent.wemeet.module.appbox.activity.AiHelperBrowserActivity
import com.tencent.wemeet.module.appbox.activity.AiHelperBrowserFullActivity
import com.tencent.wemeet.module.appbox.activity.AiHelperBrowserRevisionFullActivity
import com.tencent.wemeet.module.appbox.activity.AiHelperRevisionActivity
import com.tencent.wemeet.module.appbox.activity.MeetingIdeaActivity
import com.tencent.wemeet.module.appbox.activity.OpenAppPermissionSettingActivity
import com.tencent.wemeet.module.appbox.activity.OpenAppPermissionSettingDetailActivity
import com.tencent.wemeet.module.appbox.activity.QuateZoAppActivity
import com.tencent.wemeet.module.appbox.activity.ToolBoxBrowserActivity
import com.tencent.wemeet.module.appbox.activity.VoteBrowserActivity
import com.tencent.wemeet.module.appbox.view.AIHelperPermissionInfoFragment
import com.tencent.wemeet.sdk.appcommon.define.AppboxSchemeDefine
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "appbox" (the name AppboxModuleRuntime gives it): the pages of
 * AppboxSchemeDefine that have an activity here (or a sheet over the page that hosts it), and the
 * layouts of AppBoxViewMapping. The vote list on the old web view layer (VoteWebViewActivity) is
 * not in the build yet, so its page is not mapped.
 */
object WebKitCallback : ModuleRuntime.ModuleConfig {
    /**
     * A singleton, so the table is built once, on first access, and shared by every
     * getRouterMapping call.
     */
    private object AppBoxRouterMapping : RouterMapping() {
        /**
         * Keys must be distinct: Kotlin's mapOf keeps the last value for a repeated key, so a
         * duplicate scheme would silently take the later target. AIHelperSettingActivity appears
         * twice on purpose. The setting scheme opens it directly, while the scope-dialog scheme
         * uses it as the host for AIHelperPermissionInfoFragment. A scheme left out of this table
         * has no target here.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            AppboxSchemeDefine.SCHEME_AI_HELPER to RouterActivityTarget(AiHelperBrowserActivity::class.java),
            AppboxSchemeDefine.SCHEME_AI_HELPER_FULL_PAGE to RouterActivityTarget(AiHelperBrowserFullActivity::class.java),
            AppboxSchemeDefine.SCHEME_AI_HELPER_SETTING to RouterActivityTarget(AIHelperSettingActivity::class.java),
            AppboxSchemeDefine.SCHEME_AI_HELPER_SETTING_SCOPE_DIALOG to
                RouterFragmentTarget(AIHelperSettingActivity::class.java, AIHelperPermissionInfoFragment::class.java),
            AppboxSchemeDefine.SCHEME_AI_HELPER_REVISION to RouterActivityTarget(AiHelperRevisionActivity::class.java),
            AppboxSchemeDefine.SCHEME_AI_HELPER_REVISION_FULL_PAGE to RouterActivityTarget(AiHelperBrowserRevisionFullActivity::class.java),
            AppboxSchemeDefine.SCHEME_ASSISTANT_SETTING_IN_MEETING_SETTING to RouterActivityTarget(AIHelperInMeetingSettingActivity::class.java),
            AppboxSchemeDefine.SCHEME_WEB_OPEN_APP_SET_PERMISSION to RouterActivityTarget(OpenAppPermissionSettingActivity::class.java),
            AppboxSchemeDefine.SCHEME_OPEN_APP_PERMISSION_SETTING_DETAIL to RouterActivityTarget(OpenAppPermissionSettingDetailActivity::class.java),
            AppboxSchemeDefine.SCHEME_WEB_APP to RouterActivityTarget(ToolBoxBrowserActivity::class.java),
            AppboxSchemeDefine.SCHEME_VOTE_LIST to RouterActivityTarget(VoteBrowserActivity::class.java),
            AppboxSchemeDefine.SCHEME_MEETING_IDEA to RouterActivityTarget(MeetingIdeaActivity::class.java),
            AppboxSchemeDefine.SCHEME_AFTER_MEETING_APP to RouterActivityTarget(QuateZoAppActivity::class.java),
        )
    }

    /**
     * A constant string, so every call returns the same module name that the runtime registers
     * this config under.
     */
    override fun getModuleName(): String = "appbox"

    /**
     * Returns the shared singleton table, never a new mapping per call.
     */
    override fun getRouterMapping(): RouterMapping = AppBoxRouterMapping

    /**
     * Layout lookups for this module go to AppBoxViewMapping, which is likewise returned as the
     * same object on every call.
     */
    override fun getViewMapping(): ViewMapping = AppBoxViewMapping
}
