/*
 * Turns a mutable list into RecyclerView rows and routes touch and accessibility input on each row
 * back to the item under it. onCreateViewHolder gives each holder a bounds-checked item lookup, a
 * gesture-based touch listener and an accessibility click action. Taps and long presses resolve
 * the holder's current adapter position and then go to the registered OnItemClickListener, or to
 * the holder's own callbacks when none is set. The list mutators change `items` first and then
 * send the matching RecyclerView notification, so the two stay in step.
 */
package com.tencent.wemeet.sdk.base.widget.list

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.AttachedGestureListener
import com.tencent.wemeet.sdk.view.SimpleGestureListener

/**
 * 支持绑定事件的 Adapter。
 */
sealed class BaseBindableAdapter<T>(
    var items: MutableList<T>
) : RecyclerView.Adapter<BindableViewHolder<T>>() {

    /**
     * When null, taps fall back to holder.onItemChanged and long presses to holder.onItemDetached.
     */
    private var itemClickListener: OnItemClickListener? = null

    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * 分发单击事件
     */
    private fun performItemClick(holder: BindableViewHolder<T>): Boolean {
        // The adapter position is read at event time, so a row that moved since it was bound still
        // reports its current index.
        val pos = holder.adapterPosition
        if (RecyclerView.NO_POSITION == pos) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null,
                "BindableAdapter.kt", "performItemClick", 132)
            // Returns false only here; an in-range or out-of-range position both give true, which
            // the accessibility action passes back as "handled".
            return false
        }

        // Guards against a stale position after the list shrank, for example pos 5 when itemCount
        // is 3, which would otherwise make getItem throw.
        if (pos in 0 until itemCount) {
            val listener = itemClickListener
            if (null != listener) {
                listener.onItemClick(pos, getItem(pos))
            } else {
                holder.onItemChanged(pos, getItem(pos))
            }
        }

        return true
    }

    /**
     * 分发长按事件
     */
    private fun performItemLongClick(holder: BindableViewHolder<T>) {
        val pos = holder.adapterPosition
        if (RecyclerView.NO_POSITION == pos) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null,
                "BindableAdapter.kt", "performItemLongClick", 116)
            return
        }

        if (pos in 0 until itemCount) {
            val listener = itemClickListener
            // A listener that does not override onItemLongClick gets the empty default, so the
            // holder fallback is skipped and the long press has no effect.
            if (null != listener) {
                listener.onItemLongClick(pos, getItem(pos))
            } else {
                holder.onItemDetached(pos, getItem(pos))
            }
        }
    }

    /**
     * 获取指定位置的项目
     */
    open fun getItem(position: Int): T {
        return items[position]
    }

    /**
     * 比较变化，并替换为新项目
     */
    open fun updateItems(newList: MutableList<T>, diffCallback: DiffItemCallback) {
        // The diff is run against the current `items` before they are replaced, because the
        // callback indexes both lists. The `false` argument turns off move detection, so a moved
        // item is reported as a removal and an insertion.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return items.size
            }

            override fun getNewListSize(): Int {
                return newList.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areItemsTheSame(items[oldItemPosition], newList[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return diffCallback.areContentsTheSame(items[oldItemPosition], newList[newItemPosition])
            }
        }, false)
        // Stores a copy, so later changes to the caller's list do not reach the adapter. It is
        // assigned before the updates are dispatched so that rebinds triggered by them read the
        // new data.
        items = newList.toMutableList()
        result.dispatchUpdatesTo(this)
    }

    fun replaceAll(list: MutableList<T>) {
        // Copying first matters when `list` is `items` itself: clearing would otherwise empty the
        // source before it is re-added.
        val newItems = list.toList()
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    /**
     * 移除指定项目
     */
    fun removeItem(position: Int) {
        // removeAt throws for an index outside 0 until size. The full data-set change redraws
        // every row, not just the removed one.
        items.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * 追加多个项目，atFirst 为 true 时插入到头部
     */
    fun addItems(list: MutableList<T>, atFirst: Boolean) {
        if (atFirst) {
            items.addAll(0, list)
            notifyItemRangeInserted(0, list.size)
        } else {
            // Worked example: with 3 existing items and 2 appended, start is 3 and rows 3 and 4
            // are reported as inserted.
            val start = items.size
            items.addAll(list)
            notifyItemRangeInserted(start, list.size)
        }
    }

    /**
     * 子类可以重写这个方法总处理 onBindViewHolder
     */
    open fun bindItemViewHolder(holder: BindableViewHolder<T>, position: Int) {
        LogTag.DEFAULT
        holder.bind(position, getItem(position))
    }

    /**
     * 子类可以重写这个方法总处理 onBindViewHolder
     */
    open fun bindItemViewHolder(holder: BindableViewHolder<T>, position: Int, payloads: List<Any?>) {
        // An empty payload list means a full rebind. Otherwise the holder applies only the partial
        // changes.
        if (payloads.isEmpty()) {
            bindItemViewHolder(holder, position)
        } else {
            holder.bindWithPayloads(position, getItem(position), payloads)
        }
    }

    /**
     * 子类提供 ViewHolder 实现
     */
    abstract fun createItemViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder<T> {
        val holder = createItemViewHolder(parent, viewType)

        // Out-of-range positions return null instead of throwing, so a holder asking with a stale
        // index gets no item.
        holder.setItemLookup { pos: Int ->
            if (pos in items.indices) {
                items[pos]
            } else {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "invalid position $pos", null,
                    "BindableAdapter.kt", "invoke", 40)
                null
            }
        }

        // A holder that supplies its own touchListener keeps it; otherwise a gesture detector
        // bound to this adapter is created.
        val listener = holder.touchListener
            ?: GestureTouchListener(parent, holder, this)

        holder.itemView.setOnTouchListener(listener)
        holder.itemView.isClickable = holder.isEnabled

        // Replaces the accessibility click. A view with its own click listener runs that;
        // otherwise the action goes through the same performItemClick path as a tap.
        ViewCompat.replaceAccessibilityAction(
            holder.itemView,
            AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK,
            null
        ) { view, _ ->
            if (view.hasOnClickListeners()) {
                view.performClick()
                true
            } else {
                performItemClick(holder)
            }
        }

        return holder
    }


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BindableViewHolder<T>, position: Int) {
        bindItemViewHolder(holder, position)
    }

    override fun onBindViewHolder(holder: BindableViewHolder<T>, position: Int, payloads: List<Any?>) {
        bindItemViewHolder(holder, position, payloads)
    }

    /**
     * Feeds every touch event on the row into a GestureDetector and maps the detected gestures to
     * the adapter's click and long-press handling.
     */
    private class GestureTouchListener<T>(
        group: ViewGroup,
        holder: BindableViewHolder<T>,
        adapter: BaseBindableAdapter<T>
    ) : View.OnTouchListener {
        private val detector: GestureDetector = GestureDetector(
            group.context,
            AttachedGestureListener(
                holder.itemView,
                object : SimpleGestureListener() {
                    override fun onDown(e: MotionEvent): Boolean {
                        LogTag.DEFAULT
                        return false
                    }

                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        LogTag.DEFAULT
                        return false
                    }

                    // 单击事件
                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        LogTag.DEFAULT
                        adapter.performItemClick(holder)
                        return false
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        LogTag.DEFAULT
                        // A double tap has no listener route and is handed straight to
                        // holder.onItemAttached, after the same position checks as a click.
                        val pos = holder.adapterPosition
                        if (RecyclerView.NO_POSITION == pos) {
                            LoggerHolder.log(3, LogTag.DEFAULT.name, "pos is RecyclerView.NO_POSITION", null,
                                "BindableAdapter.kt", "onDoubleTap", 56)
                            return false
                        }

                        if (pos in 0 until adapter.itemCount) {
                            holder.onItemAttached(pos, adapter.getItem(pos))
                        }
                        return false
                    }

                    override fun onLongPress(e: MotionEvent) {
                        super.onLongPress(e)
                        adapter.performItemLongClick(holder)
                    }
                }
            )
        )

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            // The touch listener returns whatever the detector reports; the callbacks defined here
            // all return false.
            return detector.onTouchEvent(event)
        }
    }

    /**
     * Compares items as Any?, so implementations must cast to the element type themselves.
     */
    interface DiffItemCallback {
        /**
         * 判断两个项目是不是相同的
         */
        fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean

        /**
         * 判断两个项目的内容是否相同
         */
        fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Any?)
        fun onItemLongClick(position: Int, item: Any?) {}
    }

    companion object
}
