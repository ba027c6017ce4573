/*
 * Wraps one captured value, null allowed, and returns it on every read.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.provider.ValueProvider

class ValueProviderSecond(private val captured: Any?) : ValueProvider<Any?> {
    override val value get() = captured
}
