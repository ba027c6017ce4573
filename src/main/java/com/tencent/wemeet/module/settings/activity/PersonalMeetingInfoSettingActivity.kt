/*
 * Hosts the personal meeting info settings screen. It supplies a layout id, which defaults to the
 * info setting layout, and after creation tints the status bar with the senary background color.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R.color

class PersonalMeetingInfoSettingActivity(private val layoutId: Int = R.layout.personal_meeting_info_setting_layout) :
    BaseActivity() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(color.wm_color_background_senary)
    }

    override fun getLayoutId(): Int {
        return layoutId

    }

}
