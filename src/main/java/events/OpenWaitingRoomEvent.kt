package events

/**
 * Whether the member list's search results need the "waiting room" and "invited" section titles
 * (UserListMeetingFragment keeps it for its result view).
 */
class OpenWaitingRoomEvent(val needSectionHeader: Boolean)
