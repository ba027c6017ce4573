// Stand-in for the Kotlin Android Extensions synthetic properties of activity_inmeeting_handsup_list (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.activity_inmeeting_handsup_list.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.base.widget.HeaderView

val View.headerView: HeaderView get() = findViewById(R.id.headerView)
val View.btnRejectAll: TextView get() = findViewById(R.id.btnRejectAll)
val View.handsupList: RecyclerView get() = findViewById(R.id.handsupList)
val View.listPlaceholder: TextView get() = findViewById(R.id.listPlaceholder)
