/*
 * On the first click while the shared flag is false, sends event 29 and then event 28 with params
 * to the view model, starts screen capture and sets the flag, so repeat clicks do nothing.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet
import kotlin.jvm.internal.Ref

@WemeetModule(name = "app")
internal class HangupConfirmClickListener(
    val called: Ref.BooleanRef,
    val supplier: ViewModelSupplier,
    val params: Variant.Map,
    val view: InMeetingToolbarView,
    private val extra: Variant.Map,
) : ActionSheet.ActionSheetButtonListener {
    override fun onClick(view: View, position: Int, item: ActionSheet.ActionSheetItem) {
        if (!called.element) {
            supplier.getViewModelOrNull()?.handle(29)
            supplier.getViewModelOrNull()?.handle(28, params)
            // this.view is the toolbar passed to the constructor, not the clicked view received by
            // onClick.
            this.view.startScreenCapture()
            called.element = true
        }
    }
}
