/*
 * Subclasses the upgrade-guide dialog view and replaces how its bling area is drawn. The root
 * background is set transparent. The bling area is hidden when the info has no non-empty "blings"
 * list. Otherwise the three bling views are shown at full width, the image at 140dp high. Top
 * margins are tighter in landscape or on wide screens, and the first bling's "icon" URL is loaded
 * into the image view with Glide.
 */
package com.tencent.wemeet.module.mediaprocess.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import com.tencent.wemeet.components.professional.view.UpgradeGuideDialogView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.DensityUtil
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "media_process")
class VideoDecorationUpgradeGuideDialogView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    UpgradeGuideDialogView(context, attributeSet, defStyle) {

    init {
        // A ViewGroup skips its own drawing by default; this turns drawing back on for this view.
        setWillNotDraw(false)
    }

    override fun showBlings(info: Variant.Map?) {
        // The background is cleared before the null check, so even a null info leaves the root
        // transparent.
        mBinding.root.setBackgroundColor(Color.TRANSPARENT)
        if (info == null) {
            return
        }
        val blings = if (info.has("blings")) {
            info.get("blings").asList()
        } else {
            null
        }
        // A missing or empty "blings" list hides the whole bling container and skips all the
        // layout changes below.
        if (blings == null || !blings.isNotEmpty()) {
            ViewUtils.setVisible(mBinding.viewBlings, false)
            return
        }
        // These locals are only aliases for the binding views viewBlings, viewBlingLeft and
        // ivBlingLeft.
        val left = mBinding.viewBlings
        val center = mBinding.viewBlingLeft
        val right = mBinding.ivBlingLeft
        ViewUtils.setVisible(left, true)
        ViewUtils.setVisible(center, true)
        ViewUtils.setVisible(right, true)
        left.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        ViewUtils.setMarginLeft(left, DensityUtil.dp2px(24f))
        ViewUtils.setMarginRight(left, DensityUtil.dp2px(24f))
        center.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        center.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        right.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        right.layoutParams.height = DensityUtil.dpToPx(140f)
        ViewUtils.setMarginTop(right, 0)

        val deviceUtil = DeviceUtil.instance
        // 横屏或屏幕宽度大于高度时使用较小的间距
        if (deviceUtil.screenWidth > deviceUtil.screenHeight || (context != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) {
            ViewUtils.setMarginTop(left, DensityUtil.dp2px(10f))
            ViewUtils.setMarginTop(mBinding.btnUpgrade, DensityUtil.dp2px(10f))
        } else {
            ViewUtils.setMarginTop(left, DensityUtil.dp2px(16f))
            ViewUtils.setMarginTop(mBinding.btnUpgrade, DensityUtil.dp2px(14f))
        }
        // Only the first entry of the list is used; any further blings are ignored.
        val bling = blings.get(0).asMap()

        val bgImage = if (bling.has("icon")) {
            bling.getString("icon")
        } else {
            null
        }
        // A missing or empty icon starts no load, so the image view keeps whatever it showed
        // before.
        if (!bgImage.isNullOrEmpty()) {
            GlideHelper.getRequestManager(context)
                .load(bgImage)
                .into(right)
        }

    }
}
