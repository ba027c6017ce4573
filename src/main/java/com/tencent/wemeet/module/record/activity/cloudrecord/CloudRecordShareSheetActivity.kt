/*
 * Shows the share-sheet layout with no logic of its own beyond giving BaseActivity the layout id,
 * overridable by constructor.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity

@Suppress("unused")
class CloudRecordShareSheetActivity(private val layoutId: Int = R.layout.activity_cloud_record_share_sheet) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}
