/*
 * Email screen that inflates its layout, gives its header the default action for itself, and
 * always allows picture-in-picture auto-exit.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class ProfileEmailActivity : BaseActivity() {
    override fun shouldAutoExitPip(): Boolean {
        // Returns true on every SDK level, with no exception for SDK 26.
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_email
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.profileEmailHeaderView).setDefaultAction(this)
    }
}
