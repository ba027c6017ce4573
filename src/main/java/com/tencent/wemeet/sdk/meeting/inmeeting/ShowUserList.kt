/*
 * Request to show the user list for the waiting room or invite case, with an optional host bundle.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

data class ShowUserList(
    val isWaitingRoom: Boolean,
    val isInvite: Boolean,
    // for Host Params
    var params: Bundle? = null
)
