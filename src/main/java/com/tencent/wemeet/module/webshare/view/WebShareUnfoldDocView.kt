/*
 * Works as an in-meeting corner button that shows a popover tip pushed by its view model. A
 * throttled click sends a fixed command to the view model. The view model calls showSwitchDocTips
 * with a map that decides whether the tip shows and what it says. The popover field is shared by
 * three paths: the tip handler creates it lazily, its dismiss listener clears it, and an
 * orientation change dismisses it.
 */
package com.tencent.wemeet.module.webshare.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.module.webshare.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.widget.popup.WMPopovers

@WemeetModule(name = "web_share")
class WebShareUnfoldDocView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) :
    View(context, attrs, style), MVVMStatefulView, InMeetingCornerButtonProvider {

    /**
     * The getter builds a new metadata object on every access from a fixed numeric id.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(127770739)
    }

    /**
     * Non-null only from creation in showSwitchDocTips until the dismiss listener sets it back to
     * null.
     */
    private var popovers: WMPopovers? = null
    /**
     * Starts at 0, Configuration.ORIENTATION_UNDEFINED, so the first real portrait or landscape
     * value counts as a change.
     */
    private var orientation = 0
    override fun registerButton(entry: InMeetingCornerButtonProvider.CornerButton) {
        entry.setIcon(R.drawable.web_share_btn_switch_to_doc_selector)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val newOrientation = newConfig.orientation
        // Other configuration changes, such as theme or font scale, leave a visible tip alone.
        if (newOrientation == orientation) {
            return
        }
        orientation = newOrientation
        popovers?.dismiss()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Repeated taps within the throttle window reach the view model only once.
        setOnThrottleClickListener(func = {
            getViewModel().handle(247417)
        })
    }

    @VMProperty(name = 425101)
    fun showSwitchDocTips(data: Variant.Map) {
        val visible =
            data.getBoolean("WebShareUnfoldExtensionViewModelWebDocSwitchTipsFields_kBooleanWebDocSwitchTipsDataTipsVisible")
        val txt =
            data.getString("WebShareUnfoldExtensionViewModelWebDocSwitchTipsFields_kStringWebDocSwitchTipsDataTipsText")
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "showSwitchDocTips visible = $visible txt = $txt",
            null,
            "WebShareUnfoldDocView.kt",
            "showSwitchDocTips",
            58
        )
        // A visible tip reuses the existing popover, so repeated calls update its text and show it
        // again rather than stacking popovers.
        if (visible) {
            if (popovers == null) {
                popovers =
                    WMPopovers(context, Gravity.TOP, false)
            }
            popovers?.let {
                it.popupText = txt
                it.setDismissListener { popovers = null }
                it.show(this)
            }
        } else {
            popovers?.dismiss()
        }
    }
}
