/*
 * Process-wide shared flows for bottom sheet results and requests, with no replay configured.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import kotlinx.coroutines.flow.MutableSharedFlow

object InMeetingEventBus {
    val resultFlow = MutableSharedFlow<BundleHolder>()

    val actionFlow = MutableSharedFlow<BottomSheetRequest>()

}
