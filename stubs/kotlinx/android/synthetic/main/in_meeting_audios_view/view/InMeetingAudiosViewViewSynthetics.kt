// Stand-in for the Kotlin Android Extensions synthetic properties of in_meeting_audios_view (the plugin is not available for Kotlin 2.x): findViewById by id.
package kotlinx.android.synthetic.main.in_meeting_audios_view.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.app.R
import com.tencent.wemeet.sdk.base.widget.PageIndicatorView

val View.rvAudioMembers: RecyclerView get() = findViewById(R.id.rvAudioMembers)
val View.pageIndicator: PageIndicatorView get() = findViewById(R.id.pageIndicator)
