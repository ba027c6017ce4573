/*
 * NX host that adds FLAG_SECURE to its window once created and clears it in onDestroy before the
 * base teardown. While it is set, the window content is kept out of screenshots and non-secure
 * displays.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * 密码登录页面
 */
internal class NXPasswordLoginActivity : NXUIHostActivity() {

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onDestroy()
    }
}
