/*
 * Gives the base web activity its content: prepareFragment shows the common meeting assistant
 * fragment in the shared container and passes the launching intent's extras on unchanged.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantMeetingCommonFragment

class TortaRaCommonWebActivity : TortaRaMeetingWebBaseActivity() {
    override fun prepareFragment() {
        TortaRaAssistantMeetingCommonFragment.show(
            R.id.melvitro_ai_fragment_container,
            this,
            intent.extras
        )
    }
}
