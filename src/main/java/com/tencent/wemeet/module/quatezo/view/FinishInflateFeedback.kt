/*
 * Sends a fixed action code, with no argument, to the conclusion home view's view model.
 */
package com.tencent.wemeet.module.quatezo.view

import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal suspend fun onFinishInflateFeedback(view: QuateZoConclusionHomeView) {
    view.getViewModel().handle(464751206)
}
