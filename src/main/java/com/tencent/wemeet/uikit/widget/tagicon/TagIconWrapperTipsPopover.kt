/*
 * Shows a bubble popup whose arrow points at an anchor view, with an optional content line, a
 * divider and a clickable guide line. The constructor arranges the arrow for the chosen gravity,
 * attaches the inflated layout to an ArrowBubblePopupWindow and makes the Back key close it.
 * Callers set content, guide, extraText and the click listener, then call show. If extraText is
 * set, show rebuilds the guide line as the guide text, then the extra text in a highlight color,
 * then a trailing arrow icon.
 */
package com.tencent.wemeet.uikit.widget.tagicon

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import uikit.binding.ArrowItemBinding
import binding2.ClickListenerProperty
import binding2.PropDelegates
import binding2.SpanFactory
import binding2.TextProperty

import com.tencent.wemeet.sdk.uikit.bubble.ArrowBubblePopupWindow
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.R

class TagIconWrapperTipsPopover(context: Context, private val gravity: Int = Gravity.TOP) {
    //popupwindow
    private val popupWindow: ArrowBubblePopupWindow = ArrowBubblePopupWindow(context)
    private val rootView: LinearLayout = View.inflate(context, R.layout.wm_uikit_tag_icon_popup_view, null) as LinearLayout
    private val binding = ArrowItemBinding.bind(rootView)
    private val contentView = binding.tvContent
    private val dividerView = binding.divider
    private val guideView = binding.tvGuide
    private val arrowView = binding.ivArrow
    var content: CharSequence by PropDelegates.of(TextProperty { contentView })
    var guide: CharSequence by PropDelegates.of(TextProperty { guideView })
    var extraText: CharSequence = ""
    var onActionClickListener: View.OnClickListener? by PropDelegates.of(ClickListenerProperty { guideView })

    init {
        // Any gravity other than TOP or BOTTOM makes the constructor throw
        // IllegalArgumentException.
        require(gravity in intArrayOf(Gravity.TOP, Gravity.BOTTOM))

        // For BOTTOM, the arrow becomes the first child of the layout and is flipped 180 degrees,
        // so it points the other way from the TOP layout.
        if (gravity == Gravity.BOTTOM) {
            rootView.removeView(arrowView)
            rootView.addView(arrowView, 0)

            arrowView.rotation = 180f
        }

        if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
            // The arrow is drawn one unit above the root, and its -1.3dp margin makes it overlap
            // the bubble edge so no seam shows.
            arrowView.z = rootView.z+1
            when (gravity) {
                Gravity.BOTTOM -> ViewUtils.setMarginBottom(arrowView, DimenUtil.dp2px(-1.3f))
                Gravity.TOP -> ViewUtils.setMarginTop(arrowView, DimenUtil.dp2px(-1.3f))
            }
        }

        // The popup finds the arrow inside rootView by the ivArrow id.
        popupWindow.setArrowContentView(rootView, R.id.ivArrow)
        popupWindow.setMarginSymmetric(0, DimenUtil.dp2px(16f))
        setupKeyListener()
    }

    private fun setupKeyListener() {
        // The popup must be focusable, and the root focusable in touch mode, or the root never
        // gets the key events below.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        rootView.isFocusableInTouchMode = true
        rootView.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                popupWindow.dismiss()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    private fun buildSpannedText(
        context: Context,
        text: String,
        extraText: String,
        isNewLine: Boolean
    ): Spannable {
        // The separator decides whether the extra text continues on the same line or starts a new
        // one.
        val messageTip = if (isNewLine) {
            "$text\n"
        } else {
            "$text "
        }

        // The color span covers only the extra text. For example, text "Go" without a newline
        // gives "Go " (length 3), so extra "abc" is colored over indexes 3 to 6.
        val extraStartIndex = messageTip.length
        val extraEndIndex = extraStartIndex + extraText.length
        return SpanFactory.createColorSpan(
            context,
            messageTip + extraText,
            extraStartIndex,
            extraEndIndex,
            ContextCompat.getColor(context, UtilR.color.wm_color_text_twelfth)
        )
    }

    private fun appendArrowIcon(context: Context, builder: SpannableStringBuilder) {
        // The space is a placeholder character that the ImageSpan draws over. If the drawable
        // cannot be loaded, a plain space is left.
        builder.append(" ")
        ContextCompat.getDrawable(context, UtilR.drawable.ic_yellow_arrow_right)?.apply {
            setBounds(0, 0, DensityUtil.dp(14), DensityUtil.dp(14))
            colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, UtilR.color.wm_color_text_twelfth),
                PorterDuff.Mode.SRC_IN
            )
            builder.setSpan(
                ImageSpan(this, ImageSpan.ALIGN_BOTTOM),
                builder.length - 1,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun updateGuideText(context: Context) {
        val builder = SpannableStringBuilder()
        // The guide line may be at most 252dp wide. Both widths below add 14dp for the arrow icon.
        val maxGuideWordWidth = DimenUtil.dp2px(252f)
        val guideWordWidth = guideView.paint.measureText(guide.toString()+" "+extraText) + DimenUtil.dp2px(14f)
        val guideExtraWordWidth = guideView.paint.measureText(" "+extraText) + DimenUtil.dp2px(14f)
        when {
            maxGuideWordWidth > guideWordWidth -> {   // 不超过引导文字长度上限，不插入\n
                builder.append(buildSpannedText(context, guide.toString(), extraText.toString(), false))
            }
            // The remainder estimates how much of the text spills onto the last wrapped line. If
            // that spill is smaller than the extra part, the extra text would be split across
            // lines, so it is moved to a new line. For example, with a max of 252, a total of 300
            // and an extra width of 60, the remainder is 48, which is less than 60, so a newline
            // is added. With an extra width of 40, no newline is added.
            guideWordWidth % maxGuideWordWidth < guideExtraWordWidth -> { // Extra文案超出上限
                builder.append(buildSpannedText(context, guide.toString(), extraText.toString(), true))
            }
            else -> {
                builder.append(buildSpannedText(context, guide.toString(), extraText.toString(), false))
            }
        }
        appendArrowIcon(context, builder)
        guideView.text = builder
    }

    fun show(activity: Activity, anchor: View) {
        // The popup is never shown on a finishing or destroyed activity; the refusal is logged at
        // level 3 instead.
        if (activity.isFinishing || activity.isDestroyed) {
            LoggerHolder.log(
                3,
                LogTag.DEFAULT.name,
                "TipsBubble is not showing, activity isFinishing: ${activity.isFinishing}, isDestroyed: ${activity.isDestroyed}",
                null,
                "TagIconWrapperTipsPopover.kt",
                "show",
                131
            )
            return
        }

        // With empty content, the content line and the divider are both hidden, leaving only the
        // guide line.
        if (content.isEmpty()) {
            contentView.visibility = View.GONE
            dividerView.visibility = View.GONE
        } else {
            contentView.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
        }
        // Without extraText, guideView keeps the plain text set through the guide property, with
        // no arrow icon.
        if (extraText.isNotEmpty()) {
            updateGuideText(activity)
        }
        // The popup is shown 284dp wide.
        popupWindow.show(
            anchor,
            gravity,
            DimenUtil.dp2px(284f),
            maxContentWidth = 284f
        )
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
