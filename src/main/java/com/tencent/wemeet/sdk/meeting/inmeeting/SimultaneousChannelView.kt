/*
 * Shows a panel of simultaneous-interpretation channels that a view model pushes in as a list of
 * maps, and sends the user's choices back to it. onFinishInflate sets up the header, dividers, a
 * vertical layout and an empty adapter. handleSimultaneousChannelList later turns each entry into
 * a ChannelItem and replaces the adapter's whole list. Row clicks are turned back into maps and
 * passed to handle(0, ...). Because mAdapter is lateinit, the list handler must not run before
 * setupViews.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

@WemeetModule(name = "app")
class SimultaneousChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    companion object

    override val viewModelType get(): Int = 118

    /**
     * Assigned only in setupViews, so any use before inflation finishes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: ChannelAdapter
    /**
     * Set only by clicks on "check" rows. refreshItems does not clear it, so it can still point to
     * an item from an older list.
     */
    private var selectedItem: ChannelItem? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    fun setupViews() {
        val headerView = findViewById<HeaderView>(R.id.headerView)
        val channelRecyclerView = findViewById<RecyclerView>(R.id.channelRecyclerView)
        headerView.setMiddleText(R.string.in_meeting_bottom_panel_more_si_channel)
        headerView.setLeftImage(R.drawable.back_normal)
        // The back arrow closes the whole host activity, not just this panel.
        headerView.setLeftClickListener { getActivity(this).finish() }

        channelRecyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.wm_divider_size)
                .colorResId(R.color.wm_k5)
                .build()
        )
        channelRecyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Starts empty, so no rows show until the first list arrives from the view model.
        mAdapter = ChannelAdapter(emptyList())
        channelRecyclerView.adapter = mAdapter
    }

    /**
     * Every entry in data is read as a map. The new list fully replaces the old one and resets the
     * selection. For example, three maps produce three rows.
     */
    @VMProperty(name = 170176)
    fun handleSimultaneousChannelList(data: Variant.List) {
        WeMeetLog.i("Log", "si data from C++ : $data")
        val listData = mutableListOf<ChannelItem>()
        for (i in 0 until data.sizeDeprecated()) {
            listData.add(ChannelItem(variantMap = data.get(i).asMap()))
        }

        // 刷新adapter
        mAdapter.refreshItems(listData)
    }

    private inner class ChannelAdapter(private var items: List<ChannelItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var selectedPosition = -1

        /**
         * Only itemType "check" gives type 0, a channel row with a checkmark. Every other value,
         * including null, gives type 1, the mute row.
         */
        override fun getItemViewType(position: Int): Int {
            return if (items[position].itemType != "check") {
                1
            } else {
                0
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_simultaneous_channel, parent, false)
                ChannelViewHolder(view)
            } else if (viewType == 1) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_simultaneous_channel_mute, parent, false)
                MuteViewHolder(view)
            } else {
                // Not reachable in practice, since getItemViewType returns only 0 or 1.
                throw IllegalArgumentException()
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull means an out-of-range position leaves the row unfilled instead of
            // throwing.
            val item = items.getOrNull(position)
            if (getItemViewType(position) == 0) {
                val channelHolder = holder as ChannelViewHolder
                item?.let { data ->
                    channelHolder.titleView.text = data.text
                    if (data.checked) {
                        channelHolder.checkedView.visibility = View.VISIBLE
                    } else {
                        channelHolder.checkedView.visibility = View.INVISIBLE
                    }
                }
                // The listener captures the position from bind time. It stays correct because
                // refreshItems rebinds every row through notifyDataSetChanged.
                channelHolder.itemView.setOnClickListener {
                    // Clicking the already selected row sends nothing. refreshItems sets
                    // selectedPosition back to -1, so a new list is not matched by index.
                    if (selectedPosition != position) {
                        selectedPosition = position

                        WeMeetLog.i("Log", "si data from cell click : $selectedPosition")

                        // The item is read from the current list at click time, so the map sent
                        // below matches what the row shows.
                        selectedItem = items.getOrNull(selectedPosition)

                        WeMeetLog.i("Log", "si data from cell : $selectedItem")

                        val data = toVariantMap(selectedItem)

                        getViewModel(this@SimultaneousChannelView).handle(0, data)
                    }
                }
            } else if (getItemViewType(position) == 1) {
                val muteHolder = holder as MuteViewHolder
                // A missing or disabled mute item is hidden with GONE rather than removed, so
                // adapter positions still match items.
                if (item != null && item.enable) {
                    muteHolder.itemView.visibility = View.VISIBLE
                    muteHolder.muteItemView.setCheckBoxChecked(item.checked)
                    muteHolder.muteItemView.setTitle(item.text)

                    muteHolder.muteItemView.setCheckBoxClickListener {
                        // Unlike toVariantMap, "enable" here holds the checkbox state read at
                        // click time. "checked" still holds the value from the last refresh. For
                        // example, unticking a box that was ticked on refresh sends checked=true
                        // and enable=false.
                        val data = Variant.ofMap(
                            "checked" to item.checked,
                            "text" to item.text,
                            "id" to item.id,
                            "item_type" to item.itemType,
                            "enable" to muteHolder.muteItemView.isCheckBoxChecked()
                        )

                        WeMeetLog.i("Log", "si data from mute : $data")

                        getViewModel(this@SimultaneousChannelView).handle(0, data)
                    }
                } else {
                    muteHolder.itemView.visibility = View.GONE
                }
            }

        }

        /**
         * The given list is kept by reference. The selection is reset so an index from the old
         * list cannot match a row in the new one.
         */
        fun refreshItems(refreshData: List<ChannelItem>) {
            items = refreshData
            selectedPosition = -1
            notifyDataSetChanged()
        }
    }

    /**
     * A null item gives an empty map, so handle still receives a map.
     */
    private fun toVariantMap(it: ChannelItem?): Variant.Map {
        return it?.let { get ->
            Variant.ofMap(
                "checked" to get.checked,
                "text" to get.text,
                "id" to get.id,
                "item_type" to get.itemType,
                "enable" to get.enable
            )

        } ?: Variant.ofMap()
    }
}
