package com.tencent.wemeet.sdk.event

/** Posted on the event bus when the meeting screen enters (true) or leaves (false) immersive mode. */
class ImmersiveModeEvent(private val immersive: Boolean) {
    fun immersive(): Boolean = immersive

    fun isImmersive(): Boolean = immersive

    override fun toString(): String = "ImmersiveModeEvent(immersive=$immersive)"
}
