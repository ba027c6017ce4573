/*
 * Passes the tips parameters to the view model, then clears pstnTipsAnchorView.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal suspend fun MeetingInfoRefactorView.handlePstnFirstPayGuideShow(tipsParams: Variant.Map) {
    viewModel.handle(531512074, tipsParams)
    // The anchor is cleared only after handle returns.
    this.pstnTipsAnchorView = null
}
