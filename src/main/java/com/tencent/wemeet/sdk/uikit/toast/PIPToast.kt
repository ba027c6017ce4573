/*
 * Builds a DialogToast for picture-in-picture mode from a layout inflated with the given text, and
 * sizes that layout against the size shared in the companion. makeToast fills the text view, sets
 * the toast background and enables showing in PIP on the dialog. PIPToastLayout measures itself:
 * when the offered width exceeds the smaller side of size, the content is measured with padding
 * room removed and that padding is added back. Otherwise it is measured normally and raised to a
 * minimum height.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R

class PIPToast(context: Context, layout: View, durationMillis: Long) :
    DialogToast(context, layout, durationMillis) {
    companion object PIPToastFactory {
        /**
         * Read on every measure; while it stays 0 by 0 the limit is 0, so any positive offered
         * width takes the padded branch.
         */
        var size: Size = Size(0, 0)

        fun makeToast(context: Context, text: String, duration: WmToast.ToastDuration): PIPToast {
            val layout = PIPToastLayout(context).apply {
                View.inflate(context, R.layout.layout_toast_pipmode, this)
                findViewById<TextView>(R.id.tvContent).text = text
                setBackgroundResource(R.drawable.wm_toast_bg)
            }
            return PIPToast(context, layout, duration.millis).apply {
                dialog.setShowInPip(true)
            }
        }
    }

    private class PIPToastLayout @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
    ) : FrameLayout(context, attrs) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // 超出最大宽度时加上水平24dp、垂直20dp的内边距，否则保证最小高度40dp
            val maxSize = size.run { width.coerceAtMost(height) }
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            if (widthSize > maxSize) {
                val widthConsume = DimenUtil.dpToPx(24f) * 2
                val heightConsume = DimenUtil.dpToPx(20f) * 2

                val widthSpec = getChildMeasureSpec(widthMeasureSpec, widthConsume, LayoutParams.WRAP_CONTENT)
                val heightSpec = getChildMeasureSpec(heightMeasureSpec, heightConsume, LayoutParams.WRAP_CONTENT)
                super.onMeasure(widthSpec, heightSpec)

                // Children were measured with 48dp of width and 40dp of height removed, so adding
                // them back gives the padded outer size.
                setMeasuredDimension(measuredWidth + widthConsume, measuredHeight + heightConsume)
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                val minHeight = DimenUtil.dpToPx(40f)
                if (measuredHeight < minHeight) {
                    setMeasuredDimension(measuredWidth, minHeight)
                }
            }
        }
    }
}
