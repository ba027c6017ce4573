/*
 * Keeps a mutable list of Cell objects and adapts it to RecyclerView, with each cell supplying its
 * view type, creating its holder and binding itself to that holder. The edit methods notify the
 * RecyclerView right away unless a batch is open. beginChange snapshots the list and sets
 * inChange; endChange clears the flag, diffs the snapshot against the current list with DiffUtil
 * and dispatches the result. During that diff, matching old Cell instances are written back into
 * cells and given the new data, so existing cells outlive rebuilt ones. The RecyclerView captured
 * in onCreateViewHolder is handed to every bound cell until releaseCells drops it.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Captured from the parent in onCreateViewHolder, passed to each cell on bind and set to null
     * by releaseCells.
     */
    private var recyclerView: RecyclerView? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        recycleHolder(holder as CellViewHolder)
    }

    /**
     * onCreateViewHolder only receives a view type, so this scans for the first cell with that
     * type. For cells typed [1, 2, 1], viewType 1 gives 0. It returns -1 if no cell has the type.
     */
    open fun findCellPosition(viewType: Int): Int {
        val count = itemCount
        for (i1 in 0 until count) {
            val cell = getCell(i1)!!
            if (cell.getViewType() == viewType) {
                return i1
            }
        }
        return -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellViewHolder {
        recyclerView = parent as RecyclerView?
        val cell = getCell(findCellPosition(viewType))!!
        return cell.createViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return cells.size
    }

    val cells: MutableList<Cell> = ArrayList()

    override fun getItemViewType(position: Int): Int {
        // An out-of-range position throws here instead of returning a type.
        val cell = getCell(position)
                ?: throw IllegalArgumentException("position:$position")

        return cell.getViewType()
    }

    /**
     * True between beginChange and endChange; while it is set, every mutator skips its own notify
     * call.
     */
    private val inChange = AtomicBoolean(false)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCell(holder as CellViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        bindCellWithPayloads(holder as CellViewHolder, position, payloads)
    }

    /**
     * Snapshot of cells taken by beginChange. It is the old side of the diff.
     */
    private var tempOldList = ArrayList<Cell>()

    /**
     * Copy of cells taken by endChange. It is the new side of the diff.
     */
    private var tempNewList = ArrayList<Cell>()

    fun beginChange() {
        // A nested beginChange keeps the first snapshot, so one diff covers the whole batch.
        if (inChange.get()) return
        tempOldList = ArrayList(cells)
        inChange.set(true)
    }

    fun insertCell(index: Int, cell: Cell?) {
        // A null cell is ignored. The index is not range-checked, so an invalid index throws from
        // add.
        if (cell == null) return
        cells.add(index, cell)
        if (!inChange.get()) {
            notifyItemInserted(index)
        }
    }

    fun insertCells(index: Int, collection: Collection<Cell>?) {
        if (collection == null || index < 0) return
        cells.addAll(index, collection)
        if (!inChange.get()) {
            notifyItemRangeInserted(index, collection.size)
        }
    }

    fun appendCell(cell: Cell?) {
        if (cell == null) return
        val count = itemCount
        cells.add(cell)
        if (!inChange.get()) {
            // The appended cell sits at the old count, so an empty list gives index 0.
            notifyItemInserted(if (count == 0) 0 else count)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = onViewAttachedToWindow(holder as CellViewHolder)

    open fun onViewAttachedToWindow(holder: CellViewHolder) {
        super.onViewAttachedToWindow(holder)
        // adapterPosition can be -1 (no position); getCell then returns null and the cell is not
        // told.
        val cell = getCell(holder.adapterPosition)
        if (cell != null) {
            cell.onHolderAttached(holder)
        }
    }

    open fun bindCell(holder: CellViewHolder, position: Int) {
        val cell = getCell(position)
        if (cell != null) {
            cell.adapter = this
            cell.recyclerView = recyclerView
            // Clears the back-reference on the holder this cell was bound to before, so that
            // holder no longer points at the cell.
            val oldHolder = cell.holder
            oldHolder?.cell = null
            cell.bind(holder, null)
        }
    }

    /**
     * Same as bindCell but passes RecyclerView's payloads on to the cell.
     */
    open fun bindCellWithPayloads(holder: CellViewHolder, position: Int, payloads: List<Any>) {
        val cell = getCell(position)
        if (cell != null) {
            cell.adapter = this
            cell.recyclerView = recyclerView
            val oldHolder = cell.holder
            oldHolder?.cell = null
            cell.bind(holder, payloads)
        }
    }

    fun addCells(array: Collection<Cell>) {
        insertCells(itemCount, array)
    }

    /**
     * 多修改调用 [beginChange]
     */
    fun replaceCells(list: List<Cell>, notify: Boolean) {
        // With notify false the list is swapped silently, and only an open batch's later endChange
        // reports it. With notify true it is diffed at once without move detection.
        if (notify) beginChange()
        cells.clear()
        cells.addAll(list)
        if (notify) endChange(true, false)
    }

    /**
     * The flag is cleared even when notify is false. In that case nothing is dispatched and the
     * snapshot is not cleared.
     */
    fun endChange(notify: Boolean, detectMoves: Boolean = true) {
        inChange.set(false)
        if (!notify) return

        tempNewList = ArrayList(cells)

        DiffUtil.calculateDiff(object : DiffUtil.Callback() {

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = tempOldList[oldItemPosition]
                val newItem = tempNewList[newItemPosition]
                return oldItem === newItem || oldItem.isSameItem(newItem)
            }

            override fun getOldListSize(): Int {
                return tempOldList.size
            }

            override fun getNewListSize(): Int {
                return tempNewList.size
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = tempOldList[oldItemPosition]
                val newItem = tempNewList[newItemPosition]
                if (!oldItem.isSameItem(newItem)) return false

                val isSame = oldItem === newItem || oldItem.isSameContent(newItem)

                // Puts the old instance back at the new position, so a matching item keeps its
                // existing Cell. For example, old [A] and new [A'] with A.isSameItem(A') leave
                // cells as [A].
                cells[newItemPosition] = oldItem

                return isSame
            }

            override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
                val oldItem = tempOldList[oldItemPosition]
                val newItem = tempNewList[newItemPosition]
                // The payload is computed first, then the new data is copied into the old cell,
                // because the old instance is the one now kept in cells.
                val payload = oldItem.getChangePayload(newItem)
                oldItem::data.set(newItem.data)
                return payload
            }
        }, detectMoves)
                .dispatchUpdatesTo(this)
        // Clears both snapshots after dispatch, so a later endChange without beginChange diffs
        // from an empty old list.
        tempOldList.clear()
        tempNewList.clear()
    }

    fun indexOfCell(item: Cell): Int {
        return cells.indexOf(item)
    }

    open fun getCell(index: Int): Cell? {
        val count = itemCount
        // Returns null outside 0 until count, for example for -1 or for itemCount.
        return if (index < 0 || count <= index) null else cells[index]
    }

    fun clearCells() {
        // The size is read before clearing so the whole removed range can be reported.
        val size = cells.size
        cells.clear()
        if (!inChange.get()) {
            notifyItemRangeRemoved(0, size)
        }
    }

    /**
     * 解除 holder 与 cell 的绑定
     */
    open fun recycleHolder(holder: CellViewHolder) {
        super.onViewRecycled(holder)
        holder.unbindCell()
    }

    fun removeCellAt(index: Int) {
        // Out-of-range indexes are ignored, including the -1 that removeCell passes for an absent
        // item.
        if (index < 0 || index >= itemCount) return
        cells.removeAt(index)
        if (!inChange.get()) {
            notifyItemRemoved(index)
        }
    }

    fun removeCell(item: Cell) {
        removeCellAt(indexOfCell(item))
    }

    /**
     * 把 Adapter 和 Cell 的关系释掉
     */
    fun releaseCells() {
        // Calls release on every cell and drops the RecyclerView; the cells stay in the list.
        val size = cells.size
        for (i in 0 until size) {
            val cell = cells[i]
            cell.release()
        }
        recyclerView = null
    }
}
