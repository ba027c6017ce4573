/*
 * An NXUI host activity for editing a remark. It uses the edit remark layout and makes the status
 * and navigation bars transparent after creation. It asks for automatic picture-in-picture exit on
 * every Android version except 8.0 (API 26).
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

/**
 * NXUI编辑remark占位activity类
 */
class NXEditRemarkActivity : NXUIHostActivity() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    override fun shouldAutoExitPip(): Boolean {
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int {
        return R.layout.wm_schedule_meeting_edit_remark_activity
    }
}
