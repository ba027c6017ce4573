/*
 * BaseActivity that only provides a layout id, defaulting to activity_qr_scan_login.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.sdk.base.BaseActivity

internal class QrScanLoginActivity(private val layoutResId: Int = R.layout.activity_qr_scan_login) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutResId
    }
}
