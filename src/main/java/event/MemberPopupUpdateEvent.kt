package event

/** The member list's popup menu content changed (UserListMemberView posts it). */
class MemberPopupUpdateEvent
