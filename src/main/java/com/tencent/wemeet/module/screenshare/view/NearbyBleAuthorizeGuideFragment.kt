/*
 * Shows a nearby Bluetooth authorization guide as a bottom-sheet dialog that wraps its content,
 * dims the screen by half and closes on an outside tap. When the host activity's navigation bar is
 * visible, initViews pads the sheet's bottom by the bar height so the content sits above it. It
 * also repaints the activity's navigation bar, saving the old color first, and onDestroyView puts
 * that color back.
 */
package com.tencent.wemeet.module.screenshare.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetFragment
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.logInfo

class NearbyBleAuthorizeGuideFragment : BottomSheetFragment() {

    /**
     * Null means no color is saved, so only the first initViews call records the real original and
     * not the repainted one.
     */
    private var originalNavBarColor: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        logInfo("init", "NearbyBleAuthorizeGuideFragment.kt", "onCreate", 30)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // With attachToRoot true and a non-null container, inflate returns the container rather
        // than the layout's root.
        return inflater.inflate(com.tencent.wemeet.module.screenshare.R.layout.wm_screen_share_fragment_ble_authorize_guide, container, true)
    }

    override fun initViews() {
        super.initViews()
        dialog?.apply {
            setCanceledOnTouchOutside(true)

            // This is the activity's window, not the dialog's; the !! throws if it is null.
            val window = requireActivity().window!!
            var navigationBarHeight = 0
            if (NavigationBarUtil.isNavigationBarVisible(window)) {
                navigationBarHeight = NavigationBarUtil.getNavigationBarHeight()
            }
            // The height stays 0 when the bar is hidden, which skips the padding.
            if (navigationBarHeight > 0) {
                dialog?.window?.decorView?.let { decorView ->
                    decorView.findViewById<View>(R.id.designBottomSheet)?.let {
                        // Only the bottom padding changes; the other sides keep their values.
                        it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, navigationBarHeight)
                    }
                    decorView.findViewById<View>(R.id.container)?.let {
                        it.fitsSystemWindows = false
                    }
                }
            }
            dialog?.window?.statusBarColor = Color.TRANSPARENT
            // This changes the activity window's navigation bar color, not only the dialog's; the
            // original color is restored when the view is destroyed.
            if (originalNavBarColor == null) originalNavBarColor = window.navigationBarColor
            window.navigationBarColor = ContextCompat.getColor(requireActivity(),R.color.wm_color_background_senary)
        }
    }

    override fun getFixedHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getDimAmount(): Float {
        return 0.5f
    }

    override fun onDestroyView() {
        originalNavBarColor?.let { activity?.window?.navigationBarColor = it }
        // Clearing the color lets a recreated view record a fresh original.
        originalNavBarColor = null
        super.onDestroyView()
    }
}
