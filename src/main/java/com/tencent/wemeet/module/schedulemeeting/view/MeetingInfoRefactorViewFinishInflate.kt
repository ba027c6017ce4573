/*
 * Suspending extension that sends a fixed action code to the view model of
 * MeetingInfoRefactorView.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal suspend fun MeetingInfoRefactorView.handleFinishInflate() {
    viewModel.handle(756539133)
}
