/*
 * Sends another fixed action code to the same view model, also with no argument.
 */
package com.tencent.wemeet.module.quatezo.view

import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal suspend fun onMapUiDataFeedback(view: QuateZoConclusionHomeView) {
    view.getViewModel().handle(32538376)
}
