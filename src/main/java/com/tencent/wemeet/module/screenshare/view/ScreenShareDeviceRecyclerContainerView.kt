/*
 * Shows the nearby-devices list with a header/footer and a background panel, driven by view-model
 * properties. initUiData stores the refresh and scanning messages and the scanning flag.
 * refreshDeviceListInfo uses those with the device count to set header visibility, text and
 * background, passes the list to the recycler, then after layout publishes the recycler's bottom
 * screen Y through a state flow that the init block registers as a provider on the base activity.
 * showStartScanningTips stores the tip flag and text and either shows a popup anchored to the
 * header/footer on the next layout pass or dismisses it.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.findActivity
import app.flowprovider.StateFlowProvider
import app.screenshare.binding.RecyclerContainerBinding
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.activity.RoomsMeetingSettingActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.ValueProvider
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.launch
import app.torvirio.getBaseActivity

@WemeetModule(name = "screen_share")
class ScreenShareDeviceRecyclerContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    override val viewModelType: Int = 672800207

    private val binding = RecyclerContainerBinding.inflate(LayoutInflater.from(context), this)

    private var popupWindow: BleScanTipsPopupWindow? = null

    private var tipsShown = false

    /**
     * Stays null until the first posted measurement after refreshDeviceListInfo, so readers of the
     * registered provider must accept null as "not yet measured".
     */
    private val bottomYState: MutableStateFlow<Int?> = MutableStateFlow(null)

    private var scanning = false

    /**
     * Size of the last list received; together with scanning it decides header visibility in both
     * initUiData and refreshDeviceListInfo, whichever runs later.
     */
    private var deviceCount = 0

    private var scanningMessage = ""

    private var refreshMessage = ""

    private var tipsContent = ""

    init {
        // Publishes the recycler bottom position to the providers of this view's activity
        val provider = StateFlowProvider(this.bottomYState)
        // The provider object is the one wrapping bottomYState, so every later write to the flow
        // reaches whoever resolves StateFlowProvider from that activity.
        ProviderRegistry.ProviderBinding(
            StateFlowProvider::class.java,
            object : ValueProvider<StateFlowProvider> {
                override val value: StateFlowProvider
                    get() = provider
            },
        ).register(getBaseActivity())

        this.bottomYState.buffer(capacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }

    private fun updateRecyclerBottomY() {
        // The scroll range is the total content height rather than the view's own height, so the
        // bottom is the content's end. For example, a top at 400 px on screen with 300 px of
        // content gives 700.
        val recyclerViewHeight = this.screenShareDevicesRecyclerView.computeVerticalScrollRange()

        val recyclerViewLoc = IntArray(2)
        this.screenShareDevicesRecyclerView.getLocationOnScreen(recyclerViewLoc)

        val recyclerViewBottomY = recyclerViewLoc[1] + recyclerViewHeight

        // The value is set inside viewModelScope instead of directly on the calling thread.
        this.viewModelScope.launch {
            this@ScreenShareDeviceRecyclerContainerView.bottomYState.value = recyclerViewBottomY
        }
    }

    private fun showScanTips() {
        // Does nothing unless the last showStartScanningTips call set the flag. The popup is built
        // once and reused, so its text is set only from the tipsContent present at that first
        // build.
        if (this.tipsShown) {
            if (this.popupWindow == null) {

                val customView = View.inflate(
                    this.context,
                    R.layout.wm_screen_share_nearby_devices_scan_tips,
                    null
                ) as LinearLayout

                this.popupWindow = BleScanTipsPopupWindow(this.context).apply {
                    setOutsideTouchable(false)
                }

                this.popupWindow?.setContentView(customView, R.id.ble_tips_arrow)

                val tvScanTips = customView.findViewById<TextView>(R.id.screenShareScanTipsTextView)

                tvScanTips.setText(this.tipsContent)
            }
            val activity = this.context.findActivity()
            // The arrow's bottom padding depends on the hosting activity; a context with no
            // activity takes the else branch.
            if (activity != null && activity is RoomsMeetingSettingActivity) {
                this.popupWindow?.setArrowPadding(0, 0, 0, -12)
            } else {
                this.popupWindow?.setArrowPadding(0, 0, 0, -48)
            }

            // Anchored to the header/footer view, with the content width capped at 350.
            this.popupWindow?.show(
                this.binding.headerFooterView,
                maxContentWidth = 350f,
            )

        }
    }

    @VMProperty(594959)
    fun initUiData(data: Variant.Map) {

        this.refreshMessage =
            data.getString("ScreenShareScanDevicesListViewModelInitUIDataFields_kStringRefreshMessage")

        this.scanningMessage =
            data.getString("ScreenShareScanDevicesListViewModelInitUIDataFields_kStringScanningMessage")


        // The header/footer reads its own fields from the same map. The find-help click forwards
        // an action to the view model.
        this.binding.headerFooterView.initUiData(data)
        this.binding.headerFooterView.setFindHelpClick {
            this.viewModel.handle(889863)
        }

        this.scanning =
            data.getBoolean("ScreenShareScanDevicesListViewModelInitUIDataFields_kBooleanRefreshUiIsScanning")


        // The header shows while scanning or when devices exist, and is hidden only when neither
        // holds.
        if (this.scanning || this.deviceCount > 0) {
            this.binding.headerFooterView.setVisibility(VISIBLE)
        } else {
            this.binding.headerFooterView.setVisibility(GONE)
        }
        // When not scanning, the header text is left as it was.
        if (this.scanning) {
            this.binding.headerFooterView.setScanningMessageText(this.scanningMessage)
        }
    }

    @VMProperty(140795)
    fun refreshDeviceListInfo(data: Variant.List) {
        // An empty list sets the count to 0, which hides the header unless a scan is running.
        this.deviceCount = data.size

        if (this.scanning || this.deviceCount > 0) {
            this.binding.headerFooterView.setVisibility(VISIBLE)
        } else {
            this.binding.headerFooterView.setVisibility(GONE)
        }
        // With devices, the header shows the refresh message over the normal background. With
        // none, it shows the scanning message over the transparent background.
        if (this.deviceCount > 0) {
            this.binding.headerFooterView.setScanningMessageText(this.refreshMessage)
            val backgroundDrawable = ContextCompat.getDrawable(
                this.context, R.drawable.wm_screen_share_bg_devices_recycler_view_normal
            )
            this.screenShareDevicesBackgroudView.background = backgroundDrawable

        } else {
            this.binding.headerFooterView.setScanningMessageText(this.scanningMessage)
            val backgroundDrawable = ContextCompat.getDrawable(
                this.context, R.drawable.wm_screen_share_bg_devices_recycler_view_trans
            )

            this.screenShareDevicesBackgroudView.background = backgroundDrawable
        }

        this.binding.devicesRecyclerView.refreshDeviceListInfo(data)
        // Posting defers the measurement until after the recycler has laid out the new items, so
        // the scroll range and position reflect this list.
        this.post { this.updateRecyclerBottomY() }
    }

    val screenShareDevicesRecyclerView: ScreenShareDevicesRecyclerView
        get() = this.binding.devicesRecyclerView

    val screenShareDevicesRecyclerHeaderFooterView: ScreenShareDevicesRecyclerHeaderFooterView
        get() = this.binding.headerFooterView

    val screenShareDevicesBackgroudView: LinearLayoutCompat
        get() = this.binding.backgroundView

    /**
     * Toggles only the empty view inside the header/footer and does not change the header's own
     * visibility.
     */
    @VMProperty(756552)
    fun  showDevicesEmptyUI(showEmpty: Boolean) {
        this.binding.headerFooterView.setEmptyViewVisible(showEmpty)
    }

    @VMProperty(456369)
    fun showStartScanningTips(data: Variant.Map) {
        // Both values are stored before branching because showScanTips reads them later from the
        // layout callback.
        this.tipsShown = data.getBoolean("tips_show")
        this.tipsContent = data.getString("tips_content")

        if (this.tipsShown) {
            val viewTreeObserver = this.binding.backgroundView.getViewTreeObserver()
            // Waiting for a global layout ensures the anchor has a position before the popup
            // shows. The listener removes itself after its first call, so each call to this method
            // shows the tip at most once.
            viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    this@ScreenShareDeviceRecyclerContainerView.showScanTips()
                    // The observer captured at registration may have been replaced by the time
                    // layout fires, so the view's current observer is used; removing from a dead
                    // observer throws, so the check guards it.
                    val liveObserver = this@ScreenShareDeviceRecyclerContainerView.binding.backgroundView.getViewTreeObserver()
                    if (liveObserver.isAlive) {
                        liveObserver.removeOnGlobalLayoutListener(this)
                    }
                }
            })
        } else {
            // Clearing the flag dismisses the popup but keeps the instance, so a later show reuses
            // it with its original text.
            this.popupWindow?.dismiss()
        }
    }

}
