/*
 * Click listener that checks whether the navigation bar shows in the owner's activity window, logs
 * the result, and sends it to the model as a boolean under a fixed action code.
 */
package com.tencent.wemeet.module.ixlaza.view

import com.tencent.wemeet.module.historicalmeetings.view.HistoryMeetingInfoView
import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

internal class ViewHolderMeetingAiAssistantChatRecordOnBindClick(private val owner: HistoryMeetingInfoView) : (View) -> Unit {
    override fun invoke(it: View) {
        // Checked on each click, so the value reflects the window as it is now, not as it was when
        // the listener was built.
        val isNavBarVisible = NavigationBarUtil.isNavBarVisible(owner.getActivity().window)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "navBarVisible = $isNavBarVisible", null, "HistoryMeetingInfoView.kt", "invoke", 437)
        owner.getViewModel().handle(745039, Variant.ofBoolean(isNavBarVisible))
    }
}
