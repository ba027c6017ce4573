/*
 * Opens the help center in the gesture browser, building a HelpCenterView from the
 * HelpCenterBinding layout as the activity's browser view.
 */
package com.tencent.wemeet.module.account.activity

import account.binding.HelpCenterBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.components.webcore.view.GestureBrowserView

class HelpCenterActivity : GestureBrowserActivity() {
    override fun createBrowserView(): (() -> GestureBrowserView)? = browserViewCreator

    override val browserViewCreator: (() -> HelpCenterView) = {
        HelpCenterBinding.inflate(layoutInflater).root
    }
}
