/*
 * Hands a tips data map unchanged to the schedule view's view model as a single request.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

fun handleTipsData(view: ScheduleRefactorView, tipsData: Variant.Map) {
    view.viewModel.handle(
        485124800,
        tipsData
    )
}
