/*
 * Supplies the layout resources for three rooms controller extension points, keyed by
 * single-string LayoutIds.
 */
package modules

import com.tencent.wemeet.module.roomscontroller.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RoomsControllerViewMapping : ViewMapping() {

    private val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:toolbar.rooms_controller_paired") to R.layout.wm_rooms_controller_entrance_view,
        LayoutId.of("extension:rooms_controller.rooms_controller_status") to R.layout.wm_rooms_controller_status_view,
        LayoutId.of("extension:domain_discovery.domain_discovery_status") to R.layout.wm_rooms_controller_domain_discovery_view,
    )

    /**
     * Returns the same map instance on every call, built once when the object initialises.
     */
    override fun getViewMapping(): Map<LayoutId, Int> = viewMapping
}
