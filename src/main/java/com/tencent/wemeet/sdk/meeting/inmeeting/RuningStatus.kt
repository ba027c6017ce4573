/*
 * Enumerates run lifecycle states, from None through Destory.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

enum class RuningStatus {
    None,
    Starting,
    Started,
    Foreground,
    Stopping,
    Stopped,
    Destory
}
