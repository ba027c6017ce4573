/*
 * Flattens a map of group id to setting items into one adapter list and gives each item a position
 * type, which group-aware view holders turn into a rounded or plain background. submitGroups
 * stores the map, stamps each item's backgroundType and diffs with type changes counted as content
 * changes; binding recomputes the type from the current items and styles the holder before the
 * base adapter binds the data.
 */
package com.tencent.wemeet.sdk.base.widget.list.grouplist

import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter.DiffItemCallback
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

open class SettingsGroupAdapter constructor(
    viewHolderCreator: (View) -> BindableViewHolder<Any?>,
    private val layoutId: Int = R.layout.group_setting_item,
) : ViewHolderAdapter<Any?>(viewHolderCreator, layoutId) {
    /**
     * Last map passed to submitGroups; empty until then, and read by computePositionType to find
     * an item's group.
     */
    private var groupMap: Map<Int, List<BaseSettingItem>> = mutableMapOf()

    /**
     * Returns -2 past the end and 5 for a title at position 0. Otherwise it goes by the item's
     * index in its group: 4 if alone, 1 if first and not a title, 0 for a leading title, 2 if
     * last, 3 in the middle. So a later group holding a title, a and b gives 0, 3 and 2.
     */
    private fun computePositionType(list: List<BaseSettingItem>, position: Int): Int {
        if (position >= list.size) {
            return -2
        }
        val item = list[position]
        if (position == 0 && item.isTitle) {
            return 5
        }
        val groupItemList = groupMap[item.groupId]
        // Matches on id and groupId, so a repeated id in one group resolves to its first copy's
        // index.
        val index = groupItemList?.indexOfFirst { it.id == item.id && it.groupId == item.groupId }

        if (index == -1) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "item: $item is not in group${item.groupId}",
                null,
                "SettingsGroupAdapter.kt",
                "itemViewType",
                77
            )
        }

        // An item whose group is missing from groupMap has a null index and a null last index,
        // which compare equal, so it gets 2.
        return when (index) {
            0 -> {
                when {
                    // only item of its group
                    groupItemList?.size == 1 -> 4
                    // first item of its group
                    !item.isTitle -> 1
                    // group title at the head of its group
                    else -> 0
                }
            }

            // last item of its group
            groupItemList?.size?.minus(1) -> 2
            // item in the middle of its group
            else -> 3
        }
    }

    /**
     * Holders that are not BaseGroupItemViewHolder skip styling and are only bound by the base
     * adapter.
     */
    override fun bindItemViewHolder(holder: BindableViewHolder<Any?>, position: Int) {
        if (holder is BaseGroupItemViewHolder) {
            val item = getItem(position) as BaseSettingItem
            val bgType = computePositionType(items as List<BaseSettingItem>, position)
            item.backgroundType = bgType
            holder.setBackgroundStyle(bgType, item.isSupport)
        }
        super.bindItemViewHolder(holder, position)
    }

    override fun getItemViewType(position: Int): Int {
        return (getItem(position) as BaseSettingItem).viewType
    }

    override fun onBindViewHolder(holder: BindableViewHolder<Any?>, position: Int) {
        bindItemViewHolder(holder, position)
    }

    fun submitGroups(
        groups: Map<Int, List<BaseSettingItem>>,
        diffCallback: DiffItemCallback,
    ) {
        val list = mutableListOf<BaseSettingItem>()
        groups.forEach { (_, items) ->
            list.addAll(items)
        }
        // Set before the loop below, which reads groupMap through computePositionType; groups are
        // flattened in the map's iteration order.
        groupMap = groups
        list.forEachIndexed { index, item ->
            item.backgroundType = computePositionType(list, index)
        }
        updateItems(list as MutableList<Any?>, object : DiffItemCallback {
            override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
                return diffCallback.areItemsTheSame(oldItem, newItem)
            }

            // a changed background type also counts as a content change
            override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
                return diffCallback.areContentsTheSame(oldItem, newItem) &&
                    (oldItem as BaseSettingItem).backgroundType == (newItem as BaseSettingItem).backgroundType
            }
        })
    }

    companion object
}
