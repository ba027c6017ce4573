/*
 * Shows the simultaneous interpretation channel list and sends the user's choices back to a view
 * model. handleSimultaneousChannelList receives a Variant.List, turns each entry into a
 * SimultaneousChannelItem and hands the list to the inner adapter. The adapter draws each item
 * either as a selectable channel row or as a switch row. A channel-row tap or a switch click sends
 * a Variant map through getViewModel().handle with the same action id. binding and adapter are
 * created in onFinishInflate, so list callbacks depend on inflation having finished first.
 */
package com.tencent.wemeet.module.tordedex.activity

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.ktextensions.getColorCompat
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import app.tordedex.binding.SimultaneousChannelBinding

@WemeetModule(name = "sim_interpret")
class SimultaneousChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView {

    companion object {}
    private lateinit var binding: SimultaneousChannelBinding
    private lateinit var adapter: ChannelAdapter
    /**
     * Last channel row the user tapped. It is read only to log it and to build the payload sent to
     * the view model.
     */
    private var selectedItem: SimultaneousChannelItem? = null
    /**
     * Bound to the main looper, so the delayed refresh runs on the UI thread that owns the
     * RecyclerView.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reads the lateinit adapter, so it may only run after setupViews has created it; it is only
     * posted from updateItems, after that point.
     */
    private val refreshRunnable = Runnable {
        adapter.notifyDataSetChanged()
    }
    /**
     * Holds at most one open tip popover. Its own dismiss listener sets this back to null.
     */
    private var popovers: WMPopovers? = null

    /**
     * A null receiver gives an empty map. Otherwise the map carries five keys, and "enable" holds
     * the item's isEnabled flag.
     */
    private fun SimultaneousChannelItem?.toVariantMap(): Variant.Map {
        val map = this ?: return Variant.CREATOR.ofMap()
        return Variant.CREATOR.ofMap(
            "checked" to map.isChecked,
            "text" to map.text,
            "id" to map.id,
            "item_type" to map.itemType,
            "enable" to map.isEnabled
        )
    }

    /**
     * Uses binding, so it must run after the bind in onFinishInflate. The adapter starts empty,
     * and rows arrive only through updateItems.
     */
    private fun setupViews() {
        binding.headerView.setMiddleText(BaseR.string.in_meeting_bottom_panel_more_si_channel)
        binding.headerView.setDefaultAction(getActivity())
        binding.channelList.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(context).sizeResId(UtilR.dimen.wm_divider_size)
                .colorResId(UtilR.color.wm_color_outline_secondary).build())
        binding.channelList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        adapter = ChannelAdapter(mutableListOf())
        binding.channelList.adapter = adapter
    }

    // Coalesces rapid updates into a single refresh
    private fun scheduleRefresh() {
        // Dropping the pending runnable before posting means that updates at 0 ms and 60 ms give a
        // single refresh at 160 ms, not one at 100 ms and another at 160 ms.
        handler.removeCallbacks(refreshRunnable)
        handler.postDelayed(refreshRunnable, 100)
    }

    @VMProperty(name = 404552047)
    fun handleSimultaneousChannelList(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "si data from C++ : $data", null,
            "SimultaneousChannelActivity.kt", "handleSimultaneousChannelList", 91)
        val items = mutableListOf<SimultaneousChannelItem>()
        // Builds a fresh list on each call. An empty input still replaces the old rows with none
        // and clears the selection.
        for (i in 0 until data.sizeDeprecated()) {
            val itemMap = data[i].asMap()
            items.add(SimultaneousChannelItem(itemMap))
        }
        // The new items are swapped in and the adapter is notified at once.
        adapter.updateItems(items)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding here, after the children exist, lets the binding look up its child views.
        binding = SimultaneousChannelBinding.bind(this)
        setupViews()
    }

    private inner class ChannelAdapter(private var items: MutableList<SimultaneousChannelItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts at -1, and is set back to -1 by each new list, so that the first tap on any row,
         * including row 0, is sent to the view model.
         */
        private var selectedPosition = -1

        override fun getItemCount(): Int = items.size

        /**
         * The codes 0 and 1 returned here are the only view types that onCreateViewHolder accepts.
         * For example, itemType 2 gives a switch row.
         */
        override fun getItemViewType(position: Int): Int {
            val item = items[position]
            return when (item.itemType) {
                4 -> 0 // item_type:4 渲染为普通频道视图
                else -> {
                    1 // 非item_type:4 渲染为显隐开关视图
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                0 -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_simultaneous_channel, parent, false)
                    ChannelViewHolder(view)
                }
                1 -> {
                    val view = LayoutInflater.from(context).inflate(R.layout.item_simultaneous_channel_mute, parent, false)
                    MuteViewHolder(view)
                }
                else -> throw IllegalArgumentException()
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A missing item skips filling in the text and icons, but the row still gets its
            // background and its tap listener.
            val item = items.getOrNull(position)
            when (getItemViewType(position)) {
                0 -> {
                    val channelHolder = holder as ChannelViewHolder
                    channelHolder.itemView.setBackgroundColor(context.getColorCompat(UtilR.color.wm_color_background_senary))
                    if (item != null) {
                        channelHolder.nameView.text = item.text
                        channelHolder.customTag.visibility = if (item.isCustom) View.VISIBLE else View.GONE
                        channelHolder.customTag.setOnClickListener {
                            //先隐藏
                            popovers?.dismiss()
                            //再创建并显示
                            popovers = WMPopovers(it.context).apply {
                                popupText = item.tipsContent
                                setDismissListener {
                                    // Clearing the field here stops a later tap from dismissing a
                                    // popover that is already gone.
                                    popovers = null
                                }
                            }
                            popovers?.show(it)
                        }
                        // 根据选中状态显示到单选icon
                        if (item.isChecked) {
                            channelHolder.checkImage.visibility = View.VISIBLE
                        } else {
                            channelHolder.checkImage.visibility = View.INVISIBLE
                        }
                    }
                    // The listener keeps the position from bind time. Tapping row 2 after row 0
                    // sends row 2, but tapping row 2 again sends nothing. The check icon does not
                    // change here; it changes only when a new list arrives with updated isChecked
                    // values.
                    channelHolder.itemView.setOnClickListener {
                        if (selectedPosition != position) {
                            selectedPosition = position
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "si data from cell click : $selectedPosition", null,
                                "SimultaneousChannelActivity.kt", "onBindViewHolder\$lambda\$5", 155)
                            selectedItem = items.getOrNull(selectedPosition)
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "si data from cell : $selectedItem", null,
                                "SimultaneousChannelActivity.kt", "onBindViewHolder\$lambda\$5", 157)
                            getViewModel().handle(353418479, selectedItem.toVariantMap())

                        }
                    }
                }
                1 -> {
                    val muteHolder = holder as MuteViewHolder
                    // A disabled or missing item is hidden with GONE, but it keeps its adapter
                    // position. Row indices therefore still match the list from the view model.
                    if (item != null && item.isEnabled) {
                        muteHolder.itemView.visibility = View.VISIBLE
                        muteHolder.muteSwitch.withChecked(item.isChecked)
                        muteHolder.muteSwitch.withText(item.text)
                        muteHolder.muteSwitch.setCheckBoxClickListener {
                            // "checked" holds the item's bound state. "enable" holds the switch's
                            // state at click time, not isEnabled as in toVariantMap.
                            val jsonParam = Variant.CREATOR.ofMap(
                                "checked" to item.isChecked,
                                "text" to item.text,
                                "id" to item.id,
                                "item_type" to item.itemType,
                                "enable" to muteHolder.muteSwitch.isChecked()
                            )
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "si data from mute : $jsonParam", null,
                                "SimultaneousChannelActivity.kt", "onBindViewHolder\$lambda\$7", 178)
                            // Uses the same action id as a channel-row tap, so only the payload
                            // tells the two actions apart.
                            getViewModel().handle(353418479, jsonParam)
                        }
                    } else {
                        muteHolder.itemView.visibility = View.GONE
                    }
                }
            }
        }

        fun updateItems(newItems: MutableList<SimultaneousChannelItem>) {
            // Keeps a reference to the caller's list, not a copy, and drops the old list.
            items = newItems
            selectedPosition = -1
            // Refreshes the rows at once. scheduleRefresh then refreshes them again 100 ms later,
            // and further updates inside that window fold into that one later refresh.
            notifyDataSetChanged()
            scheduleRefresh()
        }
    }

    /**
     * Builds a new ViewModelMetadata with the same id each time it is read.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(500576801)
    }
}
