/*
 * Works like OperationFeedbackClickListener but with its own action code: each click launches in
 * the view model scope and sends that code with no argument.
 */
package com.tencent.wemeet.module.quatezo.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

internal class OperationFeedbackSecondaryClickListener(
    private val view: QuateZoConclusionHomeView
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.getViewModelScope().launch {
            view.getViewModel().handle(529016730)
        }
    }
}
