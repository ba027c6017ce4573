/*
 * A full-screen, translucent activity whose layout defaults to the meeting summary layout and
 * skips both the status bar color and the system UI setup.
 */
package com.tencent.wemeet.sdk.meeting.quatezo

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class QuateZoSummaryActivity(private val layoutId: Int = R.layout.activity_after_meeting_summary) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun shouldSetStatusBarColor() = false

    override fun isTranslucent() = true

    override fun shouldSkipSystemUi() = true
}
