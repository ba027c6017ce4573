/*
 * Hosts an NXUI page with its own account layout and a transparent status bar. It leaves
 * picture-in-picture automatically on every API level except 26 (Android O).
 */
package com.tencent.wemeet.module.account.activity

import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXPageSocialProfileAccountActivity : NXUIHostActivity() {
    override fun afterOnCreate(savedInstanceState: Bundle?) {
        super.afterOnCreate(savedInstanceState)
        setStatusBarColor(android.R.color.transparent)
    }

    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_account_activity_nx_page_social_profile_account
    }
}
