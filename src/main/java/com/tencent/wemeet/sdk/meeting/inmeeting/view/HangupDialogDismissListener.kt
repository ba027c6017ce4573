/*
 * Dismiss callback that sends event 29 to the view model unless a confirm click has already set
 * the shared flag.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import kotlin.jvm.internal.Ref

@WemeetModule(name = "app")
internal class HangupDialogDismissListener(
    val called: Ref.BooleanRef,
    val supplier: ViewModelSupplier,
) : () -> Unit {
    override fun invoke() = onDismiss()

    fun onDismiss() {
        if (!called.element) {
            supplier.getViewModelOrNull()?.handle(29)
        }
        // Cleared on every dismiss, so the next confirm click is handled again.
        called.element = false
    }
}
