/*
 * Shows a vertical list of nearby devices built from a Variant list and hides itself when that
 * list is empty. Callers push data through refreshDeviceListInfo. That method sets the view's
 * visibility, tells the visibility listener whether any devices exist, and hands a copy of the
 * data to the adapter. Each row is a BleDeviceItemView whose share clicks come back to this view
 * and are passed on to the icon click listener. Both listeners are optional, and events that
 * arrive before a listener is set are dropped.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "screen_share")
class ScreenShareDevicesRecyclerView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    style: Int = 0,
) : PoolSizeableRecyclerView(context, attributes, style),
    BleDeviceItemView.RoomShareClickListener {

    private var roomsShareIconClickListener: RoomsShareIconClickListener? = null

    private var roomsShareListViewVisibilityListener: RoomsShareListViewVisibilityListener? = null

    private var deviceAdapter: BaseListAdapter<Variant>? = null

    init {
        // A plain LinearLayoutManager gives a single vertical column of device rows.
        layoutManager = LinearLayoutManager(context)
        // With no item animator, replacing the whole list redraws the rows without add, remove or
        // change animations.
        itemAnimator = null
        // The adapter starts empty, so no rows appear until refreshDeviceListInfo is called.
        val list = Variant.newList()
        deviceAdapter = object : BaseListAdapter<Variant>(list) {
            override fun createViewHolder(inflater: BaseListAdapter.Inflater, viewType: Int): BindableViewHolder<*> {
                val view =
                    inflater.inflate(R.layout.wm_screen_share_ble_device_item_container) as BleDeviceItemView
                // Every row reports to this same view, so a share click on any row ends in
                // onShareClick.
                view.setOnRoomShareClickListener(this@ScreenShareDevicesRecyclerView)
                return DeviceViewHolder(view)
            }
        }
        adapter = deviceAdapter
    }


    fun refreshDeviceListInfo(data: Variant.List) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] data: $data", null,
            "ScreenShareDevicesRecyclerView.kt", "refreshDeviceListInfo", 40)
        (layoutParams as ViewGroup.MarginLayoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT
        // An empty list uses GONE rather than an empty list area, so the view takes no space in
        // its parent.
        if (data.isNotEmpty()) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        // The listener gets the same test as the visibility above: true only when at least one
        // device is present.
        roomsShareListViewVisibilityListener?.onVisibilityChanged(data.isNotEmpty())
        // 深拷贝一份新的 list 交给 adapter 内部使用
        deviceAdapter?.replaceAll(data.copy())
    }

    /**
     * Called by whichever row was tapped; that row's map is forwarded as-is to the registered
     * listener.
     */
    override fun onShareClick(data: Variant.Map) {
        roomsShareIconClickListener?.onIconClick(data)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] onRoomsIconClick", null,
            "ScreenShareDevicesRecyclerView.kt", "onShareClick", 54)
    }

    fun setOnRoomsShareIconClickListener(listener: RoomsShareIconClickListener) {
        this.roomsShareIconClickListener = listener
    }

    fun setOnRoomsShareListViewVisibilityListener(listener: RoomsShareListViewVisibilityListener) {
        this.roomsShareListViewVisibilityListener = listener
    }


    inner class DeviceViewHolder(itemView: View) : BindableViewHolder<Any?>(itemView) {
        override fun onBind(position: Int, data: Any?) {
            // Adapter items are Variant values, so the cast holds for any data supplied through
            // refreshDeviceListInfo.
            bindItem(position, data as Variant)
        }

        protected fun bindItem(position: Int, data: Variant) {
            (itemView as BleDeviceItemView).bindData(data)
        }
    }

    /**
     * Receives the device map of the row whose share icon was clicked.
     */
    interface RoomsShareIconClickListener {
        fun onIconClick(device: Variant.Map)
    }

    /**
     * Told true when the list has devices and false when it is empty, on every refresh.
     */
    interface RoomsShareListViewVisibilityListener {
        fun onVisibilityChanged(visible: Boolean)
    }
}
