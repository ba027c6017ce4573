// Stand-in for the Kotlin Android Extensions synthetic properties of activity_user_setting_virtual_background (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_user_setting_virtual_background

import android.app.Activity
import android.view.View
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.meeting.inmeeting.VbgPicSettingView
import com.tencent.wemeet.sdk.meeting.inmeeting.view.CustomHorizontalScrollView
import com.tencent.xcast.GLSingleVideoView

val Activity.UserSelectPannelDel: View get() = findViewById(R.id.UserSelectPannelDel)
val Activity.UserSelectPannelDone: View get() = findViewById(R.id.UserSelectPannelDone)
internal val Activity.activityUserFaceBeauty: VbgPicSettingView get() = findViewById(R.id.activityUserFaceBeauty)
val Activity.gl_user_vbg_setting_video_view: GLSingleVideoView get() = findViewById(R.id.gl_user_vbg_setting_video_view)
val Activity.scroll_grid: CustomHorizontalScrollView get() = findViewById(R.id.scroll_grid)
