/*
 * A dark header bar that inflates its binding layout into itself and styles itself once, when it
 * is built: a 12dp side inset, a dark background, a minimum height and larger touch areas for the
 * two left icons and the right text.
 */
package com.tencent.wemeet.sdk.uikit.headerveiw

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R
import meeting.ui.binding.BlackHeaderBinding

class WmBlackHeaderView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private val binding = BlackHeaderBinding.inflate(LayoutInflater.from(context),this)
    init{
        //设置背景色
        setBackgroundColor(ContextCompat.getColor(context,R.color.wm_text_secondary_dark_60))
        //设置控件边距
        val padding = DimenUtil.dpToPx(12F)
        // The vertical padding is zero, so only the left and right edges get the inset. The
        // background colour set after this replaces the one set before it, so wm_bg_dark is the
        // colour that shows.
        setPadding(padding,0,padding,0)
        //设置背景颜色
        setBackgroundColor(ContextCompat.getColor(context, R.color.wm_bg_dark))
        //设置控件触摸热区
        binding.ivLeft1.expandTouchArea()
        binding.ivLeft2.expandTouchArea()
        binding.tvRight.expandTouchArea()
        //设置控件最小高度
        minHeight = DimenUtil.getDimenPx(R.dimen.wm_toolbar_height)
    }
}
