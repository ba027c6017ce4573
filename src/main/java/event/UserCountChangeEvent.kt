package event

/** A member count of the list changed; type 0 is the in-meeting count (the member list fragment's event). */
typealias UserCountChangeEvent = events.UserListMemberUpdateEvent
