package app.model

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * Event that asks the invite search list to refresh its invite list; when posted as the final
 * selection it carries the select mode and the chosen members.
 */
class ToInviteUserListEvent(
    val selectMode: Int = 0,
    val memberList: Variant.List = Variant.newList()
)
