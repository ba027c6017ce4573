/*
 * Unbind-WeChat screen whose only override supplies its layout; all other behaviour comes from
 * BaseActivity.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ProfileUnbindWeChatActivity :BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_wechat
    }

}
