// Stand-in for the Kotlin Android Extensions synthetic properties of activity_setting_in_meeting (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_setting_in_meeting

import android.app.Activity
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LabSettingRecyclerView

val Activity.headerView: HeaderView get() = findViewById(R.id.headerView)
val Activity.allSetting: LabSettingRecyclerView get() = findViewById(R.id.allSetting)
