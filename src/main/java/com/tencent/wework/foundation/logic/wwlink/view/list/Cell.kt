package com.tencent.wework.foundation.logic.wwlink.view.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import diff.DiffHelper

/**
 * 表示单个 Cell 的 config
 */
abstract class Cell(var data: Any?) : LoadMoreListener {
    var holder: CellViewHolder? = null
        private set
    var adapter: BaseRecyclerAdapter? = null

    // cell 在 onBind 之后就持有了 recyclerView 的引用
    // 有需要可以得到 recyclerView 而执行一些操作
    // 比如 获取 layoutManager
    var recyclerView: RecyclerView? = null

    override fun onLoadMore() {
        // Used as the unbind hook: CellViewHolder.unbindCell calls this to drop the cell's holder
        // reference.
        holder = null
    }

    /**
     * 实际自己的 bind, onBind 只是空 function
     */
    fun bind(viewHolder: CellViewHolder, payloads: List<Any>?) {
        holder = viewHolder
        viewHolder.cell = this
        // The returned helper is discarded; diffHelper always returns null.
        createDiffHelper()
        onBind(viewHolder)
        // A null or empty payload list means a full bind; otherwise only the partial update runs.
        if (payloads == null || payloads.isEmpty()) {
            bindHolder(viewHolder)
        } else {
            onBindWithPayloads(viewHolder, payloads)
        }
    }

    /**
     * 根据不同的数据来兼容数据唯一的默认情况
     * @param cell 用来判断的 cell
     * @return 是否是相同的 cell
     */
    open fun isSameContent(cell: Cell?): Boolean {
        if (cell == null) return false
        val mode = getDiffMode()
        // In UNIQUE mode any two cells of the same class count as same content, whatever their
        // data.
        return if (DiffMode.UNIQUE == mode)
            this.javaClass == cell.javaClass
        else isSameData(cell.data)
    }

    /**
     * 是否是相同的数据
     */
    protected open fun isSameData(data: Any?): Boolean {
        return this.data == data
    }

    open fun onHolderAttached(holder: CellViewHolder) {}

    /**
     * 可以使用这个实现一些针对局部的操作
     */
    protected open fun onBindWithPayloads(viewHolder: CellViewHolder, payloads: List<Any>) {

    }

    /**
     * 是否是同一个 Item
     */
    open fun isSameItem(cell: Cell?): Boolean {
        if (cell == null) return false
        if (this.javaClass == cell.javaClass) {
            // In DATA mode, cells with null data are never the same item, even if both are null.
            return if (getDiffMode() == DiffMode.UNIQUE) true else data != null && data == cell.data
        }
        return false
    }

    /**
     * 用这个获得 changPayload
     */
    open fun getChangePayload(cell: Cell): Any? {
        return null
    }

    val diffHelper: DiffHelper?
        get() = null

    protected open fun onBind(viewHolder: CellViewHolder) {
        // for override
    }

    protected open fun createDiffHelper(): DiffHelper? {
        return null
    }

    /**
     * UNIQUE: 同一类型的 cell 视为同一项
     * DATA: 按 data 判断是否为同一项
     */
    protected open fun getDiffMode(): DiffMode {
        return DiffMode.DATA
    }

    /**
     * 对应 viewType
     */
    open fun getViewType(): Int {
        // Every instance of one class shares a view type, which findCellPosition relies on to find
        // a cell able to create the holder.
        return javaClass.hashCode()
    }

    /**
     * 释放掉资源
     */
    open fun release() {
        holder = null
        adapter = null
        recyclerView = null
    }

    /**
     * 使用 parent 创建对应的 view holder
     */
    abstract fun createViewHolder(parent: ViewGroup): CellViewHolder

    /**
     * 把数据设置 holder 里
     */
    protected abstract fun bindHolder(viewHolder: CellViewHolder)
}
