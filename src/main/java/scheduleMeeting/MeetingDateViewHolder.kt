/*
 * Binds one row of a date list: date, weekday, time and state text come from a Variant.Map,
 * colours follow the highlight flag, and column offsets follow the layout width. The
 * DateItemCallback supplies another item to decide the divider indent and receives payload
 * updates, which this holder forwards instead of redrawing.
 */
package scheduleMeeting

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.R as UtilR

/*
* 定期会议列表或新建定期会议时选时间列表ViewHolder
* */

class MeetingDateViewHolder(private val context: Context?, itemView: View, private var callBack: DateItemCallback, private var wideLayout: Boolean) :
    BindableViewHolder<Any>(itemView) {
    private val dateView = itemView.findViewById<TextView>(R.id.tvDate)
    private val weekView = itemView.findViewById<TextView>(R.id.tvWeek)
    private val timeView = itemView.findViewById<TextView>(R.id.tvTime)
    private val stateView = itemView.findViewById<TextView>(R.id.tvState)
    private val moreIcon = itemView.findViewById<ImageView>(R.id.ivMore)
    private val lineView = itemView.findViewById<View>(R.id.ivLine)

    override fun onBind(key: Int, item: Any) {
        bindItem(key, item as Variant.Map)
    }

    override fun onItemChanged(key: Int, payload: Any) {
        // Payload changes are not drawn here; the callback decides how to apply them.
        dispatchItemUpdate(key, payload as Variant.Map)
    }

    protected open fun bindItem(key: Int, item: Variant.Map) {
        // Text colours are set only when there is a context; with a null context a recycled row
        // keeps the colours from its last bind.
        if (context != null) {
            // Highlighted rows hide the more icon and use one colour for all three texts; other
            // rows show the icon, with primary for the date and tertiary for weekday and time.
            if (item.getBoolean("is_highlighted")) { // 列表选中
                moreIcon.visibility = View.GONE
                dateView.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_septenary))
                weekView.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_septenary))
                timeView.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_septenary))
            } else {
                moreIcon.visibility = View.VISIBLE
                dateView.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
                weekView.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_tertiary))
                timeView.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_tertiary))
            }
        }
        dateView.setText(item.getString("date_text"))
        weekView.setText(item.getString("week_date_text"))
        timeView.setText(item.getString("time_text"))
        // The colour arrives without a leading hash, so "FF0000" becomes "#FF0000"; an empty value
        // leaves the previous colour in place.
        if (!TextUtils.isEmpty(item.getString("state_text_color"))) {
            val stateTextColor = "#" + item.getString("state_text_color")
            stateView.setTextColor(stateTextColor.toColorOrDefault())
        }
        stateView.setText(item.getString("state_text"))
        // Margins are set on every bind, so a recycled row never keeps the other mode's column
        // offsets.
        if (wideLayout) {
            (weekView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(115f)
            (timeView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(178f)
            (stateView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(307f)
        } else {
            (weekView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(80f)
            (timeView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(150f)
            (stateView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(279f)
        }

        // 标题不同时分割线通栏显示，否则缩进
        val preItem = callBack.getItem(key)
        // A title that differs from the title of the item returned by getItem(key) gives a 0 dp
        // divider margin; a null result or an equal title gives 16 dp.
        if (preItem != null && !item.getString("title").equals(preItem.getString("title"))) {
            (lineView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(0f)
        } else {
            (lineView.layoutParams as RelativeLayout.LayoutParams).leftMargin = DensityUtil.dpToPx(16f)
        }
    }

    open fun dispatchItemUpdate(key: Int, item: Variant.Map) {
        callBack.onItemUpdated(key, item)
    }

    companion object

    /**
     * The holder calls getItem while binding and onItemUpdated for payload changes; a null return
     * from getItem gives the indented divider.
     */
    interface DateItemCallback {
        fun onItemUpdated(
            position: Int,
            item: Variant.Map
        )

        fun getItem(position: Int): Variant.Map?
    }
}
