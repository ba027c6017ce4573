package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

/**
 * Suspends until the view model handles the command.
 */
internal suspend fun onPIPModeChangedView(view: InMeetingView) {
    // Forward the picture-in-picture change to the view model as command 55
    view.viewModel.handle(55)
}
