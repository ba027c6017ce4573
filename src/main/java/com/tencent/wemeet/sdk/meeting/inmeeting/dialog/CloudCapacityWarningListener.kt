package com.tencent.wemeet.sdk.meeting.inmeeting.dialog

/**
 * The two choices of [CloudCapacityWarningDialog]: buy more cloud space, or record anyway.
 */
interface CloudCapacityWarningListener {
    fun onGoToBuy()

    fun onConfirmRecord()
}
