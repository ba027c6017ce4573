/*
 * Screen for the selected cloud-record device; it only hands BaseActivity a layout id, which
 * defaults but can be passed in.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CloudRecordSelectedDeviceActivity(private val layoutId: Int = R.layout.wm_record_activity_cloud_record_selected_device) :
    BaseActivity() {
    override fun getLayoutId() = layoutId
}
