package com.tencent.wemeet.module.appbox.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.appbox.R

/**
 * Adapter of PreferenceRecyclerView: the rows of all groups in one list, groups in the order of
 * the map, each row an item_lab_setting bound by the holder that the creator makes.
 */
class PreferenceAdapter(
    private val viewHolderCreator: (View) -> PreferenceItemViewHolder
) : RecyclerView.Adapter<PreferenceItemViewHolder>() {

    private val items = ArrayList<PreferenceItem>()

    /**
     * Replaces every row with the groups' rows, title rows included, and redraws the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setGroupMap(groupMap: Map<Int, List<PreferenceItem>>) {
        items.clear()
        groupMap.values.forEach { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreferenceItemViewHolder =
        viewHolderCreator(LayoutInflater.from(parent.context).inflate(R.layout.item_lab_setting, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PreferenceItemViewHolder, position: Int) {
        holder.bind2(position, items[position])
    }
}
