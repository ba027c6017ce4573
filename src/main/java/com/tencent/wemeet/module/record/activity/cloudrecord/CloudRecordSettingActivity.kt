/*
 * Hosts the recording settings page as a translucent BaseActivity with a layout id that defaults
 * but can be passed in.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 录制相关配置页面
 */
class CloudRecordSettingActivity(private val layoutId: Int = R.layout.activity_cloud_record_setting) :
    BaseActivity() {
    override fun getLayoutId() = layoutId

    override fun isTranslucent(): Boolean {
        return true
    }

    /**
     * Returning false asks BaseActivity not to apply its own status bar color.
     */
    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }
}
