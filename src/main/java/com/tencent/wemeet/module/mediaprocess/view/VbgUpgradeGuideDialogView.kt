/*
 * Adapts the shared upgrade guide dialog view by drawing its "blings" section as a full-width
 * banner on a transparent background. showBlings reads the first entry of the "blings" list in the
 * given map and shows the banner container. It sizes the image to full width and 140 dp in height
 * and sets top padding according to orientation. It then loads the entry's "icon" URL with Glide.
 * If the list is missing or empty, the banner container is hidden.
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
class VbgUpgradeGuideDialogView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : UpgradeGuideDialogView(context, attributeSet, defStyle) {

    init {
        // Lets onDraw run for this view group, which would otherwise skip drawing.
        setWillNotDraw(false)
    }

    override fun showBlings(info: Variant.Map?) {
        // The background is cleared before the null check, so even a null info leaves the
        // background transparent.
        mBinding.root.setBackgroundColor(Color.TRANSPARENT) // 去掉整个底板的背景
        if (info == null) {
            return
        }
        val blings = info.takeIf { it.has("blings") }?.get("blings")?.asList()
        if (blings != null && blings.isNotEmpty()) {
            ViewUtils.setVisible(mBinding.viewBlings, true)
            ViewUtils.setVisible(mBinding.viewBlingLeft, true)
            ViewUtils.setVisible(mBinding.ivBlingLeft, true)
            mBinding.viewBlings.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            ViewUtils.setPaddingStart(mBinding.viewBlings, DensityUtil.dp2px(24f))
            ViewUtils.setPaddingEnd(mBinding.viewBlings, DensityUtil.dp2px(24f))
            mBinding.viewBlingLeft.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.viewBlingLeft.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.ivBlingLeft.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            mBinding.ivBlingLeft.layoutParams.height = DensityUtil.dpToPx(140f)
            ViewUtils.setPaddingTop(mBinding.ivBlingLeft, 0)
            // Counts as landscape if the screen is wider than tall or the configuration reports
            // landscape; landscape uses 10 dp of top padding for both banner and button, and
            // portrait uses 16 dp and 14 dp.
            if (DensityUtil.getScreenWidth() > DensityUtil.getScreenHeight() || (context != null && resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)) { // 横竖屏
                ViewUtils.setPaddingTop(mBinding.viewBlings, DensityUtil.dp2px(10f))
                ViewUtils.setPaddingTop(mBinding.btnUpgrade, DensityUtil.dp2px(10f))
            } else {
                ViewUtils.setPaddingTop(mBinding.viewBlings, DensityUtil.dp2px(16f))
                ViewUtils.setPaddingTop(mBinding.btnUpgrade, DensityUtil.dp2px(14f))
            }
            // Only the first entry is used, and any further entries are ignored.
            val bling = blings[0].asMap()
            val url = bling.takeIf { it.has("icon") }?.getString("icon")
            // A missing or empty icon URL skips the load, leaving ivBlingLeft with whatever image
            // it already had.
            if (url?.isNotEmpty() == true) {
                GlideHelper.getRequestManager(context).load(url).into(mBinding.ivBlingLeft)
            }
        } else {
            // Only the container is hidden; its children keep whatever visibility they had.
            ViewUtils.setVisible(mBinding.viewBlings, false)
        }
    }
}
