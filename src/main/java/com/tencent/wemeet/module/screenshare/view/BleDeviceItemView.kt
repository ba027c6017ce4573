/*
 * One clickable horizontal row for a scanned device. bindData keeps the item's map and hands the
 * same Variant to the view model with code 860279. setInitUIData, marked as view-model property
 * 183738, fills the name and button texts. A click on the row passes the stored map to the
 * registered listener, logs, and sends a copy to the view model with code 1040075. A global-layout
 * listener is added on attach and removed on detach.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import app.screenshare.binding.BleDeviceItemBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "screen_share")
class BleDeviceItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayoutCompat(context, attrs, defStyleAttr), MVVMView<StatefulViewModel>, View.OnClickListener {

    override val viewModelType: Int = 862540025
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Inflated with this layout as the parent, so the row's children are created during
     * construction.
     */
    private val binding = BleDeviceItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
        // Built once here so that attach and detach add and remove the identical listener object,
        // which removeOnGlobalLayoutListener requires.
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener { logLayoutChange(this) }
        // The whole row is the click target, not only the share text.
        setOnClickListener(this)
    }

    private var mapData: Variant.Map? = null
    private var shareClickListener: RoomShareClickListener? = null

    private fun logLayoutChange(it: View) {
        LogTag.DEFAULT
    }

    fun bindData(data: Variant) {
        // The stored map is what onClick later hands to the listener and the view model.
        mapData = data.asMap()
        viewModel.handle(860279, data)
    }

    interface RoomShareClickListener {
        fun onShareClick(data: Variant.Map)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onClick(v: View?) {
        // If bindData was never called, mapData is null, so neither the listener nor the view
        // model is called, but the log line below is still written.
        mapData?.run {
            shareClickListener?.onShareClick(this)
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "[screen_share_rooms_ble] onShareClick", null,
            "BleDeviceItemView.kt", "onClick", 66
        )
        mapData?.copy()?.run {
            viewModel.handle(1040075, this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the add in onAttachedToWindow so the observer keeps no reference to a
        // detached row.
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Fills the room name and the share button text from the two keyed string fields of the map.
     */
    @VMProperty(name = 183738)
    fun setInitUIData(data: Variant.Map) {
        binding.roomName.text = data.getString("ScreenShareScanDevicesListItemViewModelInitUIDataFields_kStringName")
        binding.roomShare.text =
            data.getString("ScreenShareScanDevicesListItemViewModelInitUIDataFields_kStringButtonText")
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setOnRoomShareClickListener(listener: RoomShareClickListener) {
        shareClickListener = listener
    }

}
