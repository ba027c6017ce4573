package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder

/**
 * A list adapter over a mutable list of items of type T. A subclass creates its holders in
 * [createHolder] through a [ViewInflater] bound to the list; each holder is bound with its
 * position and item.
 */
abstract class BaseRecyclerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    private val items = ArrayList<T>()

    /** Inflates item layouts into the list without attaching them. */
    class ViewInflater(private val parent: ViewGroup) {
        private val inflater = LayoutInflater.from(parent.context)

        fun inflate(@LayoutRes layoutId: Int): View = inflater.inflate(layoutId, parent, false)
    }

    abstract fun createHolder(inflater: ViewInflater, viewType: Int): BaseViewHolder<T>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        createHolder(ViewInflater(parent), viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.setBoundItem(items[position])
        holder.bind(position, items[position])
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): T = items[position]

    fun clear() {
        val count = items.size
        items.clear()
        if (count > 0) notifyItemRangeRemoved(0, count)
    }

    /** Adds the items at the end; notify false leaves the list's refresh to the caller. */
    fun appendItems(newItems: List<T>, notify: Boolean) {
        val start = items.size
        items.addAll(newItems)
        if (notify && newItems.isNotEmpty()) notifyItemRangeInserted(start, newItems.size)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItem(position: Int, item: T) {
        items[position] = item
        notifyItemChanged(position)
    }

    /** Removes each of the given items (by identity or equality) still in the list. */
    fun removeItems(toRemove: List<T>) {
        for (item in toRemove) {
            val index = items.indexOf(item)
            if (index >= 0) removeItem(index)
        }
    }
}
