package memberselect

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.SearchListView

/**
 * Section title row of the member-select search list: the section title, and the "show more"
 * label while the section has more rows than it shows. The flags tell which section it heads
 * (in meeting, waiting room, invite list).
 */
class MemberSelectTitleHolder(
    itemView: View,
    val isInMeeting: Boolean,
    val isInWaiting: Boolean,
    val isInvite: Boolean,
    private val searchCallback: SearchListView.SearchCallback?,
) : BindableViewHolder<Any>(itemView) {

    override fun onBind(position: Int, item: Any) {
        val section = item as Variant.Map
        itemView.findViewById<TextView>(R.id.tvSectionName)?.text = section.getString("section_title")
        val more = itemView.findViewById<TextView>(R.id.tvMoreDesc) ?: return
        // A missing "section_had_more" key counts as false and hides the label.
        val hadMore = section.has("section_had_more") && section.getBoolean("section_had_more")
        more.text = if (hadMore) section.getString("show_more_title") else ""
        more.visibility = if (hadMore) View.VISIBLE else View.GONE
    }
}
