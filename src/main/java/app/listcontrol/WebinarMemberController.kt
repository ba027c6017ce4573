package app.listcontrol

import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * What the webinar member rows ask of the list that hosts them (WebinarUserListFragment): each call
 * opens the user menu that fits the row, or hands on a result for the open menu.
 */
interface WebinarMemberController {
    /** A search result row was clicked: the attendee search menu, with no list position. */
    fun onItemBind(userIndex: Variant)

    /** A panelist row was clicked: the panelist menu, placed relative to [position]. */
    fun onItemPositioned(userIndex: Variant, position: Int)

    /** An attendee row was clicked: the attendee menu, with no list position. */
    fun onItemRemoved(userIndex: Variant)

    /** The self attendee row was clicked: the self attendee menu. */
    fun onItemUpdated(userIndex: Variant)

    /** A virtual child row was clicked: the virtual member menu for that user's info. */
    fun onUserIndexRemoved(userIndex: Variant.Map)

    /** The organisation info of a profile came back: the panelist menu shows it. */
    fun onUserIndexChanged(map: Variant.Map)

    /** The member panel asks to be closed. */
    fun onRefresh()
}
