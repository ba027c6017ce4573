package event

/** A member count of the list changed; type 0 is the in-meeting count. */
class UserCountChangeEvent(val type: Int, val count: Int)
