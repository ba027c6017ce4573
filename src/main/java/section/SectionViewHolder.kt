package section

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView

/**
 * A section title row of the member search results (in meeting, waiting room, invited): shows the
 * row's "section_title". The flags name the section it heads.
 */
class SectionViewHolder(
    itemView: View,
    val hasInMeeting: Boolean,
    val hasInWaiting: Boolean,
    val hasInvite: Boolean,
    val searchCallback: SearchListView.SearchCallback?
) : BindableViewHolder<Any>(itemView) {

    override fun onBind(position: Int, item: Any) {
        val map = (item as? Variant)?.asMap() ?: item as Variant.Map
        itemView.findViewById<TextView>(R.id.sectionText)?.text =
            if (map.has("section_title")) map.getString("section_title") else ""
    }
}
