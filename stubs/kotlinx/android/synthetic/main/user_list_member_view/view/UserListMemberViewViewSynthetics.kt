// Stand-in for the Kotlin Android Extensions synthetic properties of user_list_member_view (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.user_list_member_view.view

import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.app.R
import com.tencent.wemeet.module.member.view.WaitingRoomTabView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingSearchResultView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchInputView

val View.titlelayout: View get() = findViewById(R.id.titlelayout)
val View.userSearchBar: SearchInputView get() = findViewById(R.id.userSearchBar)
val View.searchresult: InMeetingSearchResultView get() = findViewById(R.id.searchresult)
val View.userListContainer: FrameLayout get() = findViewById(R.id.userListContainer)
val View.inMeetingTab: View get() = findViewById(R.id.inMeetingTab)
val View.waitingRoomTab: WaitingRoomTabView get() = findViewById(R.id.waitingRoomTab)
