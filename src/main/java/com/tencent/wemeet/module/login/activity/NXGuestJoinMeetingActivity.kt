/*
 * NX host that swallows back presses, because onBackPressed never calls super.
 */
package com.tencent.wemeet.module.login.activity

import com.tencent.wemeet.nxui.app.NXUIHostActivity

internal class NXGuestJoinMeetingActivity : NXUIHostActivity() {
    override fun onBackPressed() {
        //屏蔽返回按钮
    }
}
