package com.tencent.wemeet.sdk

/**
 * Whether the web process schedules its log set-up as an ordinary launch task instead of running
 * it before any task is queued. This build has no such switch on, so logging is ready first.
 */
fun BuildFlags.isEnabled(): Boolean = false
