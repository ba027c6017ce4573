// Stand-in for the Kotlin Android Extensions synthetic properties of home_meeting_list_layout (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.home_meeting_list_layout.view

import android.view.View
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.meeting.premeeting.home.view.MeetingRecyclerView

val View.rvMeetingList: MeetingRecyclerView get() = findViewById(R.id.rvMeetingList)
