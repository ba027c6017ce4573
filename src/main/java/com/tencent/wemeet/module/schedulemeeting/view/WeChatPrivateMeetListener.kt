/*
 * Puts the screen header into a finished state once the WeChat private meeting share is ready. The
 * schedule steps indicator is hidden and the left side shows a back icon. The right side becomes
 * an enabled Done button that finishes the hosting activity.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.view.hide
import schedule.binding.ScheduleRefactorBinding

class WeChatPrivateMeetListener(
    private val binding: ScheduleRefactorBinding,
    private val view: ScheduleRefactorView
) :
    WeChatPrivateMeetView.WeChatShareCallback {

    override fun onShareReady() {
        binding.apply {
            scheduleStepsView.hide()
            scheduleActivityWeMeetHeaderView.apply {
                setLeftImage(R.drawable.back_normal, R.string.abt_common_back, false)
                setRightText(BaseR.string.done)
                setRightEnable(true)
                setRightClickListener { view.activity.finish() }
            }
        }
    }
}
