/*
 * Shows a static account-info screen from activity_account_info; its only behavior is closing
 * itself when the header's left control is tapped, with no result returned to the caller.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

@WemeetModule(name = "app")
class AccountInfoActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_account_info
    }

    override fun initView() {
        super.initView()

        findViewById<HeaderView>(R.id.accountInfoHeaderView).setLeftClickListener {
            finish()
        }
    }
}
