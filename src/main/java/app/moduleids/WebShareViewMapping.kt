package app.moduleids

import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Maps web share extension ids to their layouts.
 */
object WebShareViewMapping : ViewMapping() {

    /**
     * The two ids use different prefixes, "web_share" and "webshare", and must be looked up
     * exactly as written.
     */
    private val layoutMapping = mapOf(
        of(LayoutId, "extension:web_share.web_share_layout") to R.layout.web_share_inmeeting_view,
        of(LayoutId, "extension:webshare.unfold") to R.layout.web_share_video_switch_doc_view,
    )

    override fun getViewMapping(): Map<*, *> {
        return layoutMapping
    }
}
