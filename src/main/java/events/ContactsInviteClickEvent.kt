package events

/**
 * The contacts-invite icon of the member list's search row was tapped (HeaderSearchHolder posts
 * it, UserListMeetingFragment opens the contacts invite on it).
 */
class ContactsInviteClickEvent
