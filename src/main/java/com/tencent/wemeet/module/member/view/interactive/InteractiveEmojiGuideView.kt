/*
 * A guide card that shows a title, a description, a reply button and an optional animation, driven
 * by a view model. The view model fills the card through updateUi and can hide it through
 * dismissGuide. A tap on the reply button or the close icon first hides the card and then reports
 * which control was tapped to the view model. The tap listeners are set only once the view is
 * attached, after a view model has been attached.
 */
package com.tencent.wemeet.module.member.view.interactive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import viewbinding.InteractiveEmojiGuideBinding

@WemeetModule(name = "member")
class InteractiveEmojiGuideView @JvmOverloads constructor(
    private val ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(ctx, attrs, defStyleAttr), MVVMStatefulView {
    /**
     * Inflating with this as parent adds the layout's views as children at construction, so
     * updateUi can fill them at any time.
     */
    private val binding = InteractiveEmojiGuideBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    /**
     * When the view model hides the card this way, no event is reported back, unlike the two tap
     * paths.
     */
    @VMProperty(name = 264983295)
    fun dismissGuide() {
        hideGuide()
    }

    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(930659057)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        binding.ivClose.expandTouchArea(40)

        // Each control reports its own code, so the view model can tell a reply from a close.
        this.doOnAttach {
            binding.btnReply.setOnThrottleClickListener {
                hideGuide()
                getViewModel().handle(207283041)
            }
            binding.ivClose.setOnThrottleClickListener {
                hideGuide()
                getViewModel().handle(500967156)
            }
        }
    }

    private fun hideGuide() {
        // Hiding the guide sets this view's visibility to gone.
        visibility = View.GONE
    }

    @VMProperty(name = 48956616)
    fun updateUi(data: Variant.Map) {
        // 标题
        val title = data.getString("title")
        binding.tvReplyTitle.text = title
        // 描述
        val content = data.getString("content")
        binding.tvReplyDesc.text = content
        // 按钮
        val text = data.getString("text")
        binding.btnReply.text = text
        // The three texts are applied before this check, so they still show when the animation is
        // skipped because the key is missing or the path is empty or whitespace.
        if (!data.has("pag_path") || data.getString("pag_path").isBlank()) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "interactive emoji guide anim path is invalid", null,
                "InteractiveEmojiGuideView.kt", "updateUi", 68
            )
            return
        }
        val animPath = data.getString("pag_path")
        // 加载动画
        try {
            val file = File(animPath)
            // The file must exist, be readable and have a nonzero length; an empty file (length 0)
            // is logged and skipped.
            if (!file.exists() || !file.canRead() || file.length() == 0L) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, "interactive emoji guide anim file is not exist or size is 0", null,
                    "InteractiveEmojiGuideView.kt", "updateUi", 75
                )
                return
            }
            // Playback takes a parameter map rather than a bare path, so the path goes in under
            // the key "path".
            val animData = Variant.CREATOR.newMap().apply {
                set("path", animPath)
            }
            binding.ivGuideAnim.apply {
                setRepeatCount(0)
                setScaleMode(3)
            }.playFromParams(animData)
        } catch (e: Exception) {
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, "interactive emoji guide load anim file failed. exp:$e", null,
                "InteractiveEmojiGuideView.kt", "updateUi", 84
            )
        }
    }
}
