/*
 * Provides an in-meeting floating corner button that registers its icon with the corner button
 * provider and anchors a tip popover to itself. A click dismisses the popover and forwards the
 * action to the view model. The view model pushes tip text, an auto-dismiss delay and a visibility
 * flag, all of which configure a single popover instance. Mode changes re-anchor the popover while
 * it is showing, and orientation changes dismiss it. setState does nothing.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

@WemeetModule(name = "appbox")
class InMeetingFloatingSwitchToToolBoxAppView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) : View(context, attrs, style),
    MVVMStatefulView,
    InMeetingCornerButtonProvider,
    InMeetingCornerButtonProvider.ButtonVisibility {

    /**
     * isActive is ignored; a mode switch only re-anchors a popover that is already visible,
     * because the button may have moved.
     */
    override fun setMode(isActive: Boolean) {
        if (popovers.isShowing()) {
            popovers.updateAnchor()
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(657749898)

    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        // Supplies a selector drawable, so the icon's look follows the button's view state.
        entry.setIcon(R.drawable.tool_box_app_switch_toolbox_icon_selector)
    }

    /**
     * Created with the view, so setMode and configuration changes can query it before any tips
     * arrive.
     */
    private val popovers = WMPopovers(context, 48, false)

    /**
     * Starts at 0, which is Configuration.ORIENTATION_UNDEFINED. The first change reporting
     * portrait or landscape therefore counts as a change and dismisses the popover.
     */
    private var orientation: Int = 0

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Other configuration changes, such as a font scale change, leave the popover showing.
        if (newConfig.orientation != orientation) {
            orientation = newConfig.orientation
            popovers.dismiss()
        }
    }

    override fun setState(enter: Boolean, finished: Boolean) {}
    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnThrottleClickListener {
            // The popover is closed before the view model is notified, so the tip does not stay up
            // after the user acts.
            popovers.dismiss()
            getViewModel(this).handle(346166)
        }
    }

    @VMProperty(name = 686854)
    fun onUpdatePopTips(data: Variant.Map) {
        val txt =
            data.getString("SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kStringSwitchToToolbarAppDataTipsText")
        val dismissDelayTs =
            data.getInteger("SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kIntegerSwitchToToolbarAppDataTipsDismissDelayTs")
        val visible = data.getBoolean("SwitchToToolbarAppDataViewModelSwitchToToolbarAppDataFields_kBooleanSwitchToToolbarAppDataVisible")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "showSwitchDocTips txt = $txt dismissDelayTs = $dismissDelayTs visible = $visible",
            null,
            "InMeetingFloatingSwitchToToolBoxAppView.kt",
            "onUpdatePopTips",
            66
        )
        // Text and delay are applied even when the flag hides the popover, so the next show uses
        // the latest values.
        popovers.popupText = txt
        popovers.setAutoDismissDelay(dismissDelayTs)
        if (visible) {
            // Anchored to this view, which is why setMode re-anchors the popover when the button's
            // placement changes.
            popovers.show(this)
        } else {
            popovers.dismiss()
        }
    }
}
