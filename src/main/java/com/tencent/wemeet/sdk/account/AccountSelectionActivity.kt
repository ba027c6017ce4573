/*
 * Gives the base activity its layout through getLayoutId, defaulting to the account selection
 * layout.
 */
package com.tencent.wemeet.sdk.account

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.ActivityUtils

class AccountSelectionActivity(private val layoutResId:Int = R.layout.activity_account_selection) :ActivityUtils() {
    override fun getLayoutId() = layoutResId
}
