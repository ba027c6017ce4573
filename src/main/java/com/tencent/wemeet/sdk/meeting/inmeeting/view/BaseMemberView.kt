package com.tencent.wemeet.sdk.meeting.inmeeting.view

/** The member menu screens' name for their base view, [MemberMenuDialogView]. */
typealias BaseMemberView = MemberMenuDialogView
