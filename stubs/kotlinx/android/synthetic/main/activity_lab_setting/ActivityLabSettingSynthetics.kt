// Stand-in for the Kotlin Android Extensions synthetic properties of activity_lab_setting (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_lab_setting

import android.app.Activity
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.base.widget.HeaderView

val Activity.headerView: HeaderView get() = findViewById(R.id.headerView)
