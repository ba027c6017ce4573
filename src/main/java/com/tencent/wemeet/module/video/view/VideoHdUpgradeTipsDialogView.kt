/*
 * Shows a video quality upgrade tip dialog and forwards its button and link taps to the view model
 * as numeric events. The view binds its child views in onFinishInflate. The view model then pushes
 * data through two annotated property callbacks. onUpdate fills the title, description, button
 * labels and an optional tappable link. onUpdatePayGuideVideoPath loads a local GIF into the
 * header image with rounded top corners. Both callbacks touch the binding, so they depend on
 * inflation having finished first.
 */
package com.tencent.wemeet.module.video.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import app.video.binding.VideoHdUpgradeTipsDialogBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.ImageViewTarget
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import com.bumptech.glide.load.MultiTransformation

@WemeetModule(name = "video")
class VideoHdUpgradeTipsDialogView constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs), com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView<StatefulViewModel> {

    /**
     * Assigned in onFinishInflate; a property callback that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VideoHdUpgradeTipsDialogBinding

    /**
     * Fixed id the MVVM framework uses to pick the view model attached to this view.
     */
    override val viewModelType: Int
        get() = 1155921029

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binds to the layout already inflated into this view instead of inflating a new one,
        // which is why it has to wait until the children exist.
        binding =
            VideoHdUpgradeTipsDialogBinding.bind(this)

        // 注册点击监听
        binding.negativeButton.setOnClickListener {
            getViewModel().handle(338240)
        }
        binding.positiveButton.setOnClickListener {
            getViewModel().handle(941445)
        }
    }

    @VMProperty(name = 714719)
    @Suppress("unused")
    fun onUpdate(info: Variant.Map) {
        // All four required keys must be present. If any is missing, nothing is updated and only a
        // log line is written, so the texts from an earlier update stay on screen.
        info.let {
            if (it.has("VideoDefinitionUpgradeTipsTipsInfoFields_kStringTitle") &&
                it.has("VideoDefinitionUpgradeTipsTipsInfoFields_kStringDescription") &&
                it.has("VideoDefinitionUpgradeTipsTipsInfoFields_kStringCancelButtonTitle") &&
                it.has("VideoDefinitionUpgradeTipsTipsInfoFields_kStringActionButtonTitle")
            ) {
                val title = it.getString("VideoDefinitionUpgradeTipsTipsInfoFields_kStringTitle")
                val content = it.getString("VideoDefinitionUpgradeTipsTipsInfoFields_kStringDescription")
                val negativeString =
                    it.getString("VideoDefinitionUpgradeTipsTipsInfoFields_kStringCancelButtonTitle")
                val positiveString =
                    it.getString("VideoDefinitionUpgradeTipsTipsInfoFields_kStringActionButtonTitle")

                // The description is the base text. The optional link is appended straight after
                // it with no separator, e.g. "Upgrade now." plus "Learn more" becomes "Upgrade
                // now.Learn more".
                val spannableStringBuilder = SpannableStringBuilder(content)
                if (it.has("VideoDefinitionUpgradeTipsTipsInfoFields_kStringLinkString")) {
                    //显示富文本链接
                    val linkContent =
                        it.getString("VideoDefinitionUpgradeTipsTipsInfoFields_kStringLinkString")
                    val spannableLinkContent = SpannableStringBuilder(linkContent)
                    // Both spans cover only 0 to the link length inside the link's own builder, so
                    // after appending, the description part stays unstyled and cannot be clicked.
                    spannableLinkContent.setSpan(
                        ForegroundColorSpan(Color.parseColor("#006FFF")),
                        0, linkContent.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // A link tap sends its own event, separate from the two buttons. Because
                    // updateDrawState does not call super, neither the default underline nor the
                    // default link colour is drawn, so the colour comes only from the
                    // ForegroundColorSpan.
                    spannableLinkContent.setSpan(object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            getViewModel().handle(989447)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.isUnderlineText = false
                        }
                    }, 0, linkContent.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    // A ClickableSpan receives taps only when LinkMovementMethod is set. The
                    // transparent highlight hides the tint shown while the link is pressed. Both
                    // settings stay on the TextView for later updates that have no link.
                    binding.subtitleText.movementMethod = LinkMovementMethod.getInstance()
                    spannableStringBuilder.append(spannableLinkContent)
                    binding.subtitleText.setHighlightColor(Color.TRANSPARENT)
                }


                binding.subtitleText.text = spannableStringBuilder
                binding.titleText.text = title
                binding.negativeButton.text = negativeString
                binding.positiveButton.text = positiveString
            } else {
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "info null", null,
                    "VideoHdUpgradeTipsDialogView.kt", "onUpdate", 54
                )
            }
        }
    }

    @VMProperty(name = 946055)
    fun onUpdatePayGuideVideoPath(path: Variant) {
        // Acts only when the Variant reports type 2, and the value is then read with asString. Any
        // other type is ignored without a log.
        if (path.type() == 2) {
            LoggerHolder.log(
                6, LogTag.DEFAULT.name, "path: ${path.asString()}", null,
                "VideoHdUpgradeTipsDialogView.kt", "onUpdatePayGuideVideoPath", 91
            )
            // Rounds the top-left and top-right corners by 16dp and leaves the bottom corners
            // square. CenterCrop runs first, so the rounding applies to the cropped frame.
            val radius = DimenUtil.dp(16f).toFloat()
            val topRight = DimenUtil.dp(16f).toFloat()
            val bottomLeft = 0f
            val bottomRight = 0f
            val multiTransformation = MultiTransformation(
                CenterCrop(),
                GranularRoundedCorners(
                    radius,
                    topRight,
                    bottomRight,
                    bottomLeft
                )
            )
            Glide.with(context)
                .asGif()
                .load("file://" + path.asString())
                .transform(multiTransformation)
                .into(ImageViewTarget(binding.ivHdVideoGif, 0).requireImageView())
        }
    }
}
