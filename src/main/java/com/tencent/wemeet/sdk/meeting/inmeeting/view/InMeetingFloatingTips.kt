/*
 * Shows an in-meeting floating hint bar whose text, icon, colours and visibility are pushed from a
 * view model through VMProperty callbacks. General hints flow through applyHintContent into
 * combineWithUpgradeText, which locates the button text inside the message. PSTN hints flow
 * through onPstnHintContentUpdate into combineWithClickableText, which takes explicit offsets.
 * Tapping the clickable span or the close icon sends an action back to the view model. Dismissal
 * plays one shared fade-out animation, posts the bar's centre on EventBus, and reports completion
 * to the view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding2.InMeetingFloatingTipsBinding
import binding2.SpanFactory
import com.tencent.wemeet.ktextensions.getLocationInWindow
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.inmeeting_resource_hint.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.meeting.AnimationInfo
import com.tencent.wemeet.sdk.meeting.AnimationState
import com.tencent.wemeet.sdk.theme.resolveColor
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.visible
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "app")
class InMeetingFloatingTips @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {

    override val viewModelType get(): Int {
        return 306
    }

    /**
     * Inflated with this view as the parent, so the tip widgets become children of this
     * ConstraintLayout.
     */
    val binding: InMeetingFloatingTipsBinding = InMeetingFloatingTipsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * One Animation instance is reused for every dismissal; its listener is replaced on each call
     * to showDismissAnimation.
     */
    private val mAnimationFadeOut =
            AnimationUtils.loadAnimation(context, R.anim.fade_out_anim)

    companion object {
        // Computed once in the companion, so all instances share the same 10dp value converted to
        // pixels.
        val edgeMargin = DensityUtil.dp2px( 10)
    }

    /**
     * Shared by both span builders. It sends the button-click action only while a view model is
     * attached; otherwise the tap does nothing beyond the local hide.
     */
    private val spannableStringAction: () -> Unit = {
        if (isViewModelAttached) {
            this.viewModel.handle(WRViewModel.Action_MeetingResourceHint_kButtonClick)
        }
    }

    init {
        // Only reports the close action and does not hide the bar itself, so hiding depends on the
        // view model answering, for example through the dismiss property.
        binding.ivCloseTips.setOnClickListener {
            if (isViewModelAttached) {
                viewModel.handle(WRViewModel.Action_MeetingResourceHint_kClose)
            }
        }
    }

    /**
     * Makes the first occurrence of upgradeText clickable. For example, with content "Resources
     * low. Upgrade" and upgradeText "Upgrade", index is 15 and the span covers 15 to 22.
     */
    private fun combineWithUpgradeText(contentText: String, upgradeText: String) {
        val index = contentText.indexOf(upgradeText)
        logInfo("content: $contentText upgrade: $upgradeText index: $index",
                "InMeetingFloatingTips.kt", "combineWithUpgradeText", 167)
        // When the button text is missing from the content, the plain text is shown and no click
        // handler exists.
        if (index != -1) {
            val span = SpanFactory.createClickableSpan(
                    context,
                    contentText,
                    index,
                    index + upgradeText.length
            ) {
                spannableStringAction()
                hideTipsContent()
            }
            // LinkMovementMethod is required for a ClickableSpan to receive taps, and the
            // transparent highlight stops the tapped range from being tinted.
            with(binding.tvTipsContent) {
                highlightColor = Color.TRANSPARENT
                movementMethod = LinkMovementMethod.getInstance()
                text = span
            }
        } else {
            binding.tvTipsContent.text = contentText
        }
    }

    @VMProperty(name = WRViewModel.Prop_MeetingResourceHint_kMapResourceHint)
    fun onHintContentUpdate(content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, content.toString(), null,
                "InMeetingFloatingTips.kt", "onHintContentUpdate", 61)
        applyHintContent(content)
    }

    @VMProperty(name = WRViewModel.Prop_MeetingResourceHint_kStringDismiss)
    fun onHintContentDismiss(reason: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, reason, null,
                "InMeetingFloatingTips.kt", "onHintContentDismiss", 94)
        hideTipsContent()
    }

    @VMProperty(name = WRViewModel.Prop_MeetingResourceHint_kMapResourcePstnHint)
    fun onPstnHintContentUpdate(content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, content.toString(), null,
                "InMeetingFloatingTips.kt", "onPstnHintContentUpdate", 67)
        // Missing keys fall back to empty strings, so an absent button text takes the plain-text
        // branch.
        var contentText = if (content.has("MeetingResourceHintResourceHintFields_kStringContent"))
            content.getString("MeetingResourceHintResourceHintFields_kStringContent") else ""

        val btnText = if (content.has("MeetingResourceHintResourceHintFields_kStringBtnText"))
            content.getString("MeetingResourceHintResourceHintFields_kStringBtnText") else ""

        if (btnText.isNotEmpty()) {
            var begin = contentText.indexOf(btnText)
            // In the weak-business case, the button text is appended instead of searched for. For
            // example, "Call quality poor." (length 18) plus "Switch" gives begin 18 and a span
            // from 18 to 24.
            if (content.has("from_pstn_weak_bussiness") && content.getBoolean("from_pstn_weak_bussiness")) {
                begin = contentText.length
                contentText += btnText
            }
            combineWithClickableText(contentText, begin, begin + btnText.length)
        } else {
            binding.tvTipsContent.text = contentText
        }
        // The PSTN path always shows the close icon. Unlike applyHintContent, it takes bar
        // visibility from an explicit flag rather than from whether the text is empty.
        binding.ivCloseTips.visible = true
        binding.clTipsContent.visible = content.getBoolean("MeetingResourceHintResourceHintFields_kBooleanVisible")
    }

    /**
     * Wraps the character range start until end in a click span that runs the shared action and
     * then hides the bar.
     */
    private fun combineWithClickableText(
            contentText: String,
            start: Int,
            end: Int
    ) {
        val span = SpanFactory.clickableSpanSafety(context, contentText, start, end
        ) {
                spannableStringAction()
                hideTipsContent()
        }
        with(binding.tvTipsContent) {
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
            text = span
        }
    }

    @VMProperty(name = WRViewModel.Prop_MeetingResourceHint_kBooleanShowDismissAnimation)
    fun showDismissAnimation(show: Boolean) {
        // A false value is ignored; it neither stops a running fade nor shows the bar again.
        if (show) {
            // tips 可见时，发送当前控件中心作为动画点
            if (binding.clTipsContent.visible) {
                EventBus.getDefault().post(AnimationState(createAnchorPoint()))
            }
            // 设置动画监听器，动画结束时通知 ViewModel
            mAnimationFadeOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Completion is reported only after the fade finishes, so the view model can act
                // once the bar is visually gone.
                override fun onAnimationEnd(animation: Animation?) {
                    if (isViewModelAttached) {
                        viewModel.handle(WRViewModel.Action_MeetingResourceHint_kDismissAnimationCompleted)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            // 使用淡出动画
            binding.clTipsContent.startAnimation(mAnimationFadeOut)
        }
    }

    private fun hideTipsContent() {
        binding.clTipsContent.visible = false
    }

    /**
     * Each optional field is applied only when its key is present; otherwise the previous
     * background, icon or close-button state stays as it was.
     */
    private fun applyHintContent(content: Variant.Map) {
        val contentText = if (content.has("MeetingResourceHintResourceHintFields_kStringContent"))
            content.getString("MeetingResourceHintResourceHintFields_kStringContent") else ""
        val btnText = if (content.has("MeetingResourceHintResourceHintFields_kStringBtnText"))
            content.getString("MeetingResourceHintResourceHintFields_kStringBtnText") else ""

        if (content.has("MeetingResourceHintResourceHintFields_kBooleanBtnVisible")
                && content.getBoolean("MeetingResourceHintResourceHintFields_kBooleanBtnVisible")) {
            val isHyperlink = if (content.has("MeetingResourceHintResourceHintFields_kBooleanBtnIsHyperlink"))
                content.getBoolean("MeetingResourceHintResourceHintFields_kBooleanBtnIsHyperlink") else false
            // A hyperlink button is expected to be part of the content already. Otherwise the
            // button text is appended, so it always appears at the end of the message.
            val fullText = if (isHyperlink) contentText else "$contentText$btnText"
            combineWithUpgradeText(fullText, btnText)
        } else {
            binding.tvTipsContent.text = contentText
        }

        // 设置背景颜色
        if (content.has("MeetingResourceHintResourceHintFields_kStringBgColor")) {
            (binding.clTipsContent.background as? GradientDrawable)?.apply {
                // Only a GradientDrawable background is recoloured, which keeps its shape. Any
                // other background type is left unchanged.
                setColor(content.resolveColor(context, "MeetingResourceHintResourceHintFields_kStringBgColor"))
                binding.clTipsContent.background = this
            }
        }

        if (content.has("MeetingResourceHintResourceHintFields_kStringIconType")) {
            val iconResId = iconForType(content.getString("MeetingResourceHintResourceHintFields_kStringIconType"))
            binding.ivTipsIcon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
        }

        // 关闭按钮控制
        if (content.has("MeetingResourceHintResourceHintFields_kBooleanCloseBtnVisible")) {
            binding.ivCloseTips.visible = content.getBoolean("MeetingResourceHintResourceHintFields_kBooleanCloseBtnVisible")
        }
        // Runs last and depends only on the content text, so an empty message hides the bar even
        // when a button or icon was set.
        binding.clTipsContent.visible = contentText.isNotEmpty()
    }

    /**
     * Unknown or unexpected type strings fall back to the same icon as "info".
     */
    private fun iconForType(iconType: String): Int = when (iconType) {
        "info" -> R.drawable.in_meeting_floating_tips_icon
        "warn" -> R.drawable.in_meeting_floating_tips_icon_warn
        "success" -> R.drawable.in_meeting_floating_tips_icon_ok
        "error" -> R.drawable.in_meeting_floating_tips_icon_error
        else -> R.drawable.in_meeting_floating_tips_icon
    }

    /**
     * Returns the view's centre in window coordinates. For example, a location of (100, 200) with
     * a size of 300x40 gives (250, 220), with a 9dp radius converted to pixels.
     */
    private fun createAnchorPoint(): AnimationInfo {
        // 计算控件在窗口中的中心点
        val location = getLocationInWindow()
        // Integer division drops half pixels, so an odd width or height rounds the centre down.
        val centerX = location.x + width / 2
        val centerY = location.y + height / 2

        val animationInfo = AnimationInfo(
            startX = centerX, // 目标点 X 坐标
            startY = centerY, // 目标点 Y 坐标
            radius = DensityUtil.dp2px(9)
        )

        return animationInfo
    }
}
