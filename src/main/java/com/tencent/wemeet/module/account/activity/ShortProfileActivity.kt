/*
 * Short profile screen that tints the status bar with the senary background after creation and
 * inflates its own layout. In initView it hands the header this activity for the default action.
 * Picture-in-picture auto-exit is allowed on every SDK level.
 */
package com.tencent.wemeet.module.account.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.R as UtilR

class ShortProfileActivity : BaseActivity() {

    /**
     * 初始化StatusBar颜色
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // StatusBar
        setStatusBarColor(UtilR.color.wm_color_background_senary)
    }

    override fun shouldAutoExitPip(): Boolean {
        // Returns true on every SDK level.
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_short_profile
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.shortProfileHeaderView).setDefaultAction(this)
    }
}
