/*
 * Gives the base activity its layout through getLayoutId, defaulting to the identity switching
 * layout.
 */
package com.tencent.wemeet.sdk.account

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.ActivityUtils

class IdentitySwitchingActivity(private val layoutResId:Int = R.layout.activity_identity_switching) :ActivityUtils() {
    override fun getLayoutId() = layoutResId
}
