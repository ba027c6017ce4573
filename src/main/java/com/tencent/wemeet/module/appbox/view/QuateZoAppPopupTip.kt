/*
 * Shows a tip bubble 202dp wide below an anchor view, in a PopupWindow with a transparent
 * background. bindParams fills the texts from a Variant.Map, and measuring the subtitle there sets
 * contentOffset. onViewClick later adds that offset to the popup height, so bindParams should run
 * first, or the offset stays 0. A global layout listener keeps the position in step with layout
 * until dismiss removes it.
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
import android.widget.PopupWindow
import android.widget.TextView
import appbox.binding.QuateZoAppPopupTipBinding
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.sdk.view.horizontalPadding
import com.tencent.wemeet.sdk.view.visible

@SuppressLint("InflateParams")
class QuateZoAppPopupTip(private val context: Context) : PopupWindow(context), ViewClickListener {
    private val binding: QuateZoAppPopupTipBinding
    /**
     * Kept so the same instance can be removed later; null while no listener is registered.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Extra height in pixels added to the measured content height; only setTextAndMeasure writes
     * it.
     */
    private var contentOffset = 0

    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = QuateZoAppPopupTipBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
    }

    /**
     * Puts the anchor's horizontal center 28dp inside the popup's right edge and the popup's top
     * at the anchor's bottom, clamping both to 0. An anchor centered at 300dp gives a left edge of
     * 300 - 202 + 28 = 126dp; one centered at 100dp gives -74dp, which becomes 0.
     */
    private fun computePosition(anchorView: View): Point {
        val anchorPoint = anchorView.getLocationInWindow()
        return Point(
            (anchorPoint.x - 202.dp + 28.dp + anchorView.width / 2).coerceAtLeast(0),
            (anchorPoint.y + anchorView.height).coerceAtLeast(0)
        )
    }

    /**
     * Measures at the width the text gets inside the 202dp popup with unbounded height, so wrapped
     * lines raise measuredHeight. A 60px measured height with a 14px text size gives an offset of
     * 46px.
     */
    private fun setTextAndMeasure(tv: TextView, text: String) {
        tv.text = text
        tv.measure(
            View.MeasureSpec.makeMeasureSpec(202.dp - tv.horizontalPadding(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        contentOffset = tv.measuredHeight - tv.textSize.toInt()
    }

    override fun onViewClick(anchorView: View) {
        val contentView = contentView
        check(contentView != null)
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(202.dp, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val contentWidth = contentView.measuredWidth
        val contentHeight = contentView.measuredHeight
        // A later layout pass can move the anchor, so the position is recomputed on every pass
        // until dismiss or the next call removes this listener.
        layoutListener?.let { contentView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // 布局完成后重新计算坐标并更新弹窗位置
            val pos = computePosition(anchorView)
            update(pos.x, pos.y, contentWidth, contentHeight + contentOffset)
        }.also { contentView.viewTreeObserver.addOnGlobalLayoutListener(it) }
        val pos = computePosition(anchorView)
        showAtLocation(anchorView, Gravity.NO_GRAVITY, pos.x, pos.y)
        // This class never sets the popup's size elsewhere; it is the measured width and the
        // measured height plus contentOffset.
        update(pos.x, pos.y, contentWidth, contentHeight + contentOffset)
    }

    override fun dismiss() {
        // Removed first so that later layout passes stop calling update on a dismissed popup.
        layoutListener?.let {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        // An IllegalArgumentException from the superclass is logged and not rethrown.
        try {
            super.dismiss()
        } catch (e: IllegalArgumentException) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.message, null, "QuateZoAppPopupTip.kt", "dismiss", 104)
        }
    }

    /**
     * A field changes only when its key is present, so missing keys keep earlier text; the page
     * index is instead hidden when its key is missing.
     */
    fun bindParams(params: Variant.Map, callback: (() -> Unit)?) {
        binding.also { binding ->
            if (params.has("WebAppVmHoldOnQuateZoTipsFields_kStringTitle")) {
                binding.tvTipsTitle.text = params.getString("WebAppVmHoldOnQuateZoTipsFields_kStringTitle")
            }
            if (params.has("WebAppVmHoldOnQuateZoTipsFields_kStringSubTitle")) {
                val subTitle = params.getString("WebAppVmHoldOnQuateZoTipsFields_kStringSubTitle")
                binding.tvTipsContent.text = subTitle
                setTextAndMeasure(binding.tvTipsContent, subTitle)
            }
            val shouldShowIndex = params.has("WebAppVmHoldOnQuateZoTipsFields_kStringPage")
            binding.tvIndex.visible(shouldShowIndex)
            if (shouldShowIndex) {
                binding.tvIndex.text = params.getString("WebAppVmHoldOnQuateZoTipsFields_kStringPage")
            }
            if (params.has("WebAppVmHoldOnQuateZoTipsFields_kStringBtnText")) {
                binding.btnConfirm.text = params.getString("WebAppVmHoldOnQuateZoTipsFields_kStringBtnText")
            }
            // Replaces any earlier listener; with a null callback the button does nothing.
            binding.btnConfirm.setOnClickListener { callback?.invoke() }
        }
    }

    companion object
}
