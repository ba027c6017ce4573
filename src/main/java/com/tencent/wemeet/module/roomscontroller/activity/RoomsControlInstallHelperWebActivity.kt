/*
 * Split-window browser activity built like the domain discovery one, but its web view comes from
 * the RoomsControllerInstallHelpBinding layout instead.
 */
package com.tencent.wemeet.module.roomscontroller.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerWebView
import rooms.controller.ui.RoomsControllerInstallHelpBinding

class RoomsControlInstallHelperWebActivity : GestureBrowserActivity() {
    override fun isSplitWindow(): Boolean = true
    override val browserViewCreator: () -> RoomsControllerWebView = {
        RoomsControllerInstallHelpBinding.inflate(layoutInflater).root
    }
}
