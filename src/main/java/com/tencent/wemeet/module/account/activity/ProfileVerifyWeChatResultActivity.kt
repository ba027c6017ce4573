/*
 * WeChat verification result screen that inflates its layout and, after base view setup, gives its
 * header the default action for this activity.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView

class ProfileVerifyWeChatResultActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_verify_wechat_result
    }

    override fun initView() {
        super.initView()
        findViewById<HeaderView>(R.id.headerView).setDefaultAction(this)
    }

}
