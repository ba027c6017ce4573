/*
 * Hosts a JoinMeetingBusinessCardListView in a bottom-sheet panel that is set up from its
 * arguments bundle. onCreate reads the height and dim choice, and onViewCreated finds the list
 * view and sets its confirm callback. After that, onStart applies icon and bottom-bar visibility,
 * click handlers and dimming. onStart reads the lateinit layoutContainer, so it depends on
 * onViewCreated having already run. Confirm closes the panel through dismissPanel, while the close
 * and back icons dismiss the dialog directly.
 */
package com.tencent.wemeet.module.account.view

import android.os.Bundle
import android.view.View
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.account.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.PanelStackBottomSheetFragment
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible

class JoinMeetingBusinessCardListDialog : PanelStackBottomSheetFragment() {
    /**
     * Stays 0 when no custom_height argument is given, and getFixedHeight returns it unchanged.
     */
    private var customHeight: Int = 0
    /**
     * The true default only holds when there are no arguments at all. With a bundle that lacks
     * window_dark, Bundle.getBoolean returns false, so the window is not dimmed.
     */
    private var windowDark: Boolean = true
    private val layoutId = R.layout.fragment_business_card_list
    private lateinit var layoutContainer: JoinMeetingBusinessCardListView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            customHeight = bundle.getInt("custom_height", 0)
            windowDark = bundle.getBoolean("window_dark")
        }
    }

    override fun getPanelLayoutId(): Int {
        return layoutId
    }

    override fun onStart() {
        super.onStart()
        // Only keys present in the bundle change visibility; a missing key leaves the layout's own
        // setting in place.
        arguments?.let { bundle ->
            if (bundle.containsKey("show_close_icon")) {
                layoutContainer.binding.closeIcon.visible = bundle.getBoolean("show_close_icon")
            }
            if (bundle.containsKey("show_back_icon")) {
                layoutContainer.binding.backIcon.visible = bundle.getBoolean("show_back_icon")
            }
            if (bundle.containsKey("show_bottom")) {
                // The showBottomConfirm flag and the bottom layout's visibility are set from the
                // same key, so the two stay in step.
                layoutContainer.showBottomConfirm = bundle.getBoolean("show_bottom")
                layoutContainer.binding.bottomBinding.layout.visible = bundle.getBoolean("show_bottom")
            }
        }
        layoutContainer.binding.closeIcon.setOnThrottleClickListener(::onCloseClick)
        layoutContainer.binding.backIcon.setOnThrottleClickListener(::onBackClick)
        // 0.6 dims the screen behind the sheet, while 0.0 leaves it undimmed.
        if (windowDark) {
            this.dialog?.window?.setDimAmount(0.6f)
        } else {
            this.dialog?.window?.setDimAmount(0.0f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        layoutContainer = view.findViewById(R.id.layoutContainer)
        // Any exception from dismissPanel is caught and logged at level 3, so it never reaches the
        // list view that calls this callback.
        layoutContainer.confirmCallback = {
            try {
                dismissPanel()
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "[business_card]: close business card select",
                    null, "JoinMeetingBusinessCardListDialog.kt", "invoke", 68
                )
            } catch (e: Exception) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "[business_card]: close business card select fail: $e",
                    null, "JoinMeetingBusinessCardListDialog.kt", "invoke", 70
                )
            }
        }
        // Outside taps do not close the sheet; the close, back and confirm paths do.
        this.dialog?.setCanceledOnTouchOutside(false)
    }

    private fun onCloseClick(view: View) {
        this.dialog?.dismiss()
    }

    private fun onBackClick(view: View) {
        this.dialog?.dismiss()
    }

    override fun getFixedHeight(): Int {
        return customHeight
    }

    override fun showVerticalIndicator(): Boolean {
        return false
    }

    companion object {

    }

}
