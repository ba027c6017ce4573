package com.tencent.wemeet.sdk.util.log

import androidx.annotation.Keep

/**
 * Kept from shrinking because it is used by name; DEFAULT has an empty name and is the tag for
 * every SDK-internal log call.
 */
@Keep
data class LogTag(val name: String) {
    @Keep
    companion object {
        @Keep
        val DEFAULT = LogTag("")
    }
}
