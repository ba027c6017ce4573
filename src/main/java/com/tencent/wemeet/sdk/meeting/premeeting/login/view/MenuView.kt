/*
 * MenuView is a RecyclerView that shows a vertical list of MenuItem rows, where each item's
 * itemType picks both the row layout and the view holder that binds it. Every constructor builds
 * the adapter, linear layout manager and horizontal divider, so setMenuItems can be called right
 * after construction. Row clicks go from the view holders to the shared itemOnClickListener with
 * the position and item. Choice rows first click their RedDotView, then call the listener.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.setDrawableLeft
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolderAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.WmItemViewHolder
import com.tencent.wemeet.sdk.reddot.RedDotView
import com.tencent.wemeet.sdk.uikit.multiply.WmMultiplyChoiceView
import com.tencent.wemeet.sdk.util.DensityUtil2
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/***
 * 菜单
 */
@WemeetModule(name = "app")
class MenuView : RecyclerView {
    /**
     * Each constructor calls initAdapter so the lateinit mAdapter exists before setMenuItems can
     * touch it.
     */
    constructor(context: Context) : super(context) {
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        initAdapter()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle){
        initAdapter()
    }

    /**
     * Passes the list to the adapter, and each entry's itemType then decides which row layout it
     * gets.
     */
    fun setMenuItems(list: List<MenuItem>) {
        mAdapter.setItems(list)
    }

    /**
     * Shared by all inner view holders and read at click time, so it can be set or swapped after
     * rows are bound; while null, clicks reach no listener.
     */
    var itemOnClickListener: ((position: Int, data: MenuItem) -> Unit)? = null

    private lateinit var mAdapter: BaseListAdapter<MenuItem>

    private fun initAdapter() {
        mAdapter = object : BaseViewHolderAdapter<MenuItem>() {
            // Uses the item's itemType directly as the view type, so createViewHolder can switch
            // on the companion constants.
            override fun getItemViewType(position: Int): Int {
                return getItems()[position].itemType
            }

            override fun createViewHolder(inflater: BaseViewHolderAdapter.ViewInflater, viewType: Int): BaseViewHolder<MenuItem> {
                // Types 1, 2 and 3 have their own layouts, and any other value, such as 0 or 4,
                // falls to the stateful choice layout; type 3 still binds through
                // ChoiceItemViewHolder, just with a top-margin layout.
                return when (viewType) {
                    ITEM_TYPE_UNDERLINE -> {
                        UnderlineItemViewHolder(inflater.inflate(R.layout.item_menu_underline))
                    }
                    ITEM_TYPE_ARROW -> {
                        ArrowItemViewHolder(inflater.inflate(R.layout.item_check_update))
                    }
                    ITEM_TYPE_MARGIN -> {
                        ChoiceItemViewHolder(inflater.inflate(R.layout.item_menu_margin_top))
                    }
                    else -> {
                        ChoiceItemViewHolder(inflater.inflate(R.layout.item_menu_stateful_view))
                    }
                }
            }

            // The id is the adapter position, so with stable ids an id names a slot in the list,
            // not a particular item.
            override fun getItemId(position: Int): Long {
                return position.toLong()
            }
        }.apply {
            setHasStableIds(true)
        }
        setAdapter(mAdapter)

        layoutManager = LinearLayoutManager(context)

        // Draws a line between rows, sized by wm_divider_size and colored wm_k5.
        val divider = HorizontalDividerItemDecoration.Builder(context)
            .sizeResId(R.dimen.wm_divider_size)
            .colorResId(R.color.wm_k5)
            .build()
        addItemDecoration(divider)
    }

    @WemeetModule(name = "app")
    private inner class UnderlineItemViewHolder(itemView: View) :
        BaseViewHolder<MenuItem>(itemView) {
        /**
         * Underline rows bind no data and only report clicks.
         */
        override fun bindItem(position: Int, item: MenuItem) {
        }

        override fun onItemClick(position: Int, item: MenuItem) {
            itemOnClickListener?.invoke(position, item)
        }
    }


    @WemeetModule(name = "app")
    private inner class ArrowItemViewHolder(itemView: View) : BaseViewHolder<MenuItem>(itemView) {
        override fun bindItem(position: Int, item: MenuItem) {
            // A viewId of 0 (the default) or below keeps the inflated layout's id; a positive
            // value replaces it.
            if (item.viewId > 0) {
                itemView.id = item.viewId
            }
            itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
            itemView.findViewById<TextView>(R.id.tvArrowDes).text = item.arrowDescription
            itemView.findViewById<TextView>(R.id.tvArrowDes).setTextColor(item.textColor)
            // True selects the red-dot drawable, and false passes 0 as the resource id.
            val showRedDot = when (item.showRedDot) {
                true -> {
                    R.drawable.item_profile_red_dot
                }
                false -> {
                    0
                }
            }
            itemView.findViewById<TextView>(R.id.tvDesc).setDrawableLeft(showRedDot)
        }

        override fun onItemClick(position: Int, item: MenuItem) {
            itemOnClickListener?.invoke(position, item)
        }
    }

    @WemeetModule(name = "app")
    private inner class ChoiceItemViewHolder(itemView: View) : WmItemViewHolder<MenuItem>(itemView) {


        override fun bindItem(position: Int, item: MenuItem) {
            if (item.viewId > 0) {
                itemView.id = item.viewId
            }
            (wmItemView as WmMultiplyChoiceView).isEnabled = item.enabled
            // Title and arrow text are set only when non-null, so a null leaves the view's current
            // text untouched.
            item.title?.let {
                (wmItemView as WmMultiplyChoiceView).setTitle(item.title!!)
            }
            item.arrowDescription?.let {
                (wmItemView as WmMultiplyChoiceView).setArrowDescription(item.arrowDescription!!)
            }
            (wmItemView as WmMultiplyChoiceView).titleView.apply {
                setDrawableLeft(getIconLeft(item))
                compoundDrawablePadding = DensityUtil2.dp2px(3f)
            }
            val showRedDot = when (item.showRedDot) {
                true -> {
                    R.drawable.item_profile_red_dot
                }
                false -> {
                    0
                }
            }
            (wmItemView as WmMultiplyChoiceView).setRedDotDrawable(showRedDot)
            (wmItemView as WmMultiplyChoiceView).setArrowDescriptionColor(item.textColor)
            // A disabled item gets arrow icon 0, while an enabled item leaves the arrow as the
            // layout set it.
            if (!item.enabled) {
                (wmItemView as WmMultiplyChoiceView).setArrowIcon(0)
            }
            // A null, empty or whitespace-only redDotPath hides the RedDotView and clears its
            // path; any other value shows it bound to that path.
            if (item.redDotPath.isNullOrBlank()) {
                wmItemView.findViewById<RedDotView>(R.id.redDot).visibility = View.GONE
                wmItemView.findViewById<RedDotView>(R.id.redDot).setRedDotPath(null)
            } else {
                wmItemView.findViewById<RedDotView>(R.id.redDot).visibility = View.VISIBLE
                wmItemView.findViewById<RedDotView>(R.id.redDot).setRedDotPath(item.redDotPath)
            }

        }

        private fun getIconLeft(item: MenuItem): Int {
            return if (item.showNewVersion) {
                R.drawable.new_version
            } else {
                0
            }
        }

        override fun onItemClick(position: Int, item: MenuItem) {
            // The red dot receives its click before the listener runs.
            wmItemView.findViewById<RedDotView>(R.id.redDot).performClick()
            itemOnClickListener?.invoke(position, item)

        }
    }

    @WemeetModule(name = "app")
    class MenuItem(val itemType: Int) {
        /**
         * Equality and hashCode use only itemType, so two ARROW items with different titles count
         * as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuItem) return false
            return this.itemType == other.itemType
        }

        override fun hashCode(): Int {
            return itemType
        }
        var viewId: Int = 0
        var title:        CharSequence? = null
        var subtitle: String? = null
        var arrowDescription: CharSequence? = null
        var iconRes:      Int = 0
        /**
         * Passed straight to setTextColor as a color int, so the default 0 is fully transparent.
         */
        var textColor: Int = 0
        var showRedDot = false
        var redDotPath :String? = null
        var showNewVersion = false// 版本上显示newVersion 标记
        var enabled = false // 默认不可点击
        override fun toString(): String {
            return "MenuItem(itemType=$itemType)"
        }
    }

    @WemeetModule(name = "app")
    companion object {
        /**
         * These values are what getItemViewType returns for the matching items; any other itemType
         * gets the stateful choice row.
         */
        const val ITEM_TYPE_UNDERLINE = 1
        const val ITEM_TYPE_ARROW = 2
        const val ITEM_TYPE_MARGIN = 3
    }
}
