/*
 * Hosts the attendee list screen for a historical meeting, supplies its layout and makes the
 * status bar transparent after creation.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * 历史会议参会成员列表
 */
class HistoryMeetingJoinListActivity : BaseActivity() {

    private val layoutId = R.layout.wm_historical_meetings_join_list_activity

    override fun shouldAutoExitPip(): Boolean = true

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun finish() {
        super.finish()
        // Applied right after super.finish(), so every path that finishes this screen gets the
        // CLOSE transition, not just the back key.
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }
}
