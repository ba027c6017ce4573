package app.model

/**
 * Event that asks the invite search list to refresh its invite list. It carries no data.
 */
class ToInviteUserListEvent
