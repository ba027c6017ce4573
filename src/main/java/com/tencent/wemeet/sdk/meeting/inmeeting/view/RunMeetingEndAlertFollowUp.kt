/*
 * Suspend function whose only action is to send code 72 to the module view's view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal suspend fun runMeetingEndAlertFollowUp(
        moduleView: InMeetingToolbarModuleView
) {
    moduleView.viewModel.handle(72)
}
