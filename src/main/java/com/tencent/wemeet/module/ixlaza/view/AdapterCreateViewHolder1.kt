/*
 * No-argument callback that, when invoked, sends one fixed action code with no payload to the
 * owner view's model.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class AdapterCreateViewHolder1(private val owner: HistoryMeetingInfoView) : () -> Unit {
    override fun invoke() {
        owner.getViewModel().handle(372531)
    }
}
