/*
 * About screen: loads its layout, passes the activity to the header's default action, and returns
 * true from shouldAutoExitPip.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class AppAboutActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_abouts

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.aboutHeaderView).setDefaultAction(this)
    }

    override fun shouldAutoExitPip(): Boolean = true
}
