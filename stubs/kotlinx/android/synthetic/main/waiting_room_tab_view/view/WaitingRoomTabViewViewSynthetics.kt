// Stand-in for the Kotlin Android Extensions synthetic properties of waiting_room_tab_view (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.waiting_room_tab_view.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.app.R

val View.waitingRoomMembersRV: RecyclerView get() = findViewById(R.id.waitingRoomMembersRV)
