/*
 * Maps the extension slot identifier to one layout resource; the map is built once and the same
 * instance is returned on every call.
 */
package app.bratevik

import com.tencent.wemeet.module.aravatar.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object BrateVikViewMapping : ViewMapping() {
    private val viewMapping: Map<LayoutId, Int> =
            mapOf(LayoutId.of(
                "extension:ar_avatar") to R.layout.wm_ar_avatar_icon_view)

    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
