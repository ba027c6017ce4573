/*
 * Shows a custom meeting background image over a region supplied by the view model.
 * setBackgroundImageInfo stores the image path and a bounds rectangle, then calls updateLayout,
 * which sizes and places the view inside its FrameLayout parent and loads the image with Glide. A
 * configuration change runs the same layout again from the stored state. The view stays hidden
 * until it has a non-empty path and bounds with positive width and height.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.launchWhenAttached
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.log.logDebug
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "video")
class InMeetingCustomBackgroundView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0): AppCompatImageView(ctx, attrs, style), MVVMView<StatefulViewModel> {

    /**
     * Both values are kept so that onConfigurationChanged can redo the layout without new data
     * from the view model.
     */
    private var imagePath: String? = null
    private var bounds: Rect? = null

    override val viewModelType: Int
        get() = 267687110

    // 横屏时铺满，否则按 16:9 计算高度并相对 bounds 垂直居中
    private fun updateLayout() {
        // The view is hidden first, so every early return below leaves it invisible instead of
        // showing an outdated image.
        ViewUtils.setVisible(this, false)
        val localImagePath = imagePath ?: return
        val localBounds = bounds
        if (localBounds == null || localBounds.width() <= 0 || localBounds.height() <= 0) {
            return
        }
        if (localImagePath.isEmpty()) {
            return
        }

        val screenWidth = DensityUtil.getScreenWidth()
        val screenHeight = DensityUtil.getScreenHeight()
        // The parent must supply FrameLayout.LayoutParams, or this cast throws.
        val layoutParams = this.layoutParams as FrameLayout.LayoutParams
        // Full-screen fill needs both a wider-than-tall screen and a landscape configuration.
        if (screenWidth > screenHeight && context != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.topMargin = 0
        } else {
            // For a bounds width of 1080 this is 607. A bounds height of 500 gives a 607 view
            // moved up by 53 so it stays centred. A bounds height of 800 keeps 800 at the bounds
            // top.
            val height = (localBounds.width() / 16f * 9).toInt()
            val heightLeft = localBounds.height()
            var topLeft = localBounds.top
            var heightRight = height
            if (heightLeft < height) {
                topLeft -= (height - heightLeft) / 2
            } else {
                heightRight = heightLeft
            }
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = heightRight
            layoutParams.topMargin = topLeft
        }
        ViewUtils.setVisible(this, true)
        GlideHelper.getRequestManager(context)
            .load(localImagePath)
            .into(this)
    }

    /**
     * Screen size and orientation may have changed, so the fill-or-16:9 choice is made again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateLayout()
    }

    @VMProperty(name = 1039897)
    fun setBackgroundImageInfo(info: Variant.Map) {
        var valueCopy = info.copy()
        logDebug(" imageInfo = $valueCopy", "InMeetingCustomBackgroundView.kt", "setBackgroundImageInfo", 40)
        imagePath = valueCopy.getString("CustomBackgroundBackgroundImageInfoFields_kStringImagePath")
        val width = valueCopy.getInt("CustomBackgroundBackgroundImageInfoFields_kIntegerWidth")
        val height = valueCopy.getInt("CustomBackgroundBackgroundImageInfoFields_kIntegerHeight")
        val left = valueCopy.getInt("CustomBackgroundBackgroundImageInfoFields_kIntegerLeft")
        val top = valueCopy.getInt("CustomBackgroundBackgroundImageInfoFields_kIntegerTop")
        // Right and bottom come from left plus width and top plus height.
        bounds = Rect(left, top, left + width, top + height)
        updateLayout()
    }

    fun setPageNum(page: Int) {
        // The page goes to the view model as an Int variant, inside a coroutine on the view model
        // scope.
        viewModelScope.launchWhenAttached {
            viewModel.handle(491375, Variant.ofInt(page))
        }
    }
}
