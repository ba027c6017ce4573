/*
 * A corner-button icon that sends clicks to its view model and lets the view model set its
 * visibility and show or close a tip popover above it. The popover is created only when a tip is
 * shown and is reused while it still exists. Its dismiss listener clears the reference, so the
 * next tip builds a new popover and closing tips does nothing once it is gone.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

@WemeetModule(name = "sim_interpret")
class InMeetingTranslatorSettingIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MVVMStatefulView, InMeetingCornerButtonProvider {

    /**
     * Non-null only from the moment a tip is shown until its popover is dismissed.
     */
    private var popovers: WMPopovers? = null

    /**
     * Only the icon is set on the corner button entry.
     */
    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        entry.setIcon(R.drawable.sim_interpret_ic_translator)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click listener is attached after inflation, and each click sends an event with no
        // payload.
        setOnClickListener {
            viewModel.handle(269148)
        }
    }

    @VMProperty(name = 127432)
    fun onVisibilityUpdate(visible: Boolean) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "update visibility: $visible",
            null,
            "InMeetingTranslatorSettingIconView.kt",
            "onVisibilityUpdate",
            39
        )
        // GONE rather than INVISIBLE, so a hidden icon takes up no layout space.
        visibility = if (visible) VISIBLE else GONE
    }

    @VMProperty(name = 788293)
    fun onShowTips(params: Variant.Map) {
        val tips = params.get("SimultaneousSpeakSettingIconshowTipsFields_kStringTipsContent")
            .asString()
        // The integer timeout is passed to the popover's auto-dismiss delay as a Long.
        val timeout =
            params.get("SimultaneousSpeakSettingIconshowTipsFields_kIntegerDismissTimeout")
                .asInt()
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "show sim tips txt = $tips",
            null,
            "InMeetingTranslatorSettingIconView.kt",
            "onShowTips",
            48
        )
        // If a popover from an earlier tip is still alive, it is reused and its text and delay are
        // overwritten instead of a second one being stacked.
        if (null == popovers) popovers = WMPopovers(this.context, Gravity.TOP, false)
        popovers?.run {
            popupText = tips
            setAutoDismissDelay(timeout.toLong())
            setDismissListener {
                // Clearing the reference lets onShowTips build a new popover later and turns
                // onCloseTips into a no-op.
                popovers = null
            }
            show(this@InMeetingTranslatorSettingIconView)
        }
    }

    @VMProperty(name = 384808)
    fun onCloseTips() {
        popovers?.run {
            // The isShowing check keeps dismiss from being called on a popover that is not on
            // screen.
            if (isShowing()) dismiss()
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(1127682949)
    }
}
