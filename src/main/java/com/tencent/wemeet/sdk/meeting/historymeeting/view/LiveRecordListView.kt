/*
 * Shows live records as swipeable rows and sends row taps, delete and copy-link actions to a view
 * model as the row's adapter position. setItems replaces the items all at once, and each row reads
 * its text and expired state from fixed string keys in its Variant.Map. The view model is set
 * after construction, and until setViewModel is called every click is dropped by the null-safe
 * handle calls. Each click handler first resets or closes the swipe menu and then sends its event.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.ViewHolderAdapter
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SwipeMenuLayout

@WemeetModule(
    name = "app",
)
internal class LiveRecordListView : RecyclerView {
    private val adapter: ViewHolderAdapter<Variant.Map>

    private var viewModel: StatefulViewModel? = null

    /**
     * Only this two-argument constructor exists, so the view can be inflated from XML but cannot
     * be built in code from a Context alone.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        layoutManager = LinearLayoutManager(context)
        // Each row is inflated from the live record item layout and wrapped in a RecordViewHolder,
        // which is an inner class so it can reach the adapter and viewModel.
        adapter = ViewHolderAdapter({ view: View ->
            RecordViewHolder(
                view
            )
        }, R.layout.live_record_list_item)
        setAdapter(adapter)
    }

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the view. The
     * elements are added to the adapter's own list, so later adds or removes on data do not show
     * until setItems is called again.
     */
    fun setItems(data: List<Variant.Map>) {
        adapter.items.clear()
        adapter.items.addAll(data)
        adapter.notifyDataSetChanged()
    }

    fun setViewModel(vm: StatefulViewModel) {
        this.viewModel = vm
    }

    private inner class RecordViewHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {
        private val titleView = itemView.findViewById<TextView>(R.id.theme)
        private val dateView = itemView.findViewById<TextView>(R.id.date)
        private val expiredView = itemView.findViewById<TextView>(R.id.fileExpired)
        private val arrowView = itemView.findViewById<TextView>(R.id.tvArrow)
        private val deleteButton = itemView.findViewById<TextView>(R.id.deleteRecord)
        private val copyLinkButton = itemView.findViewById<TextView>(R.id.copyLinkRecord)

        private val swipeMenuLayout: SwipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout)

        init {
            itemView.findViewById<View>(R.id.swipeContent).setOnClickListener {
                // 1. 触发界面关闭
                swipeMenuLayout.resetMenu()

                // 2. 点击记录
                val position = adapterPosition
                // adapterPosition is -1 while a row is being removed or is not yet laid out, so
                // this range check stops a stale tap from indexing the list.
                if (position >= 0 && position < adapter.items.size) {
                    // Goes through onItemChanged, so a row tap becomes the same view model event
                    // that method sends.
                    onItemChanged(position, adapter.items[position] as Variant.Map)
                }
            }

            itemView.findViewById<View>(R.id.deleteRecord).setOnClickListener {
                // 1. 触发界面关闭
                swipeMenuLayout.closeMenu()

                val position = adapterPosition
                // Delete and copy link each send the position under their own event id, so the
                // view model tells the two actions apart by id alone.
                viewModel?.handle(
                    884218,
                    Variant.ofInt(position)
                )
            }

            itemView.findViewById<View>(R.id.copyLinkRecord).setOnClickListener {
                // 1. 触发界面关闭
                swipeMenuLayout.closeMenu()

                val position = adapterPosition
                viewModel?.handle(
                    458398,
                    Variant.ofInt(position)
                )
            }
        }

        /**
         * Fills the row from fixed field keys. The expired flag chooses between two states: an
         * expired record shows its expired text and hides the arrow, and any other record hides
         * the text and shows the arrow. Both branches set both visibilities, so a recycled holder
         * does not keep the previous item's state.
         */
        override fun onBind(position: Int, item: Variant.Map) {
            titleView.text = item["LiveRecordListMobileRecordListFields_kStringLiveRecordSubject"].asString()
            dateView.text = item["LiveRecordListMobileRecordListFields_kStringLiveRecordDate"].asString()
            deleteButton.text = item["LiveRecordListMobileRecordListFields_kStringLiveRecordDeleteButtonText"].asString()
            copyLinkButton.text =
                item["LiveRecordListMobileRecordListFields_kStringLiveRecordCopyLinkButtonText"].asString()
            if (item["LiveRecordListMobileRecordListFields_kBooleanLiveRecordIsExpired"].asBoolean()) {
                expiredView.text =
                    item["LiveRecordListMobileRecordListFields_kStringLiveRecordExpiredText"].asString()
                expiredView.visibility = View.VISIBLE
                arrowView.visibility = View.GONE
            } else {
                expiredView.visibility = View.GONE
                arrowView.visibility = View.VISIBLE
            }
        }

        /**
         * Sends only the position and not the item, so the view model has to look up the record in
         * its own list at that index.
         */
        override fun onItemChanged(position: Int, item: Variant.Map) {
            viewModel?.handle(
                306574,
                Variant.ofInt(position)
            )
        }
    }
}
