package docsmodule

import com.tencent.wemeet.module.docs.activity.DetailDocWebViewActivity
import com.tencent.wemeet.module.docs.activity.DocsListWebViewActivity
import com.tencent.wemeet.module.docs.R
import com.tencent.wemeet.sdk.appcommon.define.DocsSchemeDefine
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.MeetingInfo
import com.tencent.wemeet.sdk.appcommon.define.contributes_define.Toolbar
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module config of "docs" (the one DocsModuleRuntime is built from): the two pages of
 * DocsSchemeDefine, the same activities SplitWindowManager pairs with those schemes; the toolbar's
 * docs extension (Toolbar.kDocsExtensionId) on the module's docs_view layout; the meeting details' docs
 * row (MeetingInfo.kDocsMeetingInfoExtensionId) on doc_meeting_info_view, whose root is DocMeetingInfoView.
 */
object DocsModuleInfo {
    private object DocsRouterMapping : RouterMapping() {
        override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            DocsSchemeDefine.SCHEME_DOCS to RouterActivityTarget(DocsListWebViewActivity::class.java),
            DocsSchemeDefine.SCHEME_DOCS_DETAIL to RouterActivityTarget(DetailDocWebViewActivity::class.java),
        )
    }

    val info: ModuleRuntime.ModuleConfig = object : ModuleRuntime.ModuleConfig {
        override fun getModuleName(): String = "docs"

        override fun getRouterMapping(): RouterMapping = DocsRouterMapping

        override fun getViewMapping(): ViewMapping = object : ViewMapping() {
            override fun getViewMapping(): Map<LayoutId, Int> = mapOf(
                LayoutId.of(Toolbar.kDocsExtensionId) to R.layout.docs_view,
                LayoutId.of(MeetingInfo.kDocsMeetingInfoExtensionId) to R.layout.doc_meeting_info_view
            )
        }
    }
}
