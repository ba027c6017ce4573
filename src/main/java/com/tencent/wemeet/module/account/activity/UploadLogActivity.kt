/*
 * Upload-log screen that inflates its layout and notifies the embedded UploadLogView when back is
 * pressed.
 */
package com.tencent.wemeet.module.account.activity

import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.module.account.view.UploadLogView
import com.tencent.wemeet.sdk.base.BaseActivity

class UploadLogActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.account_activity_upload_log
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The view is told only after the base back handling has run.
        findViewById<UploadLogView>(R.id.uploadLogView).onBackRequested()
    }
}
