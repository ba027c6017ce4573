/*
 * Hosts the personal meeting password settings screen. It supplies a layout id, which defaults to
 * the password layout, and after creation tints the status bar with the senary background color.
 */
package com.tencent.wemeet.module.settings.activity

import android.os.Bundle
import com.tencent.wemeet.ktextensions.setStatusBarColor
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R.color

class PersonalMeetingPasswordSettingActivity(private val layoutId: Int = R.layout.personal_meeting_password_layout) : BaseActivity() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setStatusBarColor(color.wm_color_background_senary)
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

}
