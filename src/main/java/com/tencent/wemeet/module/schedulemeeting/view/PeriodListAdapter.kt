/*
 * Supplies a list of period rows, each a Variant.Map, choosing a loading row for any map that has
 * a "more" key and a date row otherwise. Date rows receive a shared callback that forwards updates
 * to the registered ItemClickListener and lets a row look up the item after its own position. Rows
 * are grouped by comparing the title and subtitle of neighbouring items. Context and compact mode
 * are read when a view holder is created, so set them before the list is first bound.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import scheduleMeeting.LoadingViewHolder
import scheduleMeeting.MeetingDateViewHolder

class PeriodListAdapter : BaseListAdapter<Any>() {
    interface ItemClickListener {
        fun onItemClick(position: Int, item: Variant.Map)
    }

    /**
     * One instance is shared by every date row, so it must not hold per-row state.
     */
    private val itemListener: MeetingDateViewHolder.DateItemCallback = object : MeetingDateViewHolder.DateItemCallback {
        override fun onItemUpdated(position: Int, item: Variant.Map) {
            if (listener != null) {
                listener!!.onItemClick(position, item)
            }
        }

        // Returns the item one position after the given one, or null past the end; with 5 items,
        // position 4 gives v = 5 and so null.
        override fun getItem(position: Int): Variant.Map? {
            val v = position + 1
            return if (v >= itemCount) {
                null
            } else this@PeriodListAdapter.getItem(v) as Variant.Map
        }
    }
    private var context: Context? = null
    private var listener: ItemClickListener? = null
    private var compactMode = false

    override fun createItemViewHolder(inflater: Inflater, viewType: Int): BindableViewHolder<*> {
        // View type 0 comes from getItemViewType for maps without "more"; any other type gets the
        // loading layout.
        if (viewType == 0) {
            return MeetingDateViewHolder(context, inflater.inflate(R.layout.item_period_list_sub), itemListener, compactMode)
        }
        return LoadingViewHolder(context, inflater.inflate(R.layout.item_period_list_loading))
    }

    fun getTitle(position: Int): String {
        return (getItem(position) as Variant.Map).getString("title")
    }

    fun getSubtitle(position: Int): String {
        return (getItem(position) as Variant.Map).getString("subtitle")
    }

    /**
     * Position 0 always starts a group; otherwise a new group starts when the joined title and
     * subtitle differ from the previous row's, e.g. "Mon"+"May 1" after "Sun"+"Apr 30" gives true.
     */
    fun isGroupStart(position: Int): Boolean {
        return if (position == 0) {
            true
        } else getTitle(position - 1) + getSubtitle(position - 1) != getTitle(position) + getSubtitle(position)
    }

    fun setContext(context: Context) {
        this.context = context
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    fun setCompactMode(compactMode: Boolean) {
        this.compactMode = compactMode
    }

    override fun getItemViewType(position: Int): Int {
        return if ((items[position] as Variant.Map).has("more")) 1 else 0
    }

    companion object
}
