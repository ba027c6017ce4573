/*
 * Holds one enabled flag, which is true unless given otherwise.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

class ToggleParams(val enabled: Boolean = true)
