/*
 * NXUI host activity for the switch-account guide that inflates its own layout and makes the
 * status bar transparent after creation.
 */
package com.tencent.wemeet.module.account.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class NXSwitchAccountGuideActivity : NXUIHostActivity() {

    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // 沉浸式状态栏，覆盖手机状态栏
        window.setStatusBarColor(Color.TRANSPARENT)
    }

    override fun shouldAutoExitPip(): Boolean {
        // Picture-in-picture auto-exit is enabled on every SDK level except 26 (O).
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nx_switch_account_guide
    }
}
