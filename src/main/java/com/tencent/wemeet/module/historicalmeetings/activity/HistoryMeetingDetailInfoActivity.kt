/*
 * Hosts the history meeting detail screen by supplying its layout and making the status bar
 * transparent once the activity is created; getLayoutId is final, so subclasses cannot swap the
 * layout.
 */
package com.tencent.wemeet.module.historicalmeetings.activity

import android.graphics.Color
import android.os.Bundle
import com.tencent.wemeet.module.historicalmeetings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class HistoryMeetingDetailInfoActivity: BaseActivity() {

    private val layoutId = R.layout.historical_meetings_detail_activity

    override fun shouldAutoExitPip(): Boolean = true

    override final fun getLayoutId(): Int {
        return layoutId
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        window.statusBarColor = Color.TRANSPARENT
    }
}
