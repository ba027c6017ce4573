/*
 * Dismisses the alert registered under the intent's alert_id extra, then finishes at once, so the
 * activity only lives for that call; without an alert_id extra, Long.MIN_VALUE is passed to the
 * registry.
 */
package com.tencent.wemeet.sdk.activity

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.dialog.AlertDialogRegistry

/**
 * 独立Activity：按 alert_id 处理对应的对话框后立即关闭自身。
 */
class IndependentDialogActivity(private val layoutId: Int = 0) : BaseActivity() {

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 关闭警告弹窗
        AlertDialogRegistry.dismissAlert(intent.getLongExtra("alert_id", Long.MIN_VALUE))
        // 直接关闭该Activity
        finish()
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
