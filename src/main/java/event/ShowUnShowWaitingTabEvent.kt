package event

/** Whether the member list shows its waiting-room tab (UserListMemberView posts it, sticky). */
class ShowUnShowWaitingTabEvent(val show: Boolean)
