/*
 * Maps the web-share module's two LayoutIds to their layout resources; getViewMapping returns the
 * same map, built once, on every call.
 */
package app.moduleids

import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object WebShareViewMapping : ViewMapping() {

    private val layoutMapping = mapOf(
        LayoutId.of("extension:web_share.web_share_layout") to R.layout.web_share_inmeeting_view,
        LayoutId.of("extension:webshare.unfold") to R.layout.web_share_video_switch_doc_view,
    )

    override fun getViewMapping(): Map<LayoutId, Int> {
        return layoutMapping
    }
}
