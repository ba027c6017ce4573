package com.tencent.wemeet.module.valvaza.view

import com.tencent.wemeet.module.meetingdashboard.view.ValvaZaView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.ViewUtils

//会议信息失败
internal fun ValvaZaView.onMeetingInfoFailed(){
    // The spinner is shown and the failure and retry texts are hidden before the view model is
    // asked to retry.
    ViewUtils.setVisible(binding.valvaZaIndicatorProgressPb, true)
    ViewUtils.setVisible(binding.valvaZaIndicatorProgressTv, true)
    ViewUtils.setVisible(binding.valvaZaIndicatorFailedTv, false)
    ViewUtils.setVisible(binding.valvaZaIndicatorRetryTv, false)
    viewModel.handle(130357)
}
