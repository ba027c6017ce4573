package com.tencent.wemeet.sdk.meeting.inmeeting

/**
 * The step PIPController takes before it builds each picture-in-picture action. The platform
 * needs nothing set up for a RemoteAction here, so there is nothing to do.
 */
internal object PipActionSupport {
    fun prepare() {
    }
}
