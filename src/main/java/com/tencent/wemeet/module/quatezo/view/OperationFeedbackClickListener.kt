/*
 * On each click, launches a coroutine in the view's view model scope that sends a fixed action
 * code with no argument; the clicked View is ignored.
 */
package com.tencent.wemeet.module.quatezo.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

internal class OperationFeedbackClickListener(
    private val view: QuateZoConclusionHomeView
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.getViewModelScope().launch {
            view.getViewModel().handle(927263946)
        }
    }
}
