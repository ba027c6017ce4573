package com.tencent.wemeet.sdk.meeting.inmeeting.view

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheet

@WemeetModule("app")
internal object EmptyDismissListener : () -> Unit {
    /**
     * An object without state, so one instance is shared by every sheet.
     */
    fun onDismiss() {
        // Nothing to do when the sheet is dismissed
    }

    override fun invoke() = onDismiss()
}
