/*
 * Hosts an NXUI screen with a transparent root background and status bar, and ignores back presses
 * so the guide stays open.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.notification

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.tencent.wemeet.nxui.app.NXUIHostActivity
import com.tencent.wemeet.nxui.app.R

class AppNotificationGuideActivity : NXUIHostActivity() {

    override fun onBackPressed() {
        // 禁用返回按钮
    }

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        // Safe call: if the layout has no rootBackgroundView, nothing changes.
        findViewById<View>(R.id.rootBackgroundView)?.setBackgroundColor(Color.TRANSPARENT)

        window.apply {
            statusBarColor = Color.TRANSPARENT
        }
    }
}
