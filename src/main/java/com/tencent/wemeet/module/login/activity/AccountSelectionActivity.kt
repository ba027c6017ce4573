/*
 * Login-module screen that only supplies its layout resource, defaulting to the account selection
 * layout.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AccountSelectionActivity(private val layoutId: Int = R.layout.activity_account_selection) : BaseActivity() {
    override fun getLayoutId() = layoutId
}
