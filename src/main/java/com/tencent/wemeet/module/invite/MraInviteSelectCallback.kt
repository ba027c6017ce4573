/*
 * Passes an id picked in the select view to the info view's sendAction, paired with the index
 * fixed at construction.
 */
package com.tencent.wemeet.module.invite

import com.tencent.wemeet.module.invite.view.InviteMraInfoView
import com.tencent.wemeet.module.invite.view.InviteMraSelectView

internal class MraInviteSelectCallback(
    private val infoView: InviteMraInfoView,
    private val index: Int,
) : InviteMraSelectView.Callback {
    override fun onItemSelected(invitedId: Long) {
        infoView.sendAction(index, invitedId)
    }
}
