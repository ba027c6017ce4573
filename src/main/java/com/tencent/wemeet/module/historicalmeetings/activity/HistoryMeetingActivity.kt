/*
 * Hosts the history meeting list screen: it supplies the list layout, tints the status bar after
 * creation, and acts as a bottom sheet host by returning itself. Back presses go first to the
 * HistoryMeetingView in the layout, and default back handling runs only when that view does not
 * consume them.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingView
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.R as UtilR

class HistoryMeetingActivity: BaseActivity(), BaseBottomSheetFragment.BottomSheetHost {

    private val layoutId = R.layout.historical_meetings_list_activity

    override fun shouldAutoExitPip(): Boolean = true

    override final fun getLayoutId(): Int {
        return layoutId
    }

    override fun getBaseActivity(): BaseActivity {
        return this
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(UtilR.color.wm_color_background_quaternary)
    }


    override fun onBackPressed() {
        // Assumes the inflated layout contains R.id.viewHistoryMeeting as a HistoryMeetingView.
        val view = findViewById<HistoryMeetingView>(R.id.viewHistoryMeeting)
        if (!view.onBackPressed()) {
            super.onBackPressed()
        }
    }
}
