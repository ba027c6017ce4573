/*
 * Shows a fixed-size guide popup under an anchor view, filled from a Variant.Map holding a title,
 * subtitle, GIF path, button text and an optional page label. bindParams fills the inflated layout
 * and places the arrow. onViewClick measures the content at 320 by 270 dp and shows it centred
 * horizontally on screen, 44 dp below the anchor's top. A global layout listener reruns the same
 * positioning whenever the content lays out again, and dismiss removes that listener before
 * closing.
 */
package com.tencent.wemeet.module.appbox.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ScreenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

@SuppressLint("InflateParams")
class NewBeeGuidePopupWindow(private val context: Context) :
    PopupWindow(context), ViewClickListener {
    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        contentView = LayoutInflater.from(context).inflate(R.layout.thrid_app_new_bie_guide, null)
    }

    private var bounds = android.graphics.Rect()
    fun bindParams(
        params: Variant.Map,
        isCenter: Boolean,
        callback: ActionCallback?
    ) {
        contentView.findViewById<TextView>(R.id.tvTipsTitle)
            .setText(params.getString("WebAppVmCollaborationGuideTipsFields_kStringTitle"))
        contentView.findViewById<TextView>(R.id.tvTipsContent)
            .setText(params.getString("WebAppVmCollaborationGuideTipsFields_kStringSubTitle"))
        val ivContentBg = contentView.findViewById<ImageView>(R.id.ivContentBg)
        Glide.with(context).asGif()
            .load(params.getString("WebAppVmCollaborationGuideTipsFields_kStringGifPath"))
            .into(ivContentBg)
        contentView.findViewById<ImageView>(R.id.ivArrow)
            .run {
                // Horizontal offset of the arrow inside the popup
                var margin = (ScreenUtil.getScreenWidth(contentView.context) - DensityUtil.dpToPxFloat(320f)) / 2.0f
                // When the screen is narrower than 320 dp, the popup's left inset is clamped to
                // zero. For example, a 300 dp screen gives -10 dp, which becomes 0.
                margin = margin.coerceAtLeast(0f)
                // In centred mode the inset is ignored and the arrow's left edge sits at the
                // popup's midpoint, 160 dp.
                if (isCenter) {
                    margin = DensityUtil.dpToPxFloat(320f) / 2.0f
                } else {
                    // Otherwise the arrow points at 55 dp from the screen's left edge, measured
                    // from the popup's left edge. On a 360 dp screen the popup starts at 20 dp, so
                    // the margin is 35 dp. If the popup starts past 55 dp, the margin clamps to 0.
                    margin = (DensityUtil.dp2px(55) - margin).coerceAtLeast(0f)
                }
                ViewUtils.setLeftMargin(this@run, margin.toInt())
            }
        contentView.findViewById<TextView>(R.id.btnIKnow)
            .apply {
                setText(
                    params.getString("WebAppVmCollaborationGuideTipsFields_kStringNextActionTitle")
                )
                // The button only forwards to the callback and does not dismiss, so the popup
                // stays open unless the callback closes it.
                setOnClickListener {
                    invokeCallback(callback, it)
                }
            }
        // The key's presence alone decides whether the label shows. When the key is absent, the
        // view is hidden and keeps its earlier text.
        val isVisible =
            params.has("WebAppVmCollaborationGuideTipsFields_kStringPage")
        contentView.findViewById<TextView>(R.id.tvIndex)
            .apply {
                ViewUtils.setVisible(this, isVisible)
                if (isVisible) {
                    setText(params.getString("WebAppVmCollaborationGuideTipsFields_kStringPage"))
                }
            }
    }

    /**
     * Returns window coordinates: x centres a 320 dp wide popup on the screen, and y is 44 dp
     * below the anchor's top. For example, an anchor top of 100 px at density 2 gives y = 188.
     */
    private fun calculatePosition(anchor: View, contentView: View): Point {
        val top = anchor.locationInWindow
        val x = (ScreenUtil.getScreenWidth(contentView.context) - DensityUtil.dpToPxFloat(320f)) / 2
        return Point(x.toInt(), top.y + DensityUtil.dp2px(44))
    }

    override fun dismiss() {
        // The listener is removed first so it cannot reposition a dismissed window. Setting it to
        // null lets a second dismiss skip this step.
        onGlobalLayoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            onGlobalLayoutListener = null
        }
        // An IllegalArgumentException from the base dismiss is logged and swallowed instead of
        // being propagated.
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "NewBeeGuidePopupWindow.kt", "dismiss", 116)
        }
    }

    /**
     * Holds the single listener currently registered on the content view's tree. It is replaced on
     * each onViewClick and cleared by dismiss.
     */
    private var onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onViewClick(anchorView: View) {
        // Throws IllegalStateException if no content view is set.
        val contentView = contentView ?: error("Check failed.")

        // Measures at exactly 320 by 270 dp, so the size passed to update does not depend on the
        // content.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(320f), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(DimenUtil.dp2px(270f), View.MeasureSpec.EXACTLY)
        )
        val contentViewWidth = contentView.measuredWidth
        val contentViewHeight = contentView.measuredHeight

        // Removes any listener from an earlier show, so repeated clicks do not stack listeners
        // that each call update.
        onGlobalLayoutListener?.let { contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            repositionOnLayout(this, anchorView, contentView, contentViewWidth, contentViewHeight)
        }
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener!!)

        val position = calculatePosition(anchorView, contentView)

        // Placed with START|TOP gravity at the computed coordinates. The following update then
        // applies the measured fixed size.
        showAtLocation(anchorView, Gravity.START or Gravity.TOP, position.x, position.y)
        update(position.x, position.y, contentViewWidth, contentViewHeight)
    }

    companion object GuideCompanion {
        /**
         * Does nothing when callback is null; the clicked view is not used.
         */
        private fun invokeCallback(callback: ActionCallback?, it: View) {
            callback?.onAction()
        }

        /**
         * Recomputes the position from the anchor's current window location, so the popup follows
         * the anchor if it moves, while keeping the size measured at show time.
         */
        private fun repositionOnLayout(
            popupWindow: NewBeeGuidePopupWindow,
            anchor: View,
            contentView: View,
            contentViewWidth: Int,
            contentViewHeight: Int
        ) {
            val position = popupWindow.calculatePosition(anchor, contentView)
            popupWindow.update(
                position.x,
                position.y,
                contentViewWidth,
                contentViewHeight
            )
        }
    }
}
