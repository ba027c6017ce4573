/*
 * Shows a plain alert activity; its only customisation is the layout it inflates.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 普通 Alert对话框
 */
class SettingAlertActivity(private val layoutId: Int = R.layout.settings_activity_alert) : BaseActivity() {

    override fun getLayoutId(): Int = layoutId
}
