/*
 * Click listener that ignores its View argument and sends one fixed, argument-free action code to
 * the owner view's model.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class ViewHolderCloudRecordOnBindClick4(private val owner: HistoryMeetingInfoView) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.getViewModel().handle(891634)
    }
}
