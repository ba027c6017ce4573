/*
 * Shows grouped search results as one flat list of section headers and member rows, and tells a
 * view-model bridge about header button clicks and when the user scrolls to the end. The bridge
 * must be set through setSearchVMInterface before binding or scrolling, because the lateinit field
 * is read directly in both paths. The last visible position is remembered between scroll callbacks
 * so that load-more fires once per new arrival at the list end, and a new list resets it.
 */
package com.tencent.wemeet.module.member.view.webinar.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.view.webinar.WebinarBaseRecyclerView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.asMap
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.view.setVisible

@WemeetModule(name = "member")
class WebinarSearchResultRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): WebinarBaseRecyclerView(context, attrs, defStyleAttr) {

    /**
     * Bridge to the view model: onItemAction gets a section header's data when its button is
     * tapped, and onLoadMore is called when the end of the list comes into view.
     */
    interface SearchVMInterface {
        fun onItemAction(item: Variant.Map)
        fun onLoadMore()
    }

    /**
     * Pools of 20 are kept for each of the three view types the adapter creates: 0, 1 and 2.
     */
    init {
        adapter = SearchResultAdapter()
        setRecycledViewPoolMaxSize(0, 20)
        setRecycledViewPoolMaxSize(1, 20)
        setRecycledViewPoolMaxSize(2, 20)
    }

    private lateinit var mSearchVMInterface: SearchVMInterface
    /**
     * Last visible position seen by the previous onScrolled call, or NO_POSITION after a new list
     * is set.
     */
    private var lastVisibleItemPosition: Int = RecyclerView.NO_POSITION
    private inner class SearchResultAdapter: BaseListAdapter<Variant>(Variant.newList()) {
        override fun onCreateViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
            return when(viewType) {
                0 -> ClickableItemViewHolder(inflater.inflate(R.layout.webinar_panelist_item))
                1 -> ClickableItemViewHolder(inflater.inflate(R.layout.webinar_attendee_search_result_item))
                2 -> SectionViewHolder(inflater.inflate(R.layout.webinar_search_section_item))
                else -> throw IllegalArgumentException()
            }
        }
        /**
         * Every item must carry an integer "view_type" of 0, 1 or 2, or onCreateViewHolder throws
         * IllegalArgumentException.
         */
        override fun getItemViewType(position: Int): Int {
            return items[position].asMap().getInt("view_type")
        }
    }
    inner class SectionViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(position: Int, item: Variant) {
            // variant to map
            val info = item.asMap()

            val section = this@WebinarSearchResultRecyclerView
            // The click listener sends this snapshot taken at bind time, not the live map.
            val sectionCopy = info.copy()

            val sectionTitle = itemView.findViewById<TextView>(R.id.webinarSectionTitle)
            val sectionButton = itemView.findViewById<TextView>(R.id.webinarSectionButton)

            sectionTitle.text = info.getString("title")
            sectionButton.text = info.getString("btn_text")
            // The button is visible only when the item's "btn_visible" flag is true.
            sectionButton.setVisible(info.getBoolean("btn_visible"))

            sectionButton.setOnClickListener {
                onResultClick(section, sectionCopy, it)
            }
        }
        private fun onResultClick(recyclerview: WebinarSearchResultRecyclerView, section: Variant.Map, it: View?){
            recyclerview.mSearchVMInterface.onItemAction(section)
        }
    }
    /**
     * Resetting the position means that reaching the end of a new list triggers load-more even if
     * the old list ended at the same index.
     */
    override fun setItems(list: Variant.List){
        super.setItems(list)
        lastVisibleItemPosition = RecyclerView.NO_POSITION
    }
    fun setSearchVMInterface(vmInterface: SearchVMInterface) {
        this.mSearchVMInterface = vmInterface
    }
    /**
     * Example: with 10 items, a scroll that moves the last visible position from 8 to 9 gives 9 +
     * 1 == 10 and 8 < 9, so onLoadMore fires. A further scroll still at 9 fails 9 < 9 and does not
     * fire again.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // 得到最后一个显示的item的位置
        val lastCompletelyVisibleItemPosition =
            (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // NO_POSITION is returned when nothing is laid out, for example when the list is empty.
        if (lastCompletelyVisibleItemPosition != RecyclerView.NO_POSITION) {
            // 判断最后一个显示的item的位置是不是List的最后一个
            val isLastItemVisible = adapter?.let {
                lastCompletelyVisibleItemPosition + 1 == it.itemCount
            } ?: false
            // 判断最后一个显示的item的位置是否向后移动了
            val lastItemChanged = lastVisibleItemPosition < lastCompletelyVisibleItemPosition
            if (isLastItemVisible && lastItemChanged){
                mSearchVMInterface.onLoadMore()
            }
        }
        // This is stored even when it is NO_POSITION.
        this.lastVisibleItemPosition = lastCompletelyVisibleItemPosition
    }
    companion object
}
