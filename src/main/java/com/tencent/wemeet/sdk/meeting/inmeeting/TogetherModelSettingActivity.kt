/*
 * A translucent activity that shows the together-mode layout. It leaves the status bar colour and
 * system UI alone and does not auto-exit picture-in-picture. The view with id clCustomLayoutList
 * is held as a MeetingStateCallback. Saving state calls its onMeetingLeft with the outgoing
 * bundle, and restoring calls onMeetingJoined with the saved bundle, so that view can carry its
 * own state across recreation. Both calls are skipped if the view was not found.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class TogetherModelSettingActivity:BaseActivity() {
    private var customLayoutList: MeetingStateCallback? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        customLayoutList = findViewById(R.id.clCustomLayoutList)
    }

    override fun shouldAutoExitPip(): Boolean {
        return false
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_together_mode
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        customLayoutList?.onMeetingJoined(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        customLayoutList?.onMeetingLeft(outState)
    }

    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldSetStatusBarColor(): Boolean {
        return false
    }

    override fun shouldSkipSystemUi(): Boolean {
        return true
    }
}
