/*
 * Wraps an event Variant, taking its id from the map's "id" entry.
 */
package com.tencent.wemeet.nxui

import com.tencent.wemeet.sdk.appcommon.Variant

class NXEvent(
    val id: Long,
    private val raw: Variant
) {
    companion object {
        fun fromVariant(event: Variant): NXEvent = NXEvent(
            event.asMap().getInteger("id"),
            event
        )
    }
}
