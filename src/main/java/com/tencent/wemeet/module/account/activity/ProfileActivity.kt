/*
 * Profile screen that inflates the profile layout and tints the status bar after creation. In
 * initView it wires its header to the default action, and picture-in-picture auto-exit is off only
 * on SDK 26.
 */
package com.tencent.wemeet.module.account.activity

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.R as UtilR

class ProfileActivity : BaseActivity() {

    /**
     * 初始化StatusBar颜色
     */
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // StatusBar
        setStatusBarColor(UtilR.color.wm_color_background_quinary)
    }

    override fun shouldAutoExitPip(): Boolean {
        // Returns false only on SDK level 26 (O).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int {
        return R.layout.account_layout_profile
    }

    override fun initView() {
        super.initView()
        // Passes this activity so the header's default behaviour is applied to it.
        findViewById<HeaderView>(R.id.profileHeaderView).setDefaultAction(this)
    }
}
