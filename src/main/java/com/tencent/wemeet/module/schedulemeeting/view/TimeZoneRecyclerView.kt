/*
 * Shows a scrollable list of time zones from Variant data and lets the user pick at most one.
 * submitItems feeds the adapter, and each row binds its description and highlight from the shared
 * SelectionTracker. The tracker identifies rows by a Long key that equals the adapter position.
 * selectItem scrolls to an index, selects it, and registers an observer so that a later selection
 * posts a TimeZoneSelectedEvent with that index and finishes the hosting TimeZoneListActivity.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.activity.TimeZoneListActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import kd.TimeZoneItemBinding
import lg.TimeZoneSelectedEvent
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "schedule_meeting")
class TimeZoneRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr) {

    // 时区全部数据
    private var adapter: TimeZoneAdapter<Variant.Map>

    // 用于管理时区选中
    private var selectionTracker: SelectionTracker<Long>
    /**
     * 获取时区的展示内容
     */
    fun getDescription(data: Variant.Map): String {
        // Entries without a "desc" field render as an empty row rather than failing.
        return if (data.has("desc")) {
            data.getString("desc")
        } else {
            ""
        }
    }

    /**
     * 外部调用用于处理滑到指定时区
     */
    fun selectItem(index: Int) {
        // 先滑到指定位置
        (layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(index, 0)

        // 将当前位置的数据做选中操作
        selectionTracker.select(index.toLong())
        // The observer is registered after select(), so the selection made just above does not
        // reach it; only selections made afterwards, such as a user tap, post the event and close
        // the screen.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                // With the single-select predicate, choosing a new row also reports the previous
                // row as deselected; that callback is skipped here.
                if (!selected) {
                    return
                }
                // The key equals the adapter position, so the event carries the list index; for
                // example, tapping the fourth row posts 3.
                EventBus.getDefault().post(TimeZoneSelectedEvent(key.toInt()))
                (context as TimeZoneListActivity).finish()
            }
        })
    }

    /**
     * 动态刷新时区列表数据
     * @param data 时区列表
     */
    fun submitItems(data: Variant.List) {
        // A fresh list is built on each call, so the adapter receives the whole new data set in
        // place of the old one.
        val list = mutableListOf<Variant.Map>()
        data.forEach {
            list.add(it.asMap().copy())
        }
        adapter.setData(list)
    }

    /**
     * 自定义一个TimeZoneRecyclerView的ViewHolder
     */
    private inner class TimeZoneViewHolder(itemView: View) :
        BaseViewHolder<Variant.Map>(itemView) {

        private val binding = TimeZoneItemBinding.bind(itemView)

        /**
         *
         * 创建每个item的ItemDetails，
         * 其本质就是标识了每个Item的一些信息，
         * 譬如key是谁，position是多少。
         */
        fun createItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {

                // selection key
                override fun getSelectionKey(): Long? = itemId

                // item的位置
                override fun getPosition(): Int = adapterPosition
            }

        override fun onBind(pos: Int, item: Variant.Map) {
            // Rows show their text whether or not a selection exists yet.
            val timeZoneInfo = getDescription(item)

            // Because keys are positions, row pos is highlighted exactly when key pos is in the
            // tracker's selection.
            binding.timeZoneText.apply {
                // 设置item的选中与取消选中
                isSelected = selectionTracker.isSelected(pos.toLong())
                // 设置时区的展示文本
                text = timeZoneInfo
            }
        }
    }

    /**
     * 自定义的ItemDetailsLookup，通过`recyclerView.findChildViewUnder(event.x, event.y)`找到触碰点的view
     * 如果触碰点下没有显示出来的item，`findChildViewUnder`就是null，也就找不到
     */
    private inner class TimeZoneItemDetailsLookup(private val recyclerView: RecyclerView) :
        ItemDetailsLookup<Long>() {

        /**
         * Returns null when the touch falls between or outside rows, so the tracker ignores that
         * event.
         */
        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? =
            recyclerView.findChildViewUnder(e.x, e.y)?.let {
                val viewHolder = recyclerView.getChildViewHolder(it)
                (viewHolder as TimeZoneViewHolder).createItemDetails()
            }

    }

    /**
     * 创建一个ItemKeyProvider，实现内容如下所示，它的主要职责是
     * 通过position 或者 key 来获取对象
     */
    private inner class TimeZoneKeyProvider(
        scope: Int,
        private val recyclerView: RecyclerView
    ) : ItemKeyProvider<Long>(scope) {

        override fun getKey(position: Int): Long? {
            // Delegates to the adapter, which returns the position itself as the id.
            return recyclerView.adapter?.getItemId(position)
        }

        fun getPositionForId(key: Long): Int {
            val viewHolder = recyclerView.findViewHolderForItemId(key)
            // findViewHolderForItemId only finds holders that are currently laid out, so keys for
            // rows scrolled out of view map to NO_POSITION; this matches the SCOPE_CACHED scope
            // passed in init.
            return viewHolder?.layoutPosition ?: RecyclerView.NO_POSITION
        }

        override fun getPosition(key: Long): Int {
            return getPositionForId(key)
        }
    }

    /**
     * 自定义一个adapter，设置setHasStableIds为true，并以position作为item的id
     */
    private inner class TimeZoneAdapter<T>(
        viewHolderCreator: (View) -> BaseViewHolder<T>,
        @LayoutRes layoutId: Int
    ) : SingleLayoutListAdapter<T>(viewHolderCreator, layoutId) {
        init {
            // Stable ids are needed for findViewHolderForItemId to find holders, and
            // SelectionTracker.Builder checks for them.
            setHasStableIds(true)
        }

        /**
         * Ids are the positions themselves, so after setData a key points at whatever item now
         * sits at that index.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    init {
        // The adapter is set before the tracker is built because the builder reads the adapter
        // from this view.
        adapter = TimeZoneAdapter({ itemView -> TimeZoneViewHolder(itemView) }, R.layout.item_timezone)
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
        // Long storage saves the selected key, and SelectSingleAnything lets any row be chosen but
        // keeps at most one selected.
        selectionTracker = SelectionTracker.Builder(
            "timeZoneTracker",
            this,
            TimeZoneKeyProvider(
                ItemKeyProvider.SCOPE_CACHED,
                this
            ),
            TimeZoneItemDetailsLookup(this),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything())
            .build()
    }


}
