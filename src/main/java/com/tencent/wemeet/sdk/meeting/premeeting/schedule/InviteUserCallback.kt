package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What the invitee list views ask of the invite page that holds them.
 */
interface InviteUserCallback {
    fun getUserType(): Int

    fun openSearch()

    fun goBack()

    fun getInvitedItems(): List<Variant.Map>?

    fun submitInvitees(list: List<Variant.Map>)
}
