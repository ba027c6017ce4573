/*
 * Browser activity using the RoomsControllerBinding web view; it does not override isSplitWindow,
 * so the window mode stays the base class default.
 */
package com.tencent.wemeet.module.roomscontroller.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.roomscontroller.view.RoomsControllerWebView
import rooms.controller.ui.RoomsControllerBinding

class RoomsControllerWebActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> RoomsControllerWebView = {
        RoomsControllerBinding.inflate(layoutInflater).root
    }
}
