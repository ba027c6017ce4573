// Stand-in for the Kotlin Android Extensions synthetic properties of wm_view_switch (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.wm_view_switch.view

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.tencent.wemeet.app.R

val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.cb_btn: CheckBox get() = findViewById(R.id.cb_btn)
val View.topDivider: View get() = findViewById(R.id.topDivider)
val View.bottomDivider: View get() = findViewById(R.id.bottomDivider)
