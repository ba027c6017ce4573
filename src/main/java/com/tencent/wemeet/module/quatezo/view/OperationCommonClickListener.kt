/*
 * Behaves the same as OperationAiAssistantClickListener: each click launches in the view model
 * scope and sends the same action code with the item's itemType as an int Variant.
 */
package com.tencent.wemeet.module.quatezo.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

internal class OperationCommonClickListener(
    private val view: QuateZoConclusionHomeView,
    private val item: QuateZoConclusionHomeView.OperationItem
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.getViewModelScope().launch {
            view.getViewModel().handle(90064271, Variant.ofInt(item.itemType))
        }
    }
}
