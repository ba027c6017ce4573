/*
 * Supplies a fixed table from two extension layout identifiers to Android layout resources, which
 * the ViewMapping base type reads through getViewMapping.
 */
package business

import com.tencent.wemeet.module.business.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ExtensionViewMapping : ViewMapping() {

    /**
     * Keys are built by LayoutId.of from exact strings, and the second key carries one more
     * leading segment than the first.
     */
    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:business.capacity_meeting_info") to R.layout.wm_business_meeting_capacity_extension_view,
        LayoutId.of("business:extension:business.avatar_capacity_guide") to R.layout.wm_business_avatar_capacity_guide_extension_view,
    )

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping

}
