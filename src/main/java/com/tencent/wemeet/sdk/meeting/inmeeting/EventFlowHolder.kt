package com.tencent.wemeet.sdk.meeting.inmeeting

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Process-wide shared flow of untyped events; with no replay, events emitted before a collector
 * subscribes are not seen.
 */
val events = MutableSharedFlow<Any>()
