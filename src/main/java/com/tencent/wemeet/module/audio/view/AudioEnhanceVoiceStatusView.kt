/*
 * Shows a voice-enhancement status panel that switches between a collapsed chip and a wider
 * expanded panel holding two action buttons and content text. The view model pushes display data
 * through updateUI and toast requests through showToast. Taps on the actions, on the content link
 * or anywhere outside the view send numeric commands back and collapse the panel. switchLayout is
 * the only code that changes the expanded state: it resizes the content, swaps the visible parts,
 * reports to the tracker, notifies the view model and refreshes the title from the cached data.
 */
package com.tencent.wemeet.module.audio.view

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import audio.binding.AudioEnhanceVoiceStatusBinding
import binding2.SpanFactory
import app.provider.FlowHolder
import app.torvirio.getBaseActivity
import com.tencent.wemeet.module.audio.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingAssistantTracker
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.watch
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil
import com.tencent.wemeet.sdk.view.ViewUtils
import kotlinx.coroutines.launch

@WemeetModule(name = "audio")
class AudioEnhanceVoiceStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : FrameLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 844611249

    /**
     * Assigned in onFinishInflate, so any click, push or layout switch before inflation finishes
     * would throw on this lateinit property.
     */
    private lateinit var binding: AudioEnhanceVoiceStatusBinding

    /**
     * Written only by switchLayout; the outside-touch watcher and updateTitle read it.
     */
    private var expanded: Boolean = false
    /**
     * Null until the first updateUI push, so updateTitle does nothing before then.
     */
    private var uiData: Variant.Map? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AudioEnhanceVoiceStatusBinding.bind(this)

        // The action buttons send their command and collapse inside the same coroutine, so the
        // collapse comes after the handle call.
        binding.expandArea.setOnClickListener { switchLayout(true) }
        binding.firstAction.setOnClickListener {
            viewModelScope.launch {
                viewModel.handle(763556)
                switchLayout(false)
            }
        }
        binding.secondAction.setOnClickListener {
            viewModelScope.launch {
                viewModel.handle(567506)
                switchLayout(false)
            }
        }

    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
        // The watcher collects in viewModelScope, so it lives only as long as that scope.
        val service = ProviderRegistry.ServiceLocator(
            FlowHolder::class.java
        ).resolve(getBaseActivity())
        // Collapse when a touch lands outside this view
        service.watch(viewModelScope) { point ->
            if (expanded && !isTouchInside(this, point.x, point.y)) {
                switchLayout(false)
            }
        }
    }

    /**
     * Compares screen coordinates against the measured bounds, inclusive on every edge. For
     * example, a 50x40 view at (100, 200) accepts x from 100 to 150 and y from 200 to 240. A null
     * view returns false.
     */
    private fun isTouchInside(view: View?, x: Int, y: Int): Boolean {
        view ?: return false
        val viewPosRect = IntArray(2)
        view.getLocationOnScreen(viewPosRect)
        val left = viewPosRect[0]
        val top = viewPosRect[1]
        val right = view.measuredWidth + left
        val bottom = view.measuredHeight + top
        return top <= y && y <= bottom && x >= left && x <= right
    }

    private fun makeContent(textView: TextView, content: String?, link: String?) {
        val text = content ?: ""
        // Only the first occurrence of the link text becomes clickable. For example, text "Open
        // settings now" with link "settings" gives a span from 5 to 13.
        if (!link.isNullOrEmpty() && text.contains(link)) {
            textView.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps a tapped link from showing a colored background.
            textView.highlightColor = Color.TRANSPARENT
            val spanStart = text.indexOf(link)
            val spanEnd = spanStart + link.length
            val spanned = SpanFactory.createClickableSpan(
                context,
                text,
                spanStart,
                spanEnd
            ) {
                viewModelScope.launch {
                    viewModel.handle(190219)    //点击内容链接
                    switchLayout(false)
                }
            }
            // The only caller passes binding.tvContent as textView, so both names refer to the
            // same view.
            binding.tvContent.text = spanned
        } else {
            // Clearing the movement method drops the link handling left over from an earlier push
            // that had a link.
            textView.movementMethod = null
            binding.tvContent.text = text
        }
    }

    private fun switchLayout(expand: Boolean) {
        LoggerHolder.log(
            6,
            LogTag.DEFAULT.name,
            "EnhanceVoice expand: $expand",
            null,
            "AudioEnhanceVoiceStatusView.kt",
            "switchLayout",
            73
        )
        expanded = expand
        if (expand) {
            // Expanded width is a fixed 188dp converted to pixels; collapsed width wraps the
            // content.
            binding.contentLayout.layoutParams = LayoutParams(DensityUtil.dp(188), ViewGroup.LayoutParams.WRAP_CONTENT)
            ViewUtils.setVisible(binding.imgSpread, false)
            ViewUtils.setVisible(binding.llExpand, true)
        } else {
            binding.contentLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            ViewUtils.setVisible(binding.imgSpread, true)
            ViewUtils.setVisible(binding.llExpand, false)
        }
        // Runs after expanded is updated, so the tracker receives the new state.
        InMeetingAssistantTracker.get(this).track(this, expanded)

        // launch returns without waiting, so updateTitle below does not depend on these commands.
        viewModelScope.launch {
            viewModel.handle(295530, Variant.ofBoolean(expanded))
            viewModel.handle(897757)
        }
        updateTitle()
    }

    private fun updateTitle() {
        // When the visible flag is false or no data has arrived, the title keeps its previous
        // text.
        if (uiData?.getBoolean("EnhanceVoiceStatusUiDataFields_kBooleanUiDataVisible") == true) {
            if (expanded) {
                binding.tvTitle.text = uiData?.getString("EnhanceVoiceStatusUiDataFields_kStringUiDataTitleUnfold")
            } else {
                binding.tvTitle.text = uiData?.getString("EnhanceVoiceStatusUiDataFields_kStringUiDataTitleFold")
            }
        }
    }

    @VMProperty(name = 249809)
    fun showToast(data: Variant.Map) {
        EnhanceVoiceToast.showToast(context, data)
    }

    @VMProperty(name = 165986)
    fun updateUI(data: Variant.Map) {
        // Cached so that switchLayout can refresh the title later without a new push.
        uiData = data.copy()
        // An invisible state updates nothing, so the views keep their previous content.
        if (data.getBoolean("EnhanceVoiceStatusUiDataFields_kBooleanUiDataVisible")) {
            updateTitle()
            // Statuses 1 and 3 play an animation. If the animation data is missing, the method
            // returns early, which also skips the text updates below.
            when (val status = data.getInt("EnhanceVoiceStatusUiDataFields_kIntegerUiDataStatus")) {
                1, 3 -> {
                    val pagData = data.getMap("EnhanceVoiceStatusUiDataFields_kPtrUiDataPagData") ?: return
                    binding.pagIcon.playFromParams(pagData)
                    ViewUtils.setVisible(binding.pagIcon, true)
                    ViewUtils.setVisible(binding.ivIcon, false)
                }
                else -> {
                    ViewUtils.setVisible(binding.pagIcon, false)
                    ViewUtils.setVisible(binding.ivIcon, true)
                    // Each status other than 2, 4, 5 or 6 (for example 0) falls through to the
                    // music-mode stopping icon.
                    val iconRes = when (status) {
                        2 -> {
                            R.drawable.wm_audio_voice_print_status_stopping
                        }
                        4 -> {
                            R.drawable.wm_audio_voice_print_unsupported_buildinmic
                        }
                        5 -> {
                            R.drawable.wm_audio_voice_print_status_unsupported
                        }
                        6 -> {
                            R.drawable.wm_audio_music_mode_status_working
                        }
                        else -> {
                            R.drawable.wm_audio_music_mode_status_stopping
                        }
                    }
                    binding.ivIcon.setImageResource(iconRes)
                }
            }

            binding.tvOpenOrClose.text = data.getString("EnhanceVoiceStatusUiDataFields_kStringUiDataOpenOrCloseText")
            binding.tvSettingButton.text = data.getString("EnhanceVoiceStatusUiDataFields_kStringUiDataSettingButtonText")
            // Missing content or link keys become empty strings, so the content shows as plain
            // text with no clickable span.
            makeContent(
                binding.tvContent,
                if (data.has("EnhanceVoiceStatusUiDataFields_kStringUiDataContent")) data.getString("EnhanceVoiceStatusUiDataFields_kStringUiDataContent") else "",
                if (data.has("EnhanceVoiceStatusUiDataFields_kStringUiDataContentLink")) data.getString("EnhanceVoiceStatusUiDataFields_kStringUiDataContentLink") else ""
            )
        }
    }

}
