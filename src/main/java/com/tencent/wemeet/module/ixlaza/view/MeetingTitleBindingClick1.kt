/*
 * Click handler for a HistoryMeetingInfoView that ignores the clicked View and synchronously
 * passes one fixed integer to viewModel.handle.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class MeetingTitleBindingClick1(private val view: HistoryMeetingInfoView) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        view.viewModel.handle(185766)
    }
}
