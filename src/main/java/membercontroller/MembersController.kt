package membercontroller

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What the in-meeting member list (UserListMemberView, a ControllerHost) hands its rows: the
 * fragment that hosts the list implements it.
 */
interface MembersController {
    fun onItemBind(userIndex: Variant)

    fun onItemPositioned(userIndex: Variant, layoutPosition: Int)

    fun onItemRemoved(userIndex: Variant)

    fun onItemUpdated(userIndex: Variant)

    /** Opens the webinar permissions panel. */
    fun onRefresh()

    fun onUserIndexChanged(userIndex: Variant.Map)
}
