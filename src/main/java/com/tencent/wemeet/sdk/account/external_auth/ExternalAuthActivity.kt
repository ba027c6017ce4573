/*
 * Hosts a screen whose layout id, R.layout.activity_exter_auth unless another is passed in, it
 * hands to BaseActivity through getLayoutId.
 */
package com.tencent.wemeet.sdk.account.external_auth

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ExternalAuthActivity(private val layoutId: Int = R.layout.activity_exter_auth) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

}
