/*
 * Lists calendar accounts and shows an icon for the enabled ones. Tapping a row reports the
 * account to onItemClick, flips its enabled flag and rebinds the whole list. Each row view's tag
 * carries its bound position to the click handler.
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

class CalendarAccountAdapter(
    var list: ArrayList<CalendarAccount>,
    private var context: Context,
    private val onItemClick: (CalendarAccount) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.settings_item_calendar_acount, parent, false)
        // There is one listener per created view, and it reads the position from the tag at click
        // time, so a recycled view reports its current row.
        view.setOnClickListener {
            onItemClicked(it)
        }
        return CalendarAccountViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        val binding = CalendarAccountItemBinding.bind(viewHolder.itemView)
        binding.calendarAccountName.text = item.accountName
        if (item.enabled) {
            binding.calendarIcon.visibility = View.VISIBLE
        } else {
            binding.calendarIcon.visibility = View.GONE
        }
        viewHolder.itemView.tag = position // record the position in the view
    }

    class CalendarAccountViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        return list.size
    }

    private fun onItemClicked(view: View) {
        // The tag is the position written in onBindViewHolder, and tags that are not an Int are
        // ignored.
        val p = view.tag
        if (p is Int) {
            if (p >= 0 && p < list.size) {
                // The callback sees the account before its flag is toggled.
                onItemClick(list[p])
            }
            list[p].enabled = !list[p].enabled
            // A full rebind makes the icon show the new flag and rewrites every tag.
            notifyDataSetChanged()
        }
    }
}
