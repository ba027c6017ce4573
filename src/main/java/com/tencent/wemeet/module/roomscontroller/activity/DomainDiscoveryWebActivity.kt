/*
 * Split-window browser activity whose web view is the root of an inflated RoomsControllerBinding
 * layout, handed to the base activity through its creator lambda.
 */
package com.tencent.wemeet.module.roomscontroller.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerWebView
import rooms.controller.ui.RoomsControllerBinding

class DomainDiscoveryWebActivity : GestureBrowserActivity() {
    override fun isSplitWindow(): Boolean = true
    override val browserViewCreator: () -> RoomsControllerWebView = {
        RoomsControllerBinding.inflate(layoutInflater).root
    }
}
