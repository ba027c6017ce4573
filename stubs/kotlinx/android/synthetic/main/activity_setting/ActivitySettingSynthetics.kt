// Stand-in for the Kotlin Android Extensions synthetic properties of activity_setting (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.LabSettingRecyclerView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.UserListSettingRecyclerView

val Activity.headerView: HeaderView get() = findViewById(R.id.headerView)
val Activity.ulsrNormalSetting: UserListSettingRecyclerView get() = findViewById(R.id.ulsrNormalSetting)
val Activity.lsBetaSetting: LabSettingRecyclerView get() = findViewById(R.id.lsBetaSetting)
val Activity.srSetting: RecyclerView get() = findViewById(R.id.srSetting)
