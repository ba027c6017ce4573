/*
 * Extends the gesture browser so a page can replace the header's text title with an image. On
 * view-model attach it registers the AiAssistantPlugin external action with 27. Custom action 668
 * then carries a param map whose url is loaded into a lazily created ImageView. That view is added
 * to the header, and the title text is cleared. On header reset the base reset runs first, then
 * the image view is detached but stays cached in titleImage for reuse.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import com.tencent.wemeet.components.webcore.view.GestureBrowserView
import com.tencent.wemeet.components.webcore.view.WebViewNavBar
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.glide.GlideHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil

@WemeetModule(name = "appbox")
class AiHelperRevisionFullBrowserView(context:Context, attrs: AttributeSet) :  GestureBrowserView(context, attrs) {
    /**
     * Null until a non-empty url arrives; after that it is kept across header resets.
     */
    private var titleImage : ImageView? = null

    /**
     * Only the first non-empty url is loaded, because later calls find titleImage set and reuse
     * it; for example, url A followed by url B still shows A.
     */
    private fun showTitleImage(imageUrl: String) {
        if(imageUrl.isEmpty()) return
        val header = webViewHeaderView
        if(titleImage == null) {
            val imageView = ImageView(header.getContext())
            val context = imageView.context
            GlideHelper.getRequestManager(context).load(imageUrl).into(imageView)
            // The width wraps the image, and the fixed 44dp height is converted to pixels; the
            // image is centred in the header frame.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(44))
            params.gravity = Gravity.CENTER
            imageView.layoutParams = params
            titleImage = imageView
        }
        // The title text is cleared on every call, so text and image never show together.
        header.setTitleText("")
        // This check stops repeated calls from adding the same view twice, which Android rejects
        // because the child already has a parent.
        if(!header.isTitleImageAttached()) {
            header.addView(titleImage)
        }
    }

    /**
     * True only when titleImage exists and is currently a child of this nav bar.
     */
    private fun WebViewNavBar.isTitleImageAttached(): Boolean {
        val imageView = titleImage
        return imageView != null && indexOfChild(imageView) != -1
    }

    private fun resetHeaderViewTitleImage() {
        if(titleImage == null) return
        val header = webViewHeaderView
        // Reads the mutable field once into a local, so the check and the removal use the same
        // value.
        val imageView = titleImage ?: return
        // Removes the image only if it is attached, so a reset before any image was added changes
        // nothing.
        if(header.indexOfChild(imageView) != -1) {
            LoggerHolder.log(6, LogTag.DEFAULT.name,
                "AiHelperRevisionFullBrowserView Real: resetHeaderView", null,
                "AiHelperRevisionFullBrowserView.kt", "resetHeaderViewTitleImage", 56)
            header.removeView(imageView)
        }
    }

    override fun handleCustomAction(action: Int, value: Variant.Map): Boolean {
        // While the activity is finishing or destroyed, action 668 is not handled here and falls
        // through to the base class.
        if(!getActivity().isDestroyed && !getActivity().isFinishing) {
            when(action) {
                668 -> {
                    logInfo("value = $value", "AiHelperRevisionFullBrowserView.kt", "onExternalCallback", 34)
                    val map = value["param"].asMap()
                    // A missing url key becomes an empty string, which showTitleImage ignores.
                    val url = if(map.has("url")) map.getString("url") else ""
                    showTitleImage(url)
                    // Returning true marks 668 as consumed, so the base handler never sees it.
                    return true
                }
            }
        }
        return super.handleCustomAction(action, value)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        handleExternalAction("AiAssistantPlugin",27)
    }

    override fun resetHeaderView() {
        super.resetHeaderView()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "AiHelperRevisionFullBrowserView: resetHeaderView",
            null, "AiHelperRevisionFullBrowserView.kt", "resetHeaderView", 47)
        // Detaches the image after the base reset but keeps titleImage, so a later 668 re-adds the
        // same view without reloading it.
        resetHeaderViewTitleImage()
    }
}
