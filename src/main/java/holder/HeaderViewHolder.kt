package holder

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/**
 * The section header of the raised-hands list: shows the section_name of its row; the header has
 * no loading state, so its spinner stays hidden.
 */
class HeaderViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
    override fun onBind(position: Int, item: Any?) {
        val data = item as? Variant.Map
        itemView.findViewById<TextView>(R.id.handupHeaderTitle)?.text =
            if (data != null && data.has("section_name")) data.getString("section_name") else ""
        itemView.findViewById<ProgressBar>(R.id.loadMoreLoading)?.visibility = View.GONE
    }
}
