/*
 * Sends a fixed action to the view model, and skips it entirely when no view model is attached to
 * MeetingInfoRefactorView.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal suspend fun MeetingInfoRefactorView.handleShowAIHostGuideTips() {
    if (isViewModelAttached()) {
        viewModel.handle(214509378)
    }
}
