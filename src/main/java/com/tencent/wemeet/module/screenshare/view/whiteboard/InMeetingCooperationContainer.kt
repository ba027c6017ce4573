/*
 * Relays view-model property updates to the cooperation view inside its inflated layout, and
 * supplies a snapshot of that view as a bitmap. Each @VMProperty method logs the incoming value,
 * then converts the Variant to a boolean, an int or four integer bounds and forwards it to the
 * child view. The binding is created only in onFinishInflate, so any update that arrives before
 * inflation finishes goes nowhere through the null-safe calls. One handler also registers this
 * container as the save listener on the toolbar view found in the hosting activity.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.screenshare.binding.InMeetingCooperationBinding
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.BitmapUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "screen_share")
class InMeetingCooperationContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), MVVMStatefulView, CooperationBitmapProvider {

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata(292740649)

    /**
     * This is null until onFinishInflate binds it, so every handler reaches the child through safe
     * calls and does nothing before then.
     */
    private var binding: InMeetingCooperationBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This uses bind rather than inflate because the child views come from the XML this
        // container was inflated from, so they already exist here.
        binding = InMeetingCooperationBinding.bind(this)
    }

    @VMProperty(name = 160865)
    fun showCooperationBigView(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "showCooperationBigView = $data this=${this@InMeetingCooperationContainer}",
            null, "InMeetingCooperationContainer.kt", "showCooperationBigView", 61
        )
        // True shows the big cooperation view, and false hides it with gone so it takes no layout
        // space.
        if (data.asBoolean()) {
            binding?.cooperationView?.visible()
        } else {
            binding?.cooperationView?.gone()
        }
    }

    @VMProperty(name = 821516)
    fun setCooperationScaleState(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "setCooperationScaleState = $data this=${this@InMeetingCooperationContainer}",
            null, "InMeetingCooperationContainer.kt", "setCooperationScaleState", 82
        )
        binding?.cooperationView?.setCooperationScaleState(data.asBoolean())
    }

    @VMProperty(name = 478054)
    fun mapCooperationViewInfo(data: Variant.Map) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "mapCooperationViewInfo = $data this=${this@InMeetingCooperationContainer}",
            null, "InMeetingCooperationContainer.kt", "mapCooperationViewInfo", 88
        )
        // Each bound arrives as a double and toInt truncates it toward zero, so 120.9 becomes 120.
        // The argument order is width, height, left margin, then top margin.
        binding?.cooperationView?.setCooperationViewBounds(
            data["CooperationBigViewExtensionViewCooperationViewInfoFields_kDoubleWidth"].asDouble()
                .toInt(),
            data["CooperationBigViewExtensionViewCooperationViewInfoFields_kDoubleHeight"].asDouble()
                .toInt(),
            data["CooperationBigViewExtensionViewCooperationViewInfoFields_kDoubleMarginLeft"].asDouble()
                .toInt(),
            data["CooperationBigViewExtensionViewCooperationViewInfoFields_kDoubleMarginTop"].asDouble()
                .toInt()
        )
    }

    @VMProperty(name = 696037)
    fun updateCooperationViewState(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "updateCooperationViewState = $data this=${this@InMeetingCooperationContainer}",
            null, "InMeetingCooperationContainer.kt", "updateCooperationViewState", 99
        )
        // The integer state is passed through unchanged, and updateCooperationWbView decides what
        // it means.
        binding?.cooperationView?.updateCooperationWbView(data.asInt())
    }

    @VMProperty(name = 287516)
    fun cooperationToolbarState(data: Variant) {
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "cooperationToolbarState = $data this=${this@InMeetingCooperationContainer}",
            null, "InMeetingCooperationContainer.kt", "cooperationToolbarState", 74
        )
        // The toolbar is looked up in the activity's whole view tree rather than among this
        // container's children, so it is found even when it sits outside this layout. If
        // findViewById finds nothing, the safe call below skips the registration.
        val cooperationToolbarView =
            context.asActivity()!!.findViewById<InMeetingCooperationView>(R.id.inMeetingCooperation)
        cooperationToolbarView?.setInMeetingCooperationSaveListener(this)
    }

    @VMProperty(name = 779873)
    fun onCooperationZoomEnableChange(data: Variant) {
        // An invalid Variant leaves the current zoom-and-move setting untouched and is not logged.
        if (data.isValid()) {
            binding?.cooperationView?.setCooperationZoomMoveEnable(data.asBoolean())
            LoggerHolder.log(
                6, LogTag.DEFAULT.name,
                "onCooperationZoomEnableChange = ${data.asBoolean()} this=${this@InMeetingCooperationContainer}",
                null, "InMeetingCooperationContainer.kt", "onCooperationZoomEnableChange", 52
            )
        }
    }

    override fun getCooperationBitmap(): Bitmap? {
        // This renders the cooperation view into a bitmap. If the binding is not yet set, null is
        // what gets passed to the helper.
        return BitmapUtil.viewToBitmap(binding?.cooperationView)
    }


}
