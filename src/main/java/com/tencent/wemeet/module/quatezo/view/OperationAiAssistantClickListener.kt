/*
 * On each click, launches a coroutine in the view's view model scope that hands the view model a
 * fixed action code with the item's itemType, read when the coroutine runs, as an int Variant.
 */
package com.tencent.wemeet.module.quatezo.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

internal class OperationAiAssistantClickListener(
    private val view: QuateZoConclusionHomeView,
    private val item: QuateZoConclusionHomeView.OperationItem
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.getViewModelScope().launch {
            view.getViewModel().handle(90064271, Variant.ofInt(item.itemType))
        }
    }
}
