package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

/**
 * A vertical list of meeting users. A subclass sets its [BaseListAdapter] and hands the rows in
 * through [submitItems] or [setUserList]; both replace all rows of that adapter.
 */
open class BaseUserListView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attrs, defStyleAttr) {

    init {
        layoutManager = LinearLayoutManager(context)
    }

    @Suppress("UNCHECKED_CAST")
    fun submitItems(items: List<T>) {
        (adapter as? BaseListAdapter<T>)?.setItems(items)
    }

    open fun setUserList(list: List<T>) {
        submitItems(list)
    }
}
