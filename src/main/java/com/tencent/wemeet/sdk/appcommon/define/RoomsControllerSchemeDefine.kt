package com.tencent.wemeet.sdk.appcommon.define

/**
 * Route strings for the rooms controller, all under the "rooms_controller/" path segment.
 */
object RoomsControllerSchemeDefine{
    const val SCHEME_ROOMS_CONTROLLER_CONTROLLER_PAGE = "wemeet://page/rooms_controller/controller_page"
    const val SCHEME_ROOMS_CONTROLLER_PRE_PAIR = "wemeet://page/rooms_controller/pre_pair"
    const val SCHEME_ROOMS_CONTROLLER_INSTALL_HELPER = "wemeet://page/rooms_controller/install_helper"
    const val SCHEME_ROOMS_CONTROLLER_DOMAIN_DISCOVERY_PAGE = "wemeet://page/rooms_controller/domain_discovery_page"
}
