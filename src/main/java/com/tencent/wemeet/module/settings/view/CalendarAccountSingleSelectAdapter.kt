/*
 * Shows calendar accounts in a RecyclerView, each row with its name and an icon shown only while
 * the account is enabled. Each bound row stores its position in its view tag. A click reads that
 * tag back, passes the account to the caller's callback, and then rewrites every account's enabled
 * flag so only the clicked one is set.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import settings.binding.CalendarAccountItemBinding
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarAccount
import java.util.Objects

class CalendarAccountSingleSelectAdapter(
    private var list: ArrayList<CalendarAccount>,
    private var context: Context,
    private val onItemClick: (CalendarAccount) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.settings_item_calendar_acount, parent, false)
        // The listener is attached once per created view, so it finds its row through the tag set
        // at bind time rather than a captured position.
        view.setOnClickListener {
            onItemClicked(it)
        }
        return CalendarAccountSingleSelectViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val binding = CalendarAccountItemBinding.bind(viewHolder.itemView)
        binding.calendarAccountName.text = item.accountName
        if (item.enabled) {
            binding.calendarIcon.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so a hidden icon takes no space.
            binding.calendarIcon.visibility = View.GONE
        }
        viewHolder.itemView.tag = position // record the position in the view
    }

    class CalendarAccountSingleSelectViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return list.size
    }

    private fun onItemClicked(view: View) {
        val p: Any? = view.tag
        // A missing or out-of-range tag is ignored; for example, a tag of 3 with two accounts does
        // nothing.
        if (p is Int && p >= 0 && p < list.size) {
            // The callback sees the account before the flags below are rewritten.
            onItemClick(list[p])
            run {
                var index = 0
                val len = list.size
                while (index < len) {
                    // The clicked row becomes selected, and every other row is cleared.
                    list[index].enabled = if (Objects.nonNull(p) && index == p) true else false
                    ++index
                }
            }
        }
    }
}
