/*
 * Shows a single-choice list of language entries supplied by a view model and reports the chosen
 * entry back to it. Entries arrive through onGetLanguageList, go into the adapter, and the last
 * entry flagged "checked" is preselected through the SelectionTracker. Item ids equal adapter
 * positions, so tracker keys, the key provider and the view holders all treat a key as a row
 * position. The selection observer is only added in onViewModelAttached, so selections made before
 * that are not forwarded.
 */
package com.tencent.wemeet.sdk.meeting.settings.language

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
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
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.SchemeRouter
import com.tencent.wemeet.sdk.base.widget.list.SingleLayoutListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BaseViewHolder
import com.tencent.wemeet.sdk.util.ProcessKiller

/**
 * 语言选择列表控件
 *
 * @param context Context
 * @param attr AttributeSet
 */
@WemeetModule(name = "app")
class LanguageSelectRecyclerView(context: Context, attr: AttributeSet) :
    RecyclerView(context, attr), MVVMView<StatefulViewModel> {
    /**
     * Inner class so its holders can reach the selection tracker and the title helpers of the
     * outer view.
     */
    private val adapter: LanguageAdapter<Variant.Map> =
        LanguageAdapter({ itemView -> LanguageViewHolder(itemView) }, R.layout.item_language)

    // 选择器构建时需要已设置好的 adapter
    init {
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs after
     * the adapter is set; the single-anything predicate makes each new selection clear the
     * previous one.
     */
    private val selectionTracker: SelectionTracker<Long> = SelectionTracker.Builder(
        "LanguageTracker", this, LanguageItemKeyProvider(
            1,
            this
        ), LanguageItemDetailsLookup(this),
        StorageStrategy.createLongStorage()
    ).withSelectionPredicate(SelectionPredicates.createSelectSingleAnything()).build()

    private inner class LanguageAdapter<T>(
        viewHolderCreator: (View) -> BaseViewHolder<T>,
        layoutId: Int
    ) : SingleLayoutListAdapter<T>(viewHolderCreator, layoutId) {

        init {
            // The selection library requires stable ids, and the tracker builder rejects an
            // adapter without them.
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long {
            // A key of 2 therefore means the third row; if rows are inserted or removed, the same
            // key points at a different entry.
            return position.toLong()
        }
    }

    /**
     * Returns an empty string when the entry has no "title".
     */
    fun getTitle(data: Variant.Map): String {
        return if (data.has("title")) {
            data.getString("title")
        } else {
            ""
        }
    }

    /**
     * An entry without "checked" counts as unchecked.
     */
    fun isChecked(data: Variant.Map): Boolean {
        return if (data.has("checked")) {
            data.getBoolean("checked")
        } else {
            false
        }
    }

    private inner class LanguageViewHolder(itemView: View) :
        BaseViewHolder<Variant.Map>(itemView) {
        override fun bind(position: Int, item: Variant.Map) {
            // Works because a row's item id is its position.
            val selected = selectionTracker.isSelected(position.toLong())
            val title = getTitle(item)
            val tvLanguage: TextView = findItemView(R.id.tvLanguage) as TextView
            tvLanguage.isSelected = selected
            val textView = findItemView(R.id.tvLanguage) as TextView
            textView.text = title

            // selected is captured at bind time, so tapping the row that was selected when bound
            // does nothing, while tapping another row replaces the selection.
            itemView.setOnClickListener {
                if (!selected) {
                    selectionTracker.select(position.toLong())
                }
            }
        }

        /**
         * Hands the lookup the holder's current adapter position, with its item id as the
         * selection key.
         */
        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> {
            return object : ItemDetailsLookup.ItemDetails<Long>() {
                override fun getPosition(): Int {
                    return adapterPosition
                }

                override fun getSelectionKey(): Long? {
                    return itemId
                }
            }
        }

        /**
         * Created lazily per holder; a null lookup result is stored but still causes a fresh
         * findViewById on the next call.
         */
        private var viewCache: HashMap<Int, View?>? = null

        override fun findItemView(id: Int): View? {
            if (viewCache == null) {
                viewCache = HashMap()
            }

            var view = viewCache?.get(id)
            if (view == null) {
                // With no container view, nothing is cached and null is returned.
                val container = containerView ?: return null
                view = container.findViewById(id)
                viewCache?.put(id, view)
            }
            return view
        }
    }

    private inner class LanguageItemDetailsLookup(private val recyclerView: RecyclerView) :
        ItemDetailsLookup<Long>() {
        override fun getItemDetails(event: MotionEvent): ItemDetailsLookup.ItemDetails<Long>? {
            // Null means the touch is not over a row, so the selection library ignores it.
            val view = recyclerView.findChildViewUnder(event.x, event.y)
            if (view != null) {
                val holder = recyclerView.b(view)
                // The cast holds because this adapter only creates LanguageViewHolder instances.
                return (holder as LanguageViewHolder).getItemDetails()
            }
            return null
        }
    }

    private inner class LanguageItemKeyProvider(scope: Int, private val recyclerView: RecyclerView) :
        ItemKeyProvider<Long>(scope) {
        override fun getKey(position: Int): Long? {
            // Returns null while no adapter is attached.
            return recyclerView.adapter?.getItemId(position)
        }

        override fun getPosition(key: Long): Int {
            // Only holders currently laid out are found; a key whose row is off screen gives
            // NO_POSITION.
            val viewHolder = recyclerView.findViewHolderForItemId(key)
            return viewHolder?.layoutPosition ?: RecyclerView.NO_POSITION
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Only transitions to selected are acted on; deselection of the old row is ignored.
        selectionTracker.addObserver(object : SelectionTracker.SelectionObserver<Long>() {
            override fun onItemStateChanged(key: Long, selected: Boolean) {
                super.onItemStateChanged(key, selected)
                if (selected) {
                    // The key is turned back into a position to fetch the entry.
                    SchemeRouter.applyLanguage(context, adapter.getItem(key.toInt()).getString("type"))
                    getViewModel(this@LanguageSelectRecyclerView).handle(0, adapter.getItem(key.toInt()))
                }
            }
        })

    }

    private fun populateLanguages(list: Variant.List) {
        val dataList: ArrayList<Variant.Map> = ArrayList()
        // Stays 0 when no entry is checked, so the first row is preselected; with entries checked
        // at 1 and 3, the last wins and pos is 3.
        var pos = 0
        list.forEachIndexed { i, variant ->
            dataList.add(variant.asMap().copy())
            if (isChecked(variant.asMap())) {
                pos = i
            }
        }
        adapter.setData(dataList)
        // An empty list selects nothing; otherwise, with a view model attached, this selection
        // also reaches the observer and is forwarded.
        if (adapter.getItemCount() > 0) {
            selectionTracker.select(pos.toLong())
        }
    }

    override val viewModelType: Int get() {
        return 71
    }

    @VMProperty(name = 54)
    fun onGetLanguageList(data: Variant.List) {
        // Each call replaces the adapter's data with the new list and reselects.
        populateLanguages(data)
    }

    @VMProperty(name = 55)
    fun onKillProcess() {
        // Ends the app process through ProcessKiller when the view model sets this property.
        ProcessKiller.killProcess(context)
    }
}
