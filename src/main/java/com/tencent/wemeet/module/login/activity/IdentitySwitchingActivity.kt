/*
 * Identity switching screen that uses a fixed layout and, once created, hands the launching
 * intent's extras to the IdentitySwitchingView found at rootView.
 */
package com.tencent.wemeet.module.login.activity

import android.os.Bundle
import com.tencent.wemeet.module.login.R
import com.tencent.wemeet.module.login.view.IdentitySwitchingView
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 身份切换页面
 */
class IdentitySwitchingActivity : BaseActivity() {
    private val layoutId = R.layout.activity_identity_switching
    override fun getLayoutId(): Int = layoutId

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)
        // Runs after the base creation step so the layout is in place; the extras bundle may be
        // null.
        findViewById<IdentitySwitchingView>(R.id.rootView).handleRouterParams(intent.extras)
    }
}
