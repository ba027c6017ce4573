/*
 * Resolves wemeet page URLs for the rooms controller module to the activity, or activity plus
 * fragment, that opens them. Callers pass the full URL string to getRouterTarget.
 */
package modules

import com.tencent.wemeet.module.roomscontroller.activity.DomainDiscoveryWebActivity
import com.tencent.wemeet.module.roomscontroller.activity.RoomsControllerActivity
import com.tencent.wemeet.module.roomscontroller.activity.RoomsControllerWebActivity
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerGuideFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RoomsControllerRouterMapping : RouterMapping() {
    /**
     * The domain discovery and install helper URLs open the same web activity. Both pre-pair URLs
     * open RoomsControllerActivity, and the guide URL also names the fragment to show in it.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/rooms_controller/controller_page" to RouterActivityTarget(RoomsControllerWebActivity::class.java),
        "wemeet://page/rooms_controller/domain_discovery_page" to RouterActivityTarget(DomainDiscoveryWebActivity::class.java),
        "wemeet://page/rooms_controller/install_helper" to RouterActivityTarget(DomainDiscoveryWebActivity::class.java),
        "wemeet://page/rooms_controller/pre_pair" to RouterActivityTarget(RoomsControllerActivity::class.java),
        "wemeet://page/rooms_controller/pre_pair_guide" to RouterFragmentTarget(RoomsControllerActivity::class.java, RoomsControllerGuideFragment::class.java)
    )

    /**
     * Plain exact-key lookup: a URL with extra query text or a trailing slash matches no entry and
     * yields null.
     */
    override fun getRouterTarget(path: String): RouterTarget? {
        return SCHEME_MAP[path]
    }
}
