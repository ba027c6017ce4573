/*
 * Suspends while a new DismissEvent is emitted on the shared any-event flow.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import eventflow.DismissEvent
import eventflow.EventFlowProvider

internal suspend fun emitDismissEvent() {
    EventFlowProvider.getAnyEventFlow().emit(DismissEvent())
}
