/*
 * Shows promotion-card settings inside a LinearLayout and keeps them in sync with a view model.
 * The view model pushes data into two property callbacks. onUIDataChanged fills a checkbox, a
 * title, an info button and an upgrade tip; checkbox changes go back to the view model. When the
 * tip is non-empty, a copy of the data is stored and a layout request is posted. The next
 * onMeasure then builds the tip text from the tip view's measured width and clears the stored
 * copy. onFinishInflate creates the binding, so it must run before either callback.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import schedule.binding.PromotionCardSettingBinding
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.dimen
import com.tencent.wemeet.sdk.util.isValidColor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.parseColor
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.sdk.view.dp
import com.tencent.wemeet.uikit.widget.WMViewState
import binding2.SpanFactory

@WemeetModule(name = "schedule_meeting")
class PromotionCardScheduleSettingView : LinearLayout, MVVMStatefulView {

    /**
     * Assigned in onFinishInflate; any access before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PromotionCardSettingBinding

    /**
     * Pending data for the tip text. It is set only when an update carries a non-empty upgrade
     * tip, and updatePromotionTips consumes it and clears it.
     */
    private var uiData: Variant.Map? = null

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(527388665)
    }

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutChangeListener?.let { binding.tvPromotionTips.removeOnLayoutChangeListener(it) }
        layoutChangeListener = null
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PromotionCardSettingBinding.bind(this)
        // Each check change is forwarded to the view model as a Boolean variant.
        binding.wmCbPromotion.setCheckedChangedListener { checked ->
            getViewModel().handle(1080030, Variant.ofBoolean(checked))
        }
        binding.wmCbPromotion.setCheckChangedListenerInvokeWhenDisable(true)
        ViewUtils.setTextSize(binding.wmCbPromotion.checkBox, com.tencent.wemeet.module.base.R.dimen.textSize16dp.dimen)
        ViewUtils.setIconSize(binding.wmCbPromotion.checkBox, com.tencent.wemeet.module.base.R.dimen.textSize16dp.dimen)
        ViewUtils.setVisible(binding.overlay, false)
    }

    /**
     * Measures twice. The first pass gives the tip view a measured width, which
     * updatePromotionTips needs to place the link. The second pass re-measures with the new text,
     * which may have gained a line.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updatePromotionTips()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    @VMProperty(name = 528062)
    fun onUIDataChanged(data: Variant.Map) {
        // Reads from a copy, so the incoming map is not read directly while the views are filled.
        data.copy().apply {
            binding.wmCbPromotion.setChecked(getBoolean("PromotionCardScheduleUIDataFields_kBooleanPromotionCardConsumeChecked"))
            binding.wmPromotionInfoButton.infoText = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardInfoTips")
            binding.wmPromotionInfoButton.contentDescription =
                getString("PromotionCardScheduleUIDataFields_kStringPromotionCardTipsIconDescTitle")

            ViewUtils.setVisible(
                binding.llPromotion,
                getBoolean("PromotionCardScheduleUIDataFields_kBooleanPromotionCardCellVisible"))

            binding.tvPromotionCardInfo.text = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardTitle")

            val text = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardUpgradeTips")
            ViewUtils.setVisible(binding.tvPromotionTips, text.isNotEmpty())
            if (text.isNotEmpty()) {
                // Stored for the next measure pass rather than applied now, because link placement
                // depends on a measured width that may not be current yet.
                uiData = data.copy()
            }
            // The layout request leads to onMeasure, and with it to updatePromotionTips.
            scheduleLayoutRequest()

            binding.tvAutoUsePromotionCard.text = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardCheckedTitle")

            binding.wmCbPromotion.setViewState(
                if (getBoolean("PromotionCardScheduleUIDataFields_kBooleanPromotionCardConsumeEnable")) WMViewState.STATE_NORMAL else WMViewState.STATE_DISABLED
            )
            binding.wmCbPromotion.contentDescription = binding.tvAutoUsePromotionCard.text

            // Depends on the visibility of llPromotion, which is set earlier in this block, so
            // that step must stay before this one.
            ViewUtils.setVisible(
                binding.dotDividerLine,
                getString("PromotionCardScheduleUIDataFields_kStringPromotionCardUpgradeTips").isNotEmpty() && ViewUtils.isVisible(binding.llPromotion)
            )
            // Drops the bottom padding when the divider shows; otherwise it keeps 10dp of space.
            binding.llAll.setPadding(
                binding.llAll.paddingLeft,
                binding.llAll.paddingTop,
                binding.llAll.paddingRight,
                if (ViewUtils.isVisible(binding.dotDividerLine)) 0 else 10.dp,
            )
        }
    }

    /**
     * Joins tip and link, optionally with a newline between them. clickStart and clickEnd are
     * relative to the link and are shifted by the prefix length. For example, tips "Upgrade now"
     * (11 chars) plus a newline gives an offset of 12. With link "Go", the clickable range is
     * 12..14 of "Upgrade now\nGo". A tap sends an action to the view model.
     */
    private fun createPromotionTipsSpan(
        tips: String,
        link: String,
        linkTextColor: Int,
        clickStart: Int,
        clickEnd: Int,
        isLinkInNewLine: Boolean,
    ): Spannable {
        var t = tips
        if (isLinkInNewLine) {
            t += "\n"
        }
        val s = t + link
        val offset = t.length
        return SpanFactory.createClickableSpan(
            context,
            s,
            clickStart + offset,
            clickEnd + offset,
            linkTextColor,
        ) {
            this@PromotionCardScheduleSettingView.getViewModel().handle(281579)
        }
    }

    /**
     * Logs whether the root view is mid-layout, then asks the tip view to lay out again, which
     * re-enters onMeasure.
     */
    val requestLayoutRunnable = Runnable {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "is in ${binding.tvPromotionTips.rootView.isInLayout}",
            null,
            "PromotionCardScheduleSettingView.kt",
            "requestLayoutRunnable\$lambda\$1",
            70
        )
        binding.tvPromotionTips.requestLayout()
    }

    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    private fun scheduleLayoutRequest() {
        // Removing any pending copy first means several updates before the next frame cause only
        // one layout request.
        removeCallbacks(requestLayoutRunnable)
        post(requestLayoutRunnable)
    }

    private fun updatePromotionTips() {
        uiData?.apply {
            val tips = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardUpgradeTips")
            val link = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardUpgradeLinkTips")
            val linkColor = getString("PromotionCardScheduleUIDataFields_kStringPromotionCardUpgradeLinkTipsColor")
            val linkLen = link.length
            // Falls back to a theme text color when the supplied color string is empty or invalid.
            val linkTextColor = if (linkColor.isEmpty() || !linkColor.isValidColor()) {
                ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_septenary)
            } else {
                linkColor.parseColor(context)
            }

            val viewWidthWithoutPadding =
                binding.tvPromotionTips.measuredWidth - binding.tvPromotionTips.paddingStart - binding.tvPromotionTips.paddingEnd
            val tipsWidth = binding.tvPromotionTips.paint.measureText((tips + link))
            val linkWidth = binding.tvPromotionTips.paint.measureText(link)
            // Put the link on its own line when it would not fit into the rest of the last line
            val span = if (viewWidthWithoutPadding > tipsWidth) {
                createPromotionTipsSpan(tips, link, linkTextColor, 0, linkLen, false)
            } else {
                // The float remainder approximates the width already used on the last wrapped
                // line. Example: 300px available, tips+link 700px, link 120px. Then 700 % 300 =
                // 100, which is less than 120, so the link moves to a new line. With a zero width
                // the remainder is NaN, the comparison is false, and the link stays inline.
                if ((tipsWidth % viewWidthWithoutPadding) < linkWidth) {
                    createPromotionTipsSpan(tips, link, linkTextColor, 0, linkLen, true)
                } else {
                    createPromotionTipsSpan(tips, link, linkTextColor, 0, linkLen, false)
                }
            }

            val builder = SpannableStringBuilder()
            builder.append(span)
            // The arrow appears whenever a link color string is supplied, even an invalid one. The
            // appended space is the character the ImageSpan draws over.
            if (linkColor.isNotEmpty()) {
                builder.append(" ")

// 绘制向右的箭头
                val drawable =
                    ContextCompat.getDrawable(
                        binding.tvPromotionTips.context,
                        R.drawable.wm_schedule_meeting_promotion_card_arrow
                    )
                drawable?.apply {
                    // A 20dp square, tinted with SRC_IN so the arrow takes the link color.
                    setBounds(0, 0, 20.dp, 20.dp)
                    setColorFilter(
                        PorterDuffColorFilter(linkTextColor, PorterDuff.Mode.SRC_IN)
                    )
                    val imageSpan = ImageSpan(this, ImageSpan.ALIGN_BOTTOM)
                    builder.setSpan(
                        imageSpan,
                        builder.length - 1,
                        builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            binding.tvPromotionTips.text = builder

            // LinkMovementMethod lets the clickable span receive taps; the transparent highlight
            // hides the pressed-text background.
            binding.tvPromotionTips.movementMethod = LinkMovementMethod.getInstance()
            binding.tvPromotionTips.highlightColor = Color.TRANSPARENT

            // Cleared so later measure passes keep the current text instead of rebuilding it.
            uiData = null
        }
    }

    /**
     * Acts only if the card background is a GradientDrawable. It sets the fill from a color token,
     * defaulting to a theme background color, and draws a 1dp border whose default is transparent.
     */
    @VMProperty(name = 529927)
    fun onUpdateBgColor(data: Variant.Map) {
        (binding.llAll.background as? GradientDrawable?)?.apply {
            setColor(
                resolveColorWithDefault(
                    data,
                    context,
                    "PromotionCardScheduleCardBgColorDataFields_kStringBgColorToken",
                    com.tencent.wemeet.sdk.util.R.color.wm_color_background_septenary,
                )
            )
            setStroke(
                1.dp,
                resolveColorWithDefault(
                    data,
                    context,
                    "PromotionCardScheduleCardBgColorDataFields_kStringBorderColorToken",
                    android.R.color.transparent,
                ),
            )
        }
    }
}
