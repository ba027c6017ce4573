// Stand-in for the Kotlin Android Extensions synthetic properties of member_in_meeting_view (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.member_in_meeting_view.view

import android.view.View
import android.widget.FrameLayout
import com.tencent.wemeet.app.R
import com.tencent.wemeet.module.member.view.MeetingHostControlView
import com.tencent.wemeet.module.member.view.MeetingMemberControlView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.InMeetingUserListView

val View.userListView: InMeetingUserListView get() = findViewById(R.id.userListView)
val View.controlButtonsFrame: FrameLayout get() = findViewById(R.id.controlButtonsFrame)
val View.hostControlBtnContainer: MeetingHostControlView get() = findViewById(R.id.hostControlBtnContainer)
val View.memberControlBtnContainer: MeetingMemberControlView get() = findViewById(R.id.memberControlBtnContainer)
