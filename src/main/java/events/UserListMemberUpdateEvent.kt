package events

/** A member count of the list changed; type 0 is the in-meeting count. */
class UserListMemberUpdateEvent(val type: Int, private val count: Int) {
    fun count(): Int = count
}
