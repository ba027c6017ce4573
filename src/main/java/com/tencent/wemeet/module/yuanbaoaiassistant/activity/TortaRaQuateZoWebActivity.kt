/*
 * Shows the assistant fragment in the shared container, as the other web activities do. It also
 * pads the window's decor view at the bottom so the content stays above the navigation bar.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.activity

import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.view.TortaRaAssistantQuateZoFragment
import com.tencent.wemeet.sdk.util.NavigationBarUtil

class TortaRaQuateZoWebActivity : TortaRaMeetingWebBaseActivity() {
    override fun prepareFragment() {
        TortaRaAssistantQuateZoFragment.show(
            R.id.melvitro_ai_fragment_container,
            this,
            intent.extras
        )
    }

    override fun initView() {
        super.initView()
        window.decorView.let {
            // Each insets pass changes only the bottom padding, setting it to the navigation bar
            // height. It returns the insets unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                v.updatePadding(bottom = NavigationBarUtil.getNavigationBarInsets(this).bottom)
                insets
            }
        }
    }
}
