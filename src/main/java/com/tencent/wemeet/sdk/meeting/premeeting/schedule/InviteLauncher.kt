package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context

/**
 * Opens the invitee screens; InviteUserActivity's companion implements it and the app hands it to
 * ModuleBase.inviteUserController.
 */
interface InviteLauncher {
    fun startEdit(ctx: Context, userType: Int, items: InviteItems)

    fun startSearch(ctx: Context, userType: Int, items: InviteItems, searchScope: Int)

    fun startWeWorkWithKey(
        ctx: Context,
        invitePage: Int,
        userType: Int,
        items: InviteItems,
        key: String,
        userId: String,
        meetingId: Long
    )

    fun startWeWorkPreview(ctx: Context, userType: Int, items: InviteItems, meetingId: Long)
}
