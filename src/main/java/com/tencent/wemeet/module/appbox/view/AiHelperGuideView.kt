/*
 * Shows an in-meeting guide card for an AI helper, filled from a view-model map with a title, body
 * text, a button label and either an animation file or a bundled static image. After a view model
 * attaches, the open button and the close icon each turn off fullscreen on the activity's
 * InMeetingScreen and then send their own action code to the view model. A view-model property can
 * also dismiss the card, and that path sends nothing back to the view model.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.appbox.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.doOnAttach
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingScreen
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import app.torvirio.getBaseActivity
import appbox.binding.AiHelperGuideBinding

import java.io.File

@WemeetModule(name = "appbox")
class AiHelperGuideView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), MVVMStatefulView {
    private val appContext = ctx
    /**
     * Inflates the guide layout with this view as its parent, so the bound children sit inside
     * this ConstraintLayout.
     */
    private val binding = AiHelperGuideBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Turns off fullscreen on the activity's InMeetingScreen; the cast fails if the lookup finds
     * nothing for this activity.
     */
    private fun hideAiGuide() {
        (ProviderRegistry.Lookup(InMeetingScreen::class.java).get(getBaseActivity()) as InMeetingScreen).setFullscreen(false)
    }

    /**
     * Bound to a view-model property through the annotation's number; it only drops fullscreen and
     * does not call handle on the view model.
     */
    @VMProperty(name = 655238)
    fun dismissGuide() {
        hideAiGuide()
    }

    /**
     * Builds the metadata anew on each read from the same fixed number.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(884492004)
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Widens the close icon's tappable area by 40 before any listener is set.
        binding.ivClose.expandTouchArea(40)
        doOnAttach(){
            // Both handlers hide fullscreen before calling handle, so the screen state changes
            // even if handling the action does nothing else.
            binding.tvOpen.setOnThrottleClickListener {
                hideAiGuide()
                getViewModel().handle( 107833)
            }

            binding.ivClose.setOnThrottleClickListener {
                hideAiGuide()
                getViewModel().handle( 630256)
            }
        }
    }

    @VMProperty(name = 195210)
    fun updateUi(data: Variant.Map) {
        binding.tvTitle.text = data.getString("title")
        binding.tvContent.text = data.getString("content")
        binding.tvOpen.text = data.getString("button_text")
        // The button is shown only when its label is non-empty; a missing or empty "button_text"
        // hides it.
        binding.tvOpen.visible(data.getString("button_text").isNotEmpty())
        // The animation branch runs only when "pag_path" is present and non-empty; otherwise the
        // else branch shows the static image.
        if(data.has("pag_path") && data.getString("pag_path").isNotEmpty()) {
            binding.pagView.visible(true)
            binding.ivGuide.visible(false)
            val pagPath = data.getString("pag_path")
            try {
                val file = File(pagPath)
                // An unreadable or empty animation file is logged and the method returns, after
                // hiding the animation view and showing the bundled static image.
                if (!file.exists() || !file.canRead() || file.length() == 0L) {
                    LoggerHolder.log(3, LogTag.DEFAULT.name,
                        "interactive ai guide anim file is not exist or size is 0", null, "AiHelperGuideView.kt",
                        "updateUi", 85)
                    binding.pagView.visible(false)
                    binding.ivGuide.visible(true)
                    Glide.with(context)
                        .load(R.drawable.wm_appbox_ai_guide)
                        .into(binding.ivGuide)
                    return
                }
                // The player takes the file path wrapped in a Variant map under the key "path",
                // not as a plain string.
                val variant = Variant.CREATOR.newMap()
                variant.set("path", pagPath)
                binding.pagView.setRepeatCount(0)
                binding.pagView.setScaleMode(3)
                binding.pagView.playWithCallback(variant)
            }catch (e:Exception){
                LoggerHolder.log(3, LogTag.DEFAULT.name,
                    "interactive ai guide load anim file failed. exp:$e", null, "AiHelperGuideView.kt",
                    "updateUi", 94)
            }
        }else {
            binding.pagView.visible(false)
            binding.ivGuide.visible(true)
            Glide.with(context)
                .load(R.drawable.wm_appbox_ai_guide)
                .into(binding.ivGuide)
        }
    }
}
