package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.provider.ValueProvider

/**
 * Returns the object captured at construction, the same reference on every call.
 */
class CapturedValueProviderC(private val value: Any) : ValueProvider {
    override fun getValue(): Any {
        return value
    }
}
