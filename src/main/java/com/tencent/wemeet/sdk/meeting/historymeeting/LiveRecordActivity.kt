/*
 * Hosts the live record screen, using the layout passed to the constructor (the live record layout
 * by default) and setting the status bar color after the base creation call.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.sdk.R.layout
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R.color

internal class LiveRecordActivity(private val layoutId: Int = layout.activity_live_record) : BaseActivity() {
    override fun onActivityCreate(savedInstanceState: Bundle?) {
        super.onActivityCreate(savedInstanceState)

        setStatusBarColor(color.wm_color_background_quaternary)
    }

    /**
     * Returns the constructor value, so a different layout can be supplied without overriding this
     * method.
     */
    override fun getLayoutId(): Int = layoutId
}
