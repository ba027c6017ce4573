/*
 * Footer view whose size, top spacing and label visibility follow screen orientation. In landscape
 * it becomes a 55dp square with the description label hidden and no top spacing. In portrait it
 * becomes match_parent by wrap_content, with the label shown and 8dp of top spacing. updateLayout
 * runs when the view is attached and again on each configuration change. The binding is set in
 * onFinishInflate; if it was never set, the null-safe calls skip only the label change.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import mediaprocess.binding.LoadMoreBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "media_process")
class LoadMoreLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var binding: LoadMoreBinding? = null
    private var landscapeWidth: Int = SIZE_UNSET
    private var landscapeHeight: Int = SIZE_UNSET
    private var portraitWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    private var portraitHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * 55dp is converted to pixels once, and the height copies the width to make a square.
     */
    init {
        landscapeWidth = DensityUtil.toPixelSize(55f)
        landscapeHeight = landscapeWidth
    }


    /**
     * Requires non-null layoutParams. Both callers run while the view is attached, and a parent
     * has assigned params by then.
     */
    private fun updateLayout(configuration: Configuration) {
        var shouldRequestLayout = false
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            // 横屏时隐藏上面的 Label
            binding?.descText?.let {
                ViewUtils.setVisible(it, false)
            }
            // These fields are only set in init, so with the shown values all four size checks
            // pass. A dimension is left untouched only if its field holds SIZE_UNSET.
            if (landscapeWidth != SIZE_UNSET) {
                layoutParams.width = landscapeWidth
                shouldRequestLayout = true
            }

            if (landscapeHeight != SIZE_UNSET) {
                layoutParams.height = landscapeHeight
                shouldRequestLayout = true
            }

            ViewUtils.setTopSpacing(this, 0)
        } else {
            binding?.descText?.let {
                ViewUtils.setVisible(it, true)
            }
            if (portraitWidth != SIZE_UNSET) {
                layoutParams.width = portraitWidth
                shouldRequestLayout = true
            }

            if (portraitHeight != SIZE_UNSET) {
                layoutParams.height = portraitHeight
                shouldRequestLayout = true
            }

            ViewUtils.setTopSpacing(this, DensityUtil.toPixelOffset(8f))
        }

        // Changing layoutParams fields in place does not start a layout pass by itself, so the new
        // size takes effect only through this call.
        if (shouldRequestLayout) {
            requestLayout()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayout(resources.configuration)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // The override's parameter is nullable; a null config leaves the layout as it is.
        newConfig?.let { updateLayout(it) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This binds to children that already exist from inflation rather than inflating new ones.
        binding = LoadMoreBinding.bind(this)
    }

    /**
     * -3 differs from MATCH_PARENT (-1) and WRAP_CONTENT (-2), so those two values still count as
     * sizes to apply.
     */
    private companion object {
        // 未指定尺寸，不修改 LayoutParams
        const val SIZE_UNSET = -3
    }
}
