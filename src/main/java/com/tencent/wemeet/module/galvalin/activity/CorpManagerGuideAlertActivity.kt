/*
 * Gesture-enabled browser activity whose browser view is a CorpManagerGuideBrowserView inflated
 * from its generated binding, a fresh one each time the creator runs.
 */
package com.tencent.wemeet.module.galvalin.activity

import app.galvalin.binding.CorpManagerGuideBrowserBinding
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import com.tencent.wemeet.module.galvalin.view.CorpManagerGuideBrowserView

class CorpManagerGuideAlertActivity : GestureBrowserActivity() {

    override val browserViewCreator: () -> CorpManagerGuideBrowserView = {
        CorpManagerGuideBrowserBinding.inflate(layoutInflater).root
    }
}
