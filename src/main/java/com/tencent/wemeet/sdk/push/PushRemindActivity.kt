/*
 * Shows the push reminder layout, which the constructor can replace. When the existing instance
 * receives a new intent, it calls setRouterDate on its JoinFromNotificationView.
 */
package com.tencent.wemeet.sdk.push

import android.content.Intent
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class PushRemindActivity @JvmOverloads constructor(
    private val layoutResId: Int = R.layout.activity_push_remind
) : BaseActivity() {

    override fun getLayoutId() = layoutResId

    override fun shouldAutoExitPip() = true

    /**
     * A relaunch that reuses this activity arrives here, so the view is refreshed instead of
     * recreated.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        findViewById<JoinFromNotificationView>(R.id.appPushView).setRouterDate()
    }
}
