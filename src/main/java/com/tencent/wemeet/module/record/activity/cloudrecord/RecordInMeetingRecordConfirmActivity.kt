/*
 * Confirmation screen for recording during a meeting, shown inside an NXUI host activity with a
 * fixed layout and a transparent status bar.
 */
package com.tencent.wemeet.module.record.activity.cloudrecord

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import com.tencent.wemeet.module.record.R
import com.tencent.wemeet.nxui.app.NXUIHostActivity

class RecordInMeetingRecordConfirmActivity : NXUIHostActivity() {
    override fun afterCreate(savedInstanceState: Bundle?) {
        super.afterCreate(savedInstanceState)
        // Set after super.afterCreate so it replaces any color the base class applied.
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Returns false only on API level 26 (Android 8.0), so automatic picture-in-picture exit is
     * skipped there and kept on all other versions.
     */
    override fun shouldAutoExitPip(): Boolean {
        // Android 8.0 特殊处理
        return Build.VERSION.SDK_INT != Build.VERSION_CODES.O
    }

    override fun getLayoutId(): Int =
        R.layout.wm_record_activity_record_in_meeting_record_confirm
}
