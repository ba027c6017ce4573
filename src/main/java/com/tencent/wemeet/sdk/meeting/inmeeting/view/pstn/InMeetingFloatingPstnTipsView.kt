/*
 * Shows a floating hint bubble for phone dial-in, driven by a view model. A content map arrives
 * through a property callback and is unpacked into text, background colour, icon and visibility.
 * The text area is then sized, and a button label may be appended as a clickable span. Clicking
 * the close icon or the label sends actions back to the view model, and the label also hides the
 * bubble. A dismiss property runs a fade-out and reports when it ends; the last map and
 * orientation are kept so that a rotation can replay the update and remeasure the text.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.pstn

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.content.res.Configuration

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import binding2.SpanFactory
import app.binding2.PstnTipBinding

import com.tencent.wemeet.ktextensions.locationInWindow
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_pstn_hint.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.AnimationInfo
import com.tencent.wemeet.sdk.meeting.AnimationState
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.DeviceUtil
import com.tencent.wemeet.sdk.util.dpToPx
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils

import org.greenrobot.eventbus.EventBus

import kotlin.math.ceil
import kotlin.math.min

@WemeetModule(name = "app")
class InMeetingFloatingPstnTipsView : ConstraintLayout, MVVMView<StatefulViewModel> {
    /**
     * Upper bound in pixels for the bubble's width before icons and padding are taken off in
     * updateTipsContentSize.
     */
    private val maxTipsWidth = 400f.dpToPx()
    /**
     * Zero means no update has been seen yet, and onConfigurationChanged treats that as an
     * orientation change.
     */
    private var lastOrientation: Int = 0
    /**
     * Last map received, replayed by onConfigurationChanged so text width is recomputed for the
     * new screen width.
     */
    private var lastContent: Variant.Map? = null
    /**
     * Loaded once and reused; showDismissAnimation replaces its listener on every run.
     */
    private val mAnimationFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_out_anim)

    constructor(context: Context) : this(context, null)
    constructor(
            context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)
    constructor(
            context: Context, attrs: AttributeSet?, defStyle: Int
    ) : super(context, attrs, defStyle) {
        // binding is declared at the bottom as a val and must be assigned here before any callback
        // touches it; passing this as parent attaches the inflated layout to this view.
        binding = PstnTipBinding.inflate(LayoutInflater.from(context), this)
        binding.closeTipsIcon.setOnClickListener {
            // Clicks that arrive while no view model is attached are dropped.
            if (isViewModelAttached) {
                viewModel.handle(WRViewModel.Action_MeetingPstnHint_kClose)
            }
        }
    }

    /**
     * Wraps contentText in a clickable span over [start, end); a tap first sends the button-click
     * action, then hides the bubble.
     */
    private fun combineWithClickableText(contentText: String, start: Int, end: Int) {
        val span = SpanFactory.clickableSpanSafety(
            context,
            contentText,
            start,
            end
        ) {
            spannableStringAction()
            hideTipsContent()
        }
        // LinkMovementMethod is what routes touches to the ClickableSpan; the transparent
        // highlight stops a coloured box flashing on tap.
        binding.tipsText.highlightColor = Color.TRANSPARENT
        binding.tipsText.movementMethod = LinkMovementMethod.getInstance()
        binding.tipsText.text = span
    }

    /**
     * The reason string is ignored; any dismiss value just hides the bubble.
     */
    @VMProperty(name = WRViewModel.Prop_MeetingPstnHint_kStringDismiss)
    fun onHintContentDismiss(reason: String) {
        hideTipsContent()
    }
    @VMProperty(name = WRViewModel.Prop_MeetingPstnHint_kMapPstnHint)
    fun onPstnHintContentUpdate(content: Variant.Map) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            content.toString(),
            null,
            "InMeetingFloatingPstnTipsView.kt",
            "onPstnHintContentUpdate",
            70
        )

        this.lastContent = content.copy()
        // Recorded so onConfigurationChanged can tell whether a rotation happened since this
        // content was laid out.
        lastOrientation = context.resources.configuration.orientation

        // Missing keys fall back to empty strings; an empty button text selects the plain-text
        // path in updateTipsContentSize.
        val contentText = if (content.has("MeetingPstnHintPstnHintFields_kStringContent")) {
            content.getString("MeetingPstnHintPstnHintFields_kStringContent")
        } else {
            ""
        }
        val btnText = if (content.has("MeetingPstnHintPstnHintFields_kStringBtnText")) {
            content.getString("MeetingPstnHintPstnHintFields_kStringBtnText")
        } else {
            ""
        }

        // 背景颜色通过content传入
        if (content.has("MeetingPstnHintPstnHintFields_kStringBgColor")) {
            (binding.tipsContent.background as? GradientDrawable)?.let {
                // The background is set again after recolouring so the view picks up the changed
                // drawable.
                it.setColor(content.resolveColor(context, "MeetingPstnHintPstnHintFields_kStringBgColor"))
                binding.tipsContent.background = it
            }
        }

        // icon类型通过content传入
        if (content.has("MeetingPstnHintPstnHintFields_kStringIconType")) {
            val iconStr = content.getString("MeetingPstnHintPstnHintFields_kStringIconType")
            // Unrecognised icon types fall back to the default icon through getIconResource.
            binding.tipsIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    getIconResource(iconStr)
                )
            )
        }

        // 关闭按钮默认显示
        ViewUtils.setVisible(binding.closeTipsIcon, true)

        ViewUtils.setVisible(
            binding.tipsContent,
            content.getBoolean("MeetingPstnHintPstnHintFields_kBooleanVisible")
        )

        // Runs after icon and close-button visibility are settled, because both affect the width
        // reserved for text.
        updateTipsContentSize(contentText, btnText, content)
    }

    /**
     * Estimates whether the label would fall onto a new line. Example with max 100: content 150,
     * label 30 fills two lines with 50 left, so it fits and returns false; content 180 leaves 20,
     * so it returns true.
     */
    private fun isHyperTextWrapped(
        content: String,
        hyperText: String,
        textMaxWidth: Int
    ): Boolean {
        val textWidth = binding.tipsText.paint.measureText(content)
        val hyperTextWidth = binding.tipsText.paint.measureText(hyperText)
        val contentWidth = textWidth + hyperTextWidth
        // 异常容错
        if (textMaxWidth <= 0) {
            return false
        }
        if (contentWidth <= textMaxWidth) {
            return false
        }

        val remainLen =
            textMaxWidth * ceil(textWidth / textMaxWidth.toDouble()).toInt() - textWidth
        if (remainLen >= hyperTextWidth) {
            return false
        }
        return true
    }

    private fun updateTipsContentSize(
        contentText: String,
        hyperText: String,
        content: Variant.Map
    ) {
        // Uses the measured width of ivCloseTips, and visibility is taken from ivCloseTips.
        val closeIconWidth =
            if (ViewUtils.isVisible(binding.closeTipsIcon)) (16f.dpToPx() + ViewUtils.measuredWidth(
                this.binding.closeTipsIcon
            )) else 0
        // Each visible icon reserves its measured width plus a 16 dp margin; a hidden one reserves
        // nothing.
        val icon = if (ViewUtils.isVisible(this.binding.tipsIcon)) (16f.dpToPx() + ViewUtils.measuredWidth(
            this.binding.tipsIcon
        )) else 0
        val screenWidth = DeviceUtil.screenWidth
        // 在max_width和手机屏幕宽度取较小的，再减去icons和padding的占用宽度
        val textWidth = min(
            maxTipsWidth,
            screenWidth - ViewUtils.measuredWidth(this) - this.paddingStart - this.paddingEnd - ViewUtils.measuredWidth(
                this.binding.tipsContent
            )
        ) - closeIconWidth - icon - binding.tipsContent.paddingStart - binding.tipsContent.paddingEnd
        // Caps the text view so the wrapping estimate and the actual layout use the same width.
        this.binding.tipsText.maxWidth = textWidth

        when {
            // Without button text no span is built and the text is shown as is.
            hyperText.isEmpty() -> {
                binding.tipsText.text = contentText
            }
            else -> {
                // Two spaces separate the content from the label and are counted when measuring.
                var newContent = "$contentText  "
                val isWrapped = isHyperTextWrapped(newContent, hyperText, textWidth)
                var start = newContent.indexOf(hyperText)
                var end = 0
                // 根据来源类型，确定新content和超文本位置
                if (content.has("from_pstn_weak_bussiness") && content.getBoolean("from_pstn_weak_bussiness")) {
                    // 弱业务PSTN拨入来源
                    start = newContent.length
                    // When wrapped, a newline puts the label on its own line. For "Hi" and "Call"
                    // this gives "Hi  \nCall" with span 4..9, otherwise "Hi  Call" with span 4..8.
                    if (isWrapped) {
                        newContent = "$newContent\n$hyperText"
                        end = newContent.length
                    } else {
                        newContent = "$newContent$hyperText"
                        end = start + hyperText.length
                    }
                } else {
                    // 目前只用于屏蔽非法type
                    LoggerHolder.log(
                        1,
                        LogTag.DEFAULT.name,
                        "wrong tip from",
                        null,
                        "InMeetingFloatingPstnTipsView.kt",
                        "updateTipsContentSize",
                        202
                    )
                    // Other sources are logged and given empty text, so the bubble shows nothing
                    // in the text area.
                    newContent = ""
                }
                combineWithClickableText(newContent, start, end)
            }
        }
    }

    /**
     * Only true starts the fade-out; false does nothing.
     */
    @VMProperty(name = WRViewModel.Prop_MeetingPstnHint_kBooleanShowDismissAnimation)
    fun showDismissAnimation(show: Boolean) {
        if (show) {
            if (ViewUtils.isVisible(binding.tipsContent)) {
                // The anchor is posted only while the bubble is visible, so a hidden bubble sends
                // no animation start point.
                EventBus.getDefault().post(AnimationState(getAnchorBounds()))
            }
            mAnimationFadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) { }
                // Completion is reported only if a view model is still attached when the fade
                // ends.
                override fun onAnimationEnd(animation: Animation?) {
                    if (isViewModelAttached) {
                        viewModel.handle(WRViewModel.Action_MeetingPstnHint_kDismissAnimationCompleted)
                    }
                }
                override fun onAnimationRepeat(animation: Animation?) { }
            })
            binding.tipsContent.startAnimation(mAnimationFadeOut)
        }
    }

    /**
     * Returns the centre of this view in window coordinates: location (100, 200) with size 300x60
     * gives (250, 230), with a 9 dp radius.
     */
    private fun getAnchorBounds(): AnimationInfo {
        val location = this.locationInWindow
        val startX = location.x + this.width / 2
        val startY = location.y + this.height / 2
        return  AnimationInfo(
            startX,
            startY,
            radius = DensityUtil.dpToPx(9)
        )

    }

    /**
     * Only changes visibility; the view model is not told.
     */
    private fun hideTipsContent() {
        ViewUtils.setVisible(binding.tipsContent, false)
    }

    /**
     * Maps the icon type strings from the content map to drawables, with "info" and any unknown
     * value sharing the default icon.
     */
    private fun getIconResource(iconStr: String): Int {
        return when (iconStr) {
            "success" -> {
                R.drawable.in_meeting_floating_tips_icon_ok
            }
            "error" -> {
                R.drawable.in_meeting_floating_tips_icon_error
            }
            "warn" -> {
                R.drawable.in_meeting_floating_tips_icon_warn
            }
            "info" -> {
                R.drawable.in_meeting_floating_tips_icon
            }
            else -> R.drawable.in_meeting_floating_tips_icon
        }
    }

    override val viewModelType: Int get() = 413
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        newConfig?.let {
            // Replays when the orientation differs from the one recorded at the last update, or
            // when no update has been recorded.
            if (it.orientation != lastOrientation || lastOrientation == 0) {
                // Only a visible bubble with stored content is remeasured; a hidden one waits for
                // the next update.
                if (binding.tipsContent.visibility == View.VISIBLE && lastContent != null) {
                    // 旋转屏幕后重新测量tipsText的大小
                    onPstnHintContentUpdate(lastContent!!)
                }
            }
        }
    }

    private val binding: PstnTipBinding
    /**
     * Runs on label taps through combineWithClickableText and sends the button-click action only
     * when a view model is attached.
     */
    private val spannableStringAction: () -> Unit = {
        if (isViewModelAttached) {
            viewModel.handle(WRViewModel.Action_MeetingPstnHint_kButtonClick)
        }
    }

    companion object
}
