package com.tencent.wemeet.module.appbox.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/**
 * The rows of all groups in one list, groups in the order of the map, each row the given layout
 * bound by the holder that the creator makes.
 */
open class GroupedRowsAdapter<T : Any, H : BindableViewHolder<Any>>(
    private val layoutId: Int,
    private val viewHolderCreator: (View) -> H
) : RecyclerView.Adapter<H>() {

    private val items = ArrayList<T>()

    /**
     * Replaces every row with the groups' rows, title rows included, and redraws the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setGroups(groupMap: Map<Int, List<T>>) {
        items.clear()
        groupMap.values.forEach { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): H =
        viewHolderCreator(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: H, position: Int) {
        holder.bind(position, items[position])
    }
}

/** Adapter of PreferenceRecyclerView: each row an item_lab_setting. */
class PreferenceAdapter(viewHolderCreator: (View) -> PreferenceItemViewHolder) :
    GroupedRowsAdapter<PreferenceItem, PreferenceItemViewHolder>(R.layout.item_lab_setting, viewHolderCreator) {
    fun setGroupMap(groupMap: Map<Int, List<PreferenceItem>>) = setGroups(groupMap)
}
