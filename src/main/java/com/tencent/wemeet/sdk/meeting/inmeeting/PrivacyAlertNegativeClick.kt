/*
 * Negative-button handler for the privacy alert: it ignores the dialog and button index and sends
 * action 44 to the view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.DialogInterface

import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class PrivacyAlertNegativeClick(private val view: InMeetingView) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        view.viewModel.handle(44)
    }
}
