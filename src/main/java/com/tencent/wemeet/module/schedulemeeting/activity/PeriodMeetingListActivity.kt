/*
 * Supplies the periodic meeting list layout to BaseActivity, whose no-argument launch uses the
 * default layout id, and after creation colors the status bar with the senary background color.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R as UtilR

/**
 * @Description: schedule_meeting
 */
class PeriodMeetingListActivity(private val layoutId: Int = R.layout.activity_period_meeting_list) : BaseActivity() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, UtilR.color.wm_color_background_senary)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }
}
