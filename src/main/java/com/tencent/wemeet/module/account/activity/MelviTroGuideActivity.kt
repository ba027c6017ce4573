/*
 * Half-screen web view activity whose only change from its base is to supply the account module's
 * own indicator layout.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.components.webcore.activity.HalfScreenWebViewActivity
import com.tencent.wemeet.module.account.R

class MelviTroGuideActivity : HalfScreenWebViewActivity() {
    override fun getIndicatorLayoutId(): Int {
        // 返回自定义的 Indicator 布局 ID
        return R.layout.wm_account_halfscreen_web_indicator_view
    }
}
