/*
 * Reuses the gesture browser activity, but supplies as its browser view the root of the inflated
 * PMI upload image layout.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.settings.view.PmiUploadImageBrowserView

import settings.binding.PmiUploadImageBrowserBinding

class PmiUploadImageBrowserActivity : GestureBrowserActivity() {
    override val browserViewCreator: () -> PmiUploadImageBrowserView = {
        PmiUploadImageBrowserBinding.inflate(layoutInflater).root
    }
}
