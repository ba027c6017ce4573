package events

/**
 * Opens the member list's sub-search over the given sections (UserListMeetingFragment slides the
 * sub-search panel in on it).
 */
class GotoSubSearchEvent(val inMeeting: Boolean, val inWaitingRoom: Boolean, val inInviteList: Boolean)
