package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * Posted once entering immersive mode has finished; the start is the sticky [ToggleParams].
 */
class ImmersiveEnterEndEvent
