package com.tencent.wemeet.module.dorneno.view

import com.tencent.wemeet.sdk.appcommon.define.resource.idl.watch_live_video.WRViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

/**
 * The retry button of the live page: after a failed play, asks the video view model to pull the
 * stream again.
 */
fun LivePlayerVideoView.play() {
    viewModel?.handle(WRViewModel.Action_WatchLiveVideo_kRetryPlay)
}
