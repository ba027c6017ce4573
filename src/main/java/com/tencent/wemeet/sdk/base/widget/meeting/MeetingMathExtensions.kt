package com.tencent.wemeet.sdk.base.widget.meeting

/**
 * Receiver form of [roundToInt]: dp to px, as `240f.roundToInt()` is written by the callers.
 */
fun Float.roundToInt(): Int = roundToInt(this)
