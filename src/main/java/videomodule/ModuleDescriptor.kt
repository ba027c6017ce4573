/*
 * Supplies the module runtime with this module's name and two lookup tables through three getters.
 * Each getter returns a private singleton, so repeated calls see the same tables, which are built
 * once on first use.
 */
package videomodule

import com.tencent.wemeet.module.video.R
import com.tencent.wemeet.module.video.activity.VideoHdUpgradeTipsDialogActivity
import com.tencent.wemeet.module.video.activity.VideoResolutionSwitchDialogActivity
import com.tencent.wemeet.sdk.appcommon.define.VideoSchemeDefine
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.InMeetingSmallVideo
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "video" (the name wemeet_module_metadata.json gives it): the pages of
 * VideoSchemeDefine that have an activity here, and the extension layouts whose root is a view of
 * this module.
 */
object ModuleDescriptor : ModuleRuntime.ModuleConfig {
    private object VideoRouterMapping : RouterMapping() {
        /**
         * Keys are VideoSchemeDefine page schemes, and each value names the activity class to
         * launch for it. Only these two schemes map to activities in this table.
         */
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            VideoSchemeDefine.SCHEME_DEFINITION_UPGRADE_TIPS to RouterActivityTarget(VideoHdUpgradeTipsDialogActivity::class.java),
            VideoSchemeDefine.SCHEME_VIDEO_RESOLUTION_MENU to RouterActivityTarget(VideoResolutionSwitchDialogActivity::class.java),
        )
    }

    private object VideoViewMapping : ViewMapping() {
        /**
         * Each extension id is wrapped with LayoutId.of so the keys have the LayoutId type that
         * getViewMapping declares; the values are layout resources.
         */
        private val layoutMapping = mapOf(
            LayoutId.of(Toolbar.kVideoExtensionId) to R.layout.video_view,
            LayoutId.of(Toolbar.kPipExtensionId) to R.layout.pip_icon,
            LayoutId.of(InMeetingSmallVideo.kSmallVideoLayoutExtensionId) to R.layout.small_video_extension_view,
        )

        /**
         * Returns the stored map rather than building a new one on each call.
         */
        override fun getViewMapping(): Map<LayoutId, Int> = layoutMapping
    }

    override fun getModuleName(): String = "video"

    override fun getRouterMapping(): RouterMapping = VideoRouterMapping

    override fun getViewMapping(): ViewMapping = VideoViewMapping
}
