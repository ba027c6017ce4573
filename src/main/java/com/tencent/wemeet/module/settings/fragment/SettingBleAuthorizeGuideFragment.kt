/*
 * Shows a bottom sheet that sizes to its content, dims the screen behind it by half and closes on
 * an outside tap. After the base setup, initViews lifts the sheet above a visible navigation bar
 * with bottom padding, makes the dialog's status bar transparent and tints the host activity's
 * navigation bar. The first navigation bar color seen is kept in originalNavBarColor until
 * onDestroyView writes it back and clears it.
 */
package com.tencent.wemeet.module.settings.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.ViewUtils

class SettingBleAuthorizeGuideFragment : BottomSheetFragment() {

    override fun getFixedHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getDimAmount(): Float = 0.5f

    /**
     * Null means no color is saved yet, so the check before the save keeps the first value if
     * initViews runs again, and the tinted color is never saved as the original.
     */
    private var originalNavBarColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("init", "SettingBleAuthorizeGuideFragment.kt", "onCreate", 29)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.wm_settings_fragment_ble_authorize_guide, container, true)
    }

    override fun initViews() {
        super.initViews()
        // 用于点击弹窗外部可隐藏弹窗
        if (dialog == null) {
            return
        }
        dialog?.setCanceledOnTouchOutside(true)
        val window: Window? = requireActivity().window
        // The !! throws if the activity has no window; a hidden navigation bar gives 0, which
        // skips the padding block.
        val navBarHeight = if (NavigationBarUtil.isNavBarVisible(window!!)) {
            NavigationBarUtil.navigationBarHeight()
        } else 0

        if (navBarHeight > 0) {
            dialog?.window?.decorView?.apply {
                val bottomSheetView = findViewById<View>(com.tencent.wemeet.sdk.util.R.id.designBottomSheet)
                bottomSheetView?.let {
                    ViewUtils.setBottomPadding(it, navBarHeight)
                }
                // Turning off fitsSystemWindows keeps the container from taking window insets as
                // its own padding while the sheet is padded by hand.
                findViewById<View>(com.tencent.wemeet.sdk.util.R.id.container)?.fitsSystemWindows = false
            }
        }
        dialog?.window?.statusBarColor = Color.TRANSPARENT

        // This changes the host activity's navigation bar color, not the dialog's; the original
        // color is restored when the view is destroyed.
        requireActivity().window?.let {
            if (originalNavBarColor == null) originalNavBarColor = it.navigationBarColor
        }
        requireActivity().window?.navigationBarColor = ContextCompat.getColor(
            requireActivity(), com.tencent.wemeet.sdk.util.R.color.wm_color_background_senary
        )
    }

    override fun onDestroyView() {
        // Uses activity? rather than requireActivity so the restore does not throw once the
        // fragment is detached; clearing the field lets the next initViews save a fresh color.
        originalNavBarColor?.let { activity?.window?.navigationBarColor = it }
        originalNavBarColor = null
        super.onDestroyView()
    }
}
