/*
 * A status widget whose content the view model pushes through handleInitUIData: visibility,
 * whether the compact icon or the expanded panel shows, and label texts. Taps on the root layout
 * and the install button are throttled and forwarded to the view model as commands. Once the view
 * model exists, a touch flow from the hosting activity is watched, so a touch outside the open
 * panel sends the same command as tapping the root.
 */
package com.tencent.wemeet.module.roomscontroller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watch
import com.tencent.wemeet.sdk.view.isVisible
import com.tencent.wemeet.sdk.view.setVisible
import rooms.controller.ui.DomainDiscoveryStatusBinding
import app.provider.FlowHolder
import app.torvirio.getBaseActivity

@WemeetModule(name = "rooms_controller")
class DomainDiscoveryStatusView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    private val throttleInterval = 1000
    /**
     * Assigned once in init; inflating with attachToRoot true makes the layout's views children of
     * this ConstraintLayout.
     */
    private var binding: DomainDiscoveryStatusBinding
    /**
     * Mirrors the last value pushed by handleInitUIData and gates the outside-touch check in
     * onViewModelCreated; it stays false until the first push, so earlier touches are ignored.
     */
    private var showDetailInfo = false

    init {
        binding = DomainDiscoveryStatusBinding.inflate(LayoutInflater.from(context), this, true)

        this.binding.rootLayout.setOnThrottleClickListener(1000) {
            getViewModel(this@DomainDiscoveryStatusView).handle(156314)
        }

        this.binding.installHelpButton.setOnThrottleClickListener(1000) {
            getViewModel(this@DomainDiscoveryStatusView).handle(241385)
        }
    }

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(285192429)

    /**
     * Hit test in screen coordinates from getLocationOnScreen plus measured size, with both ends
     * inclusive: a view at (100, 200) measuring 50 by 30 reports (150, 230) as inside. A null view
     * never contains the point.
     */
    private fun isPointInside(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        return x in left..right && y in top..bottom
    }

    @VMProperty(name = 421001)
    fun handleInitUIData(value: Variant.Map) {
        val isVisible =
            value.getBoolean("DomainDiscoveryInMeetingStatusUiDataFields_kBooleanVisible")
        val showDetailInfo =
            value.getBoolean("DomainDiscoveryInMeetingStatusUiDataFields_kBooleanShowDetailInfo")
        // Stored in the field because the touch watcher reads it later, outside this call.
        this.showDetailInfo = showDetailInfo
        this.visibility = if (isVisible) View.VISIBLE else View.GONE
        // Panel and icon are shown one at a time: true shows the panel and hides the icon.
        this.binding.unfoldLayout.setVisible(showDetailInfo)
        this.binding.domainDiscoverIcon.setVisible(!showDetailInfo)

        val iconTitle =
            value.getString("DomainDiscoveryInMeetingStatusUiDataFields_kStringIconTitle")
        val domainFreeCast =
            value.getString("DomainDiscoveryInMeetingStatusUiDataFields_kStringDomainFreeCast")
        val domain4KVideo =
            value.getString("DomainDiscoveryInMeetingStatusUiDataFields_kStringDomain_4kVideo")
        val domainTvMeeting =
            value.getString("DomainDiscoveryInMeetingStatusUiDataFields_kStringDomain_TVMeeting")
        val installButton =
            value.getString("DomainDiscoveryInMeetingStatusUiDataFields_kStringInstallButton")

        // An empty string keeps the current text, so a push without a label leaves the earlier
        // text or the layout default.
        if (iconTitle.isNotEmpty())
            this.binding.nameTitle.text = iconTitle
        if (domainFreeCast.isNotEmpty())
            this.binding.domainFreeCast.text = domainFreeCast
        if (domain4KVideo.isNotEmpty())
            this.binding.domain4KVideo.text = domain4KVideo
        if (domainTvMeeting.isNotEmpty())
            this.binding.domainTvMeeting.text = domainTvMeeting
        if (installButton.isNotEmpty())
            this.binding.installHelpButton.text = installButton
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // The flow holder is looked up for the hosting activity, and watching it in the view model
        // scope ties the collection to that scope's lifetime.
        val flowHolder =
            ProviderRegistry.ServiceLocator(FlowHolder::class.java).resolve(getBaseActivity())
        // Touches landing outside the expanded panel are reported to the view model
        flowHolder.watch(getViewModelScope(this)) {
            if (showDetailInfo) {
                // The touch point is compared with the screen coordinates used by isPointInside,
                // and the visibility check keeps a hidden panel from sending the command.
                if (!this.isPointInside(binding.unfoldLayout, it.x, it.y) && binding.unfoldLayout.isVisible) {
                    this.binding.unfoldLayout
                    getViewModel(this@DomainDiscoveryStatusView).handle(156314)
                }
            }

        }
    }
}
