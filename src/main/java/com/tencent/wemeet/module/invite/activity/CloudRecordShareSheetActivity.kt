/*
 * Activity whose layout id comes from a constructor parameter, which defaults to the cloud-record
 * share sheet layout.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CloudRecordShareSheetActivity @JvmOverloads constructor(
    private val layoutId: Int = R.layout.activity_cloud_record_share_sheet
) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

}
