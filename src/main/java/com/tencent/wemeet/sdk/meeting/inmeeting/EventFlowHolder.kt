package com.tencent.wemeet.sdk.meeting.inmeeting

import kotlinx.coroutines.flow.MutableSharedFlow

object EventFlowHolder {
    /**
     * Process-wide shared flow of bottom sheet requests; with no replay, events emitted before a
     * collector subscribes are not seen.
     */
    val events = MutableSharedFlow<BottomSheetParams>()
}
