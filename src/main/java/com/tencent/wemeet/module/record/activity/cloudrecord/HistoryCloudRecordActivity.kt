/*
 * Hosts the history recording page as a translucent BaseActivity that sets no status bar color,
 * with a layout id that defaults but can be passed in.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 历史录制页面
 */
class HistoryCloudRecordActivity(private val layoutId: Int = R.layout.activity_history_cloud_record) :
    BaseActivity() {
    override fun getLayoutId() = layoutId

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }
}
