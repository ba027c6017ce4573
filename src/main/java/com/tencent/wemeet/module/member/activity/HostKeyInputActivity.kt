/*
 * Shows the host key input layout in a translucent activity that skips system UI handling and
 * leaves the status bar colour alone, with the layout id passed in and defaulting to the host key
 * layout. Its lifecycle hooks only add behaviour: a log line on destroy and a CLOSE transition on
 * pause.
 */
package com.tencent.wemeet.module.member.activity

import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class HostKeyInputActivity(private val layoutId: Int = R.layout.host_key_input_activity) : BaseActivity() {

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, host key activity dismiss", null,
            "HostKeyInputActivity.kt", "onDestroy", 17)
    }

    override fun getLayoutId(): Int = layoutId

    override fun onPause() {
        super.onPause()
        // This runs on every pause, not only when finishing, so the CLOSE transition with both
        // values 0 is requested each time the activity leaves the foreground.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }
}
