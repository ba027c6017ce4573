package com.tencent.wemeet.module.appbox.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.appbox.R

/**
 * Adapter of PermissionsRecyclerView: the rows of all groups in one list, groups in the order of
 * the map, each row a wm_appbox_permission_setting_item bound by the holder that the creator makes.
 */
class PermissionsAdapter(
    private val viewHolderCreator: (View) -> PermissionItemHolder
) : RecyclerView.Adapter<PermissionItemHolder>() {

    private val items = ArrayList<PermissionItem>()

    /**
     * Replaces every row with the groups' rows, title rows included, and redraws the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(groupMap: Map<Int, List<PermissionItem>>) {
        items.clear()
        groupMap.values.forEach { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionItemHolder =
        viewHolderCreator(LayoutInflater.from(parent.context).inflate(R.layout.wm_appbox_permission_setting_item, parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: PermissionItemHolder, position: Int) {
        holder.bind2(position, items[position])
    }
}
