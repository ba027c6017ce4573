/*
 * Lab settings activity that uses the layout given to its constructor and, in initView, sets the
 * header title and back arrow.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.BaseActivity
import kotlinx.android.synthetic.main.activity_lab_setting.*

@WemeetModule(name = "app")
class LabSettingActivity(private val layoutRes: Int = R.layout.activity_lab_setting) :
    BaseActivity() {

    protected override fun getLayoutId(): Int {
        return layoutRes
    }

    override fun initView() {
        headerView.setMiddleText(R.string.meeting_lab_setting_title)
        headerView.setLeftImage(R.drawable.back_normal)
        // The back arrow calls finish() directly, closing this activity.
        headerView.setLeftClickListener {
            finish()
        }
    }
}
