package events

import android.os.Bundle

/** The member list closed; carries the params saved for it (UserListMeetingFragment posts it). */
class UserListDestroyEvent(val params: Bundle)
