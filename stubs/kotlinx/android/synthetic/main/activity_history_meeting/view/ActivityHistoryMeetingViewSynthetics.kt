// Stand-in for the Kotlin Android Extensions synthetic properties of activity_history_meeting (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_history_meeting.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.base.widget.ResetableEditText
import com.tencent.wemeet.sdk.meeting.historymeeting.view.HistoryMeetingListView
import com.tencent.wemeet.sdk.meeting.historymeeting.view.HistoryMeetingSearchView

/**
 * Every property declares a non-null type, so reading one whose view the layout lacks throws
 * NullPointerException at once; the plugin's platform-typed properties return null instead.
 */
val View.historyMeetingHeaderView: HeaderView get() = findViewById(R.id.historyMeetingHeaderView)
val View.layoutHistoryMeetingSearch: HistoryMeetingSearchView get() = findViewById(R.id.layoutHistoryMeetingSearch)
val View.etHistoryMeetingSearch: ResetableEditText get() = findViewById(R.id.etHistoryMeetingSearch)
val View.tvHistoryMeetingSearchCancel: TextView get() = findViewById(R.id.tvHistoryMeetingSearchCancel)
val View.historyMeetingListView: HistoryMeetingListView get() = findViewById(R.id.historyMeetingListView)
val View.rvHistoryMeetingList: RecyclerView get() = findViewById(R.id.rvHistoryMeetingList)
val View.historyMeetingMantle: View get() = findViewById(R.id.historyMeetingMantle)
val View.layoutSearchLoading: View get() = findViewById(R.id.layoutSearchLoading)
val View.tvHistoryMeetingSearchEmpty: TextView get() = findViewById(R.id.tvHistoryMeetingSearchEmpty)
val View.layoutHistoryMeetingEmptyPicTip: View get() = findViewById(R.id.layoutHistoryMeetingEmptyPicTip)
val View.tvHistoryMeetingEmptyPicTip: TextView get() = findViewById(R.id.tvHistoryMeetingEmptyPicTip)
val View.btHistoryMeetingEmptyPicTip: TextView get() = findViewById(R.id.btHistoryMeetingEmptyPicTip)
val View.bottom_content: View get() = findViewById(R.id.bottom_content)
val View.historyMeetingClearAll: TextView get() = findViewById(R.id.historyMeetingClearAll)
val View.historyMeetingDelete: TextView get() = findViewById(R.id.historyMeetingDelete)
