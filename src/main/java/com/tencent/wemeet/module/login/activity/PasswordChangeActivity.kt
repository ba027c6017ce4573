/*
 * BaseActivity screen for password change. On create, it tints the status bar with
 * wm_color_background_quaternary, and it shows the activity_password_change layout. It sends the
 * hardware back key to the PasswordChangeView's onBackAction instead of the default handling.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import android.view.KeyEvent
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.view.PasswordChangeView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * 密码修改页面
 */
internal class PasswordChangeActivity : BaseActivity() {

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setStatusBarColor(UtilR.color.wm_color_background_quaternary)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_password_change
    }

    /**
     * For BACK, the view's onBackAction runs and true is returned, so the key counts as consumed
     * and super.onKeyDown never sees it. Any other key code goes to super unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //处理返回键
            findViewById<PasswordChangeView>(R.id.viewRoot).run {
                onBackAction()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
