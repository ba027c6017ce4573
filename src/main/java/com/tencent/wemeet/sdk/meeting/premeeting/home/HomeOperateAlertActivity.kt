/*
 * Translucent activity built on BaseActivity that shows a layout given by its constructor. It does
 * not set the status bar color and does not auto-exit picture-in-picture. Its initView and
 * onDestroy only delegate to the base class.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class HomeOperateAlertActivity(private val layoutId: Int = R.layout.activity_home_opreate_alert) :BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }


    override fun initView() {
        super.initView()
    }


    override fun isTranslucent(): Boolean {
        return true
    }

    override fun shouldAutoExitPip(): Boolean = false

    override fun shouldSetStatusBarColor(): Boolean = false

    override fun onDestroy() {
        super.onDestroy()
    }
}
