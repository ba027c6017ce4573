/*
 * Supplies the calendar setting guide layout through getLayoutId. On every pause it calls
 * transitionWithVersionCheck with TransitionType.CLOSE and zero for both remaining arguments.
 */
package com.tencent.wemeet.module.settings.activity

import com.tencent.wemeet.ktextensions.TransitionType
import com.tencent.wemeet.ktextensions.transitionWithVersionCheck
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.BaseActivity

class CalendarSettingGuideActivity(private val layoutId: Int = R.layout.calendar_setting_guide_activity) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPause() {
        super.onPause()
        transitionWithVersionCheck(TransitionType.CLOSE, 0, 0)
    }
}
