/*
 * Returns the object passed at construction, unchanged, on every read of value.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.provider.ValueProvider

class CapturedValueProviderC(private val captured: Any) : ValueProvider<Any> {
    override val value: Any get() {
        return captured
    }
}
