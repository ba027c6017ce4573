/*
 * Shows a time-zone list supplied by the view model as a vertical list where only one row can be
 * selected at a time, using the androidx selection library. onGetTimeZoneList replaces the adapter
 * data. Each row shows the entry's "desc" text and is highlighted when the tracker holds its key.
 * The adapter, the key provider and the item-details lookup all use adapter positions as selection
 * keys. selectTimeZone scrolls to a row, selects it and adds an observer, so that a later
 * selection hands the chosen entry to the view model, posts a TimeZoneChangeEvent and finishes the
 * host activity.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.event.TimeZoneChangeEvent

import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "app")
class TimeZoneRecyclerView(context: Context, attr: AttributeSet) : RecyclerView(context, attr),
    MVVMView<StatefulViewModel> {

    /**
     * Built as a field initializer, so it already exists when the init block attaches it; rows are
     * inflated from item_timezone and bound by the inner ViewHolder.
     */
    private val adapter = TimeZoneAdapter({ ViewHolder(it) }, R.layout.item_timezone)
    private val selectionTracker: SelectionTracker<Long>

    init {
        setAdapter(adapter)
        setLayoutManager(LinearLayoutManager(context))
        // The builder takes its adapter from this view, so setAdapter must run first; the
        // adapter's stable ids equal positions, so key 3 always means row 3.
        selectionTracker = SelectionTracker.Builder(
            "timeZoneTracker",
            this,
            TimeZoneKeyProvider(1, this),
            TimeZoneItemDetailsLookup(this),
            StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
            .build()
    }

    @VMProperty(name = 370104)
    fun onGetTimeZoneList(data: Variant.Map) {
        // Replaces the whole list without clearing the selection, so a held key keeps pointing at
        // the same position in the new data.
        updateTimeZones(data["list"].asList())
    }

    private fun updateTimeZones(list: Variant.List) {
        // The mapped entries go into a new mutable list that the adapter keeps from here on.
        adapter.setData(list.map { it.copy() }.toMutableList())
    }

    fun selectTimeZone(position: Int) {
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Since the observer is added only after this call, this selection does not trigger the
        // report; a later tap on row 5 fires (5, true), and the deselection of the old row is
        // dropped by the selected check.
        selectionTracker.select(position.toLong())
        // Each call adds another observer; a later selection reports that row to the view model,
        // posts the index and closes the activity.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                if (!selected) {
                    return
                }
                // The key is a position, so it doubles as the index into the adapter's data.
                val index = key.toInt()
                getViewModel().handle(
                    28,
                    adapter.getItem(index)
                )
                EventBus.getDefault().post(TimeZoneChangeEvent(index))
                this@TimeZoneRecyclerView.getActivity().finish()
            }
        })
    }

    fun getDescription(data: Variant.Map): String {
        // Falls back to an empty string when the entry has no "desc" key.
        var zoneStr = ""
        if (data.has("desc")) {
            zoneStr = data.getString("desc")
        }
        return zoneStr
    }

    override val viewModelType: Int get() {
        return 9
    }

    @WemeetModule(name = "app")
    private inner class ViewHolder(itemView: View) :
        BaseViewHolder<Variant.Map>(itemView) {

        override fun bind(position: Int, item: Variant.Map) {

            val adDomain = getDescription(item)

            // The highlight is read from the tracker using the bound position, which is the same
            // value getItemId gives as the key.
            itemView.findViewById<TextView>(R.id.tvZoneTime).isSelected =
                selectionTracker.isSelected(position.toLong())
            itemView.findViewById<TextView>(R.id.tvZoneTime).text = adDomain
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> {
            // Position and key both come from this holder, and they agree because ids equal
            // positions.
            return object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int {
                    return adapterPosition
                }

                override fun getSelectionKey(): Long? {
                    return itemId
                }

            }
        }
    }

    @WemeetModule(name = "app")
    private inner class TimeZoneAdapter<T>(
        viewHolderCreator: (View) -> BaseViewHolder<T>,
        @LayoutRes layoutId: Int
    ) : SingleLayoutListAdapter<T>(viewHolderCreator, layoutId) {
        init {
            setHasStableIds(true)
        }

        /**
         * Ids equal positions, so a key names the same entry only while the list order stays
         * unchanged.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    @WemeetModule(name = "app")
    private inner class TimeZoneKeyProvider(
        scope: Int,
        private val recyclerView: RecyclerView
    ) :
        ItemKeyProvider<Long>(scope) {

        override fun getKey(position: Int): Long? {
            return getKeyForPosition(position)
        }

        override fun getPosition(key: Long): Int {
            return getPositionForKey(key)
        }

        private fun getKeyForPosition(position: Int): Long? {
            // Returns null when no adapter is attached.
            return recyclerView.adapter?.getItemId(position)
        }

        private fun getPositionForKey(key: Long): Int {
            // Only rows that currently have a view holder resolve; a key whose row has no holder
            // gives NO_POSITION.
            val viewHolder = recyclerView.findViewHolderForItemId(key)
            return viewHolder?.layoutPosition ?: RecyclerView.NO_POSITION
        }

    }

    @WemeetModule(name = "app")
    private inner class TimeZoneItemDetailsLookup(private val recyclerView: RecyclerView) :
        ItemDetailsLookup<Long>() {

        /**
         * Returns null for touches that miss every row. The cast holds because this adapter only
         * creates ViewHolder instances.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            if (view != null) {
                return (recyclerView.getChildViewHolder(view) as ViewHolder).getItemDetails()
            }
            return null
        }
    }
}
