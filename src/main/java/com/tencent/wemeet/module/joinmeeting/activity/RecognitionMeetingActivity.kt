/*
 * An activity that shows its layout over a dimmed window. The dimming is applied right after the
 * base class's onActivityCreated runs.
 */
package com.tencent.wemeet.module.joinmeeting.activity

import android.os.Bundle
import android.view.WindowManager
import com.tencent.wemeet.module.joinmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class RecognitionMeetingActivity : BaseActivity() {
    private fun applyDimmedWindow() {
        // OR-ing keeps the window's other flags set. A dim amount of 0.6 sits between 0 (no
        // dimming) and 1 (fully dark).
        window.attributes.flags = window.attributes.flags or
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window.setDimAmount(0.6f)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        applyDimmedWindow()
    }

    override fun getLayoutId(): Int = R.layout.activity_recognition_meeting
}
