/*
 * Activity that shows a browser page using a browser view inflated from the guide-rooms web
 * layout, whose root is cast to WmGuideRoomsWebView.
 */
package com.tencent.wemeet.module.converttmr.activity

import com.tencent.wemeet.components.webcore.activity.MainCommonBrowserActivity
import com.tencent.wemeet.module.converttmr.view.WmGuideRoomsWebView
import viewbinding.GuideRoomsWebBinding

internal class WmGuideRoomsWebActivity: MainCommonBrowserActivity() {
    override val browserViewCreator: (() -> WmGuideRoomsWebView) = {
        GuideRoomsWebBinding.inflate(layoutInflater).root as WmGuideRoomsWebView
    }
}
