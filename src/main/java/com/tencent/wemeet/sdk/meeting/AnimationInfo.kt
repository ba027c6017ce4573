/*
 * Immutable integer start and parent coordinates plus a radius, all defaulting to zero.
 */
package com.tencent.wemeet.sdk.meeting

data class AnimationInfo(
    val startX: Int = 0,
    val startY: Int = 0,
    val parentX: Int = 0,
    val parentY: Int = 0,
    val radius: Int = 0
)
