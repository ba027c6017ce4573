package event

/**
 * The host control panel of the member list was shown or hidden (UserListMemberView posts it,
 * sticky). visibility is View.VISIBLE or View.GONE.
 */
class HostControlVisibilityEvent(val visibility: Int)
