/*
 * Hosts a ProfessionalWebView in the gesture browser activity, inflating it from its layout
 * binding whenever the creator lambda runs.
 */
package com.tencent.wemeet.components.professional.activity

import com.tencent.wemeet.components.professional.view.ProfessionalWebView
import com.tencent.wemeet.components.webcore.activity.GestureBrowserActivity
import databinding.ProfessionalWebViewBinding

class ProfessionalWebViewActivity : GestureBrowserActivity() {

    /**
     * The cast throws if the layout root is not a ProfessionalWebView.
     */
    override val browserViewCreator: () -> ProfessionalWebView = {
        ProfessionalWebViewBinding.inflate(layoutInflater).root as ProfessionalWebView
    }

    override fun createBrowserView() = browserViewCreator

}
