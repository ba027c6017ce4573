/*
 * A bottom sheet whose content and lifetime are driven by a view model, which calls the annotated
 * property methods to show the settings content, close the sheet or report the sheet width after a
 * half-immersive mode change. The settings view is inflated on first show and then reused, so it
 * keeps its state between openings. When the sheet is dismissed, the view model is notified and
 * the inner view is sent back to its main page.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.coroutines.ViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import kotlinx.coroutines.launch

@WemeetModule(name = "sim_interpret")
class InMeetingTranslatorSettingControlView(
    context: Context,
    attrs: AttributeSet?
) : InMeetingBottomSheetLayout(context, attrs), MVVMStatefulView {

    /**
     * Null until the first showSettingContent call, then kept for the life of this view.
     */
    private var settingNewView: InMeetingTranslatorSettingNewView? = null

    /**
     * The view model is told first; the inner view is then reset so the next opening starts on its
     * main page, and this step is skipped if content was never shown.
     */
    override fun onSheetDismissed() {
        handleBottomSheetDismiss()
        settingNewView?.showMainView()
    }

    private fun handleBottomSheetDismiss() {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "onBottomSheetDismiss:",
            null,
            "InMeetingTranslatorSettingControlView.kt",
            "onBottomSheetDismiss",
            67
        )
        viewModel.handle(703918)
    }

    @VMProperty(name = 518669)
    fun showSettingContent() {
        // Inflation happens only once; later calls reattach the same instance.
        if (null == settingNewView) {
            settingNewView = View.inflate(
                context,
                R.layout.wm_sim_interpret_fragment_translator_new_setting,
                null
            ) as InMeetingTranslatorSettingNewView
        }
        setContentView(settingNewView)
    }

    @VMProperty(name = 345359)
    fun closeSettingControl() {
        // Closes the sheet at once, with no exit animation.
        dismissWithoutAnimation()
    }

    @VMProperty(name = 911751)
    fun halfImmersiveModeChanged() {
        bottomSheet?.run {
            // The width is read inside a global layout callback, so the value comes from a
            // completed layout pass rather than the size before the mode change.
            viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The width is written from a coroutine in this view's view-model scope.
                    getViewModelScope(this@InMeetingTranslatorSettingControlView).launch {
                        bottomSheetHalfImmersiveModeChange.value = this@run.width
                    }
                    // Only the first layout pass is reported.
                    bottomSheet?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(1103876284)
    }

    override val viewModelScope: ViewModelScope
        get() = getViewModelScope(this)
}
