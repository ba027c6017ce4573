/*
 * Puts the indicator area back into its loading state: progress bar and text are shown, failure
 * and retry texts are hidden, and the view model is then notified without a payload.
 */
package com.tencent.wemeet.module.valvaza.view

import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.ViewUtils

//会议信息失败
internal fun ValvaZaView.onMeetingInfoFailed(){
    ViewUtils.setVisible(binding.indicatorProgressBar, true)
    ViewUtils.setVisible(binding.indicatorProgressText, true)
    ViewUtils.setVisible(binding.indicatorFailedText, false)
    ViewUtils.setVisible(binding.indicatorRetryText, false)
    viewModel.handle(130357)
}
