/*
 * Builds the in-meeting version of the assistant panel on top of the base fragment. The browser
 * view's page title is shown in the header, and the close button dismisses the fragment through
 * the bottom-sheet manager. Theme changes reload the header icons and the title colour. Overlay
 * mode, and with it the status-bar colour, depends on the navigator parameter "scene". Whenever
 * insets reach the close button or the configuration changes, the header height, top padding and
 * close-button end margin are worked out again from the orientation and any right display cutout.
 */
package com.tencent.wemeet.module.yuanbaoaiassistant.fragment

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.yuanbaoaiassistant.R
import com.tencent.wemeet.module.yuanbaoaiassistant.view.AskMelvitroBrowserView
import com.tencent.wemeet.sdk.base.widget.meeting.MeetingBaseBottomSheetFragment
import com.tencent.wemeet.sdk.util.NavigationBarUtil
import com.tencent.wemeet.sdk.view.dp as dpPx
import melvitro.ai.binding.InmeetingAskMelvitroBinding

class InmeetingAskMelvitroFragment : AskMelvitroBaseFragment() {
    private lateinit var binding: InmeetingAskMelvitroBinding

    override fun bindContentView(view: View) {
        binding = InmeetingAskMelvitroBinding.bind(view)
        // Each title the browser view reports replaces the header text.
        binding.browserView.titleUpdateCallback = {
            binding.titleText.text = it
        }
        binding.closeButton.setOnThrottleClickListener {
            MeetingBaseBottomSheetFragment.MANAGER.dismiss(this)
        }
        // Widens the close button's tap area by 5 dp beyond its drawn bounds.
        binding.closeButton.expandTouchArea(5.dpPx)
        // Re-lays the header every time insets are dispatched to the close button, and returns the
        // insets as they were received.
        ViewCompat.setOnApplyWindowInsetsListener(binding.closeButton) { _, insets ->
            updateLayoutInsets()
            insets
        }
    }

    /**
     * Icons and title colour are loaded from the resources passed in, so they follow those
     * resources rather than the fragment's own.
     */
    override fun applyThemeResources(resources: Resources) {
        super.applyThemeResources(resources)
        binding.askIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.wm_melvitro_ai_assistant_ask_yb_title_icon,
                null
            )
        )
        binding.closeButton.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.wm_melvitro_ai_assistant_icon_close,
                null
            )
        )
        binding.titleText.setTextColor(
            ResourcesCompat.getColor(
                resources,
                com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary,
                null
            )
        )
    }

    /**
     * Null navigator params give null here, and null is not 1, so overlay is then off.
     */
    override fun isOverlayEnabled(): Boolean =
        getNavigatorParams()?.getInt("scene") == 1

    @ColorInt
    override fun getStatusBarBaseColor(): Int {
            return if (isOverlayEnabled()) {
                ContextCompat.getColor(
                    requireContext(),
                    com.tencent.wemeet.sdk.util.R.color.wm_color_background_quaternary
                )
            } else {
                super.getStatusBarBaseColor()
            }
        }
    override fun getBrowserView(): AskMelvitroBrowserView =
        binding.browserView

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.wm_melvitro_ai_assistant_inmeeting_ask_melvitro_layout

    private val horizontalMarginPx = 10.dpPx

    /**
     * Used as the header's base height, not as padding.
     */
    private val bottomPaddingPx = 44.dpPx
    private fun updateLayoutInsets() {
        val isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Portrait adds no top inset. Landscape adds the status-bar top inset: for example, 24 px
        // at 3x density gives a header height of 132 + 24 = 156 px with 24 px of top padding.
        val statusNavBarTopInset = if (isPortrait) {
            0
        } else {
            NavigationBarUtil.getStatusBarInsets(requireActivity()).top
        }

        binding.headerContainer.layoutParams?.height = bottomPaddingPx + statusNavBarTopInset
        // Setting the layout params back onto the view requests a new layout, so the changed
        // height is applied.
        binding.headerContainer.layoutParams = binding.headerContainer.layoutParams

        binding.headerContainer.setPadding(
            binding.headerContainer.paddingLeft,
            statusNavBarTopInset,
            binding.headerContainer.paddingRight,
            binding.headerContainer.paddingBottom
        )


        // Only landscape looks at the right cutout. API 30+ reads the displayCutout insets, API
        // 28–29 reads safeInsetRight, and older versions or a view with no root insets give 0.
        val cutoutRight = if (isPortrait) {
            0
        } else {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                    binding.closeButton.rootWindowInsets
                        ?.getInsets(WindowInsets.Type.displayCutout())?.right ?: 0

                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    binding.closeButton.rootWindowInsets?.displayCutout?.safeInsetRight ?: 0

                }

                else -> 0
            }
        }
        // Params that are not MarginLayoutParams end the method and leave the margin as it was.
        // Otherwise, for example, 30 px plus an 80 px cutout gives a marginEnd of 110 px.
        binding.closeButton.layoutParams = (binding.closeButton.layoutParams as? ViewGroup.MarginLayoutParams
            ?: return).apply {
            this.marginEnd = horizontalMarginPx + cutoutRight
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both insets depend on orientation, so a rotation recomputes them.
        updateLayoutInsets()
    }

    companion object
}
