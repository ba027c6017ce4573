/*
 * Emits a BottomSheetParams event on EventFlowHolder.events, pairing the meetingDialogContainer id
 * and the activity with the router request's bundle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.router.RouterFragmentRequest

internal suspend fun showAskMelvitro(routerFragmentParams: RouterFragmentRequest, activity: InMeetingActivity) {
    val params = routerFragmentParams.bundle
    EventFlowHolder.events.emit(BottomSheetParams(R.id.meetingDialogContainer, activity, params))
}
