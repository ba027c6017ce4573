package event

/** The member list's header text changed (UserListMemberView posts it). */
class HeaderTextEvent(val text: String)
