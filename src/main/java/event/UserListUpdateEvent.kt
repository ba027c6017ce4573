package event

/** The member list's rows were updated (UserListMemberView posts it, sticky). */
class UserListUpdateEvent(val updateAll: Boolean, val hasInMeetingData: Boolean, val hasWaitingData: Boolean)
