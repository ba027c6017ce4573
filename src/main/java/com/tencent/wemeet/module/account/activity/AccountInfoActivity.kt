/*
 * Account info screen: loads its layout and makes the header's left button finish the activity,
 * closing the screen.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

@Suppress("MemberVisibilityCanBePrivate")
class AccountInfoActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_account_info
    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.accountInfoHeaderView).setLeftClickListener {
            finish()
        }
    }
}
