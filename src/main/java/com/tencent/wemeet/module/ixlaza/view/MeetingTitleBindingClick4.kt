/*
 * Click handler for a HistoryMeetingInfoView that ignores the clicked View and passes one fixed
 * integer to its viewModel handle.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class MeetingTitleBindingClick4(private val view: HistoryMeetingInfoView) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        view.viewModel.handle(1093928)
    }
}
