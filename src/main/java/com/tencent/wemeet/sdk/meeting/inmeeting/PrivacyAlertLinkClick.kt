/*
 * Reports a tap on a privacy link to the view model as action 45, passing along the map's
 * click_url string.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel

internal class PrivacyAlertLinkClick(private val view: InMeetingView, private val params: Variant.Map) : () -> Unit {
    override fun invoke() {
        view.viewModel.handle(45, Variant.ofMap("click_url" to params.getString("click_url")))
    }
}
