/*
 * Shows an AI summary status chip whose icon, buttons and popup follow the state pushed in by the
 * view model through the VMProperty methods, and sends button taps back as numeric action codes
 * through viewModel.handle. onUpdateStatus picks which buttons and icon are visible, using the
 * showNewUi flag set by onUpdateShowNewUiForNotCurrentUse. onUpdateUI fills in the texts, and
 * onUpdateGuideTips opens or closes the popup. While the view is attached it listens on the
 * default EventBus for outside-touch coordinates and hides the popup when a touch misses its
 * container. A global layout listener reports the popup's current visibility to
 * InMeetingAssistantTracker.
 */
package com.tencent.wemeet.module.aisummary.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tencent.wemeet.ktextensions.expandTouchArea
import com.tencent.wemeet.module.aisummary.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingAssistantTracker
import com.tencent.wemeet.sdk.util.AssetPathResolver
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.dp2px
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.show
import com.tencent.wemeet.sdk.view.visibleIf
import databinding.AiSummaryStatusBinding
import org.greenrobot.eventbus.EventBus as EventCenter
import kotlinx.coroutines.launch
import app.model.IntPair
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "ai_summary")
class AiSummaryStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(
    context, attrs, defStyle
), MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() {
            return 35608285
        }

    private lateinit var binding: AiSummaryStatusBinding
    /**
     * Read only inside onUpdateStatus, so a new value changes the layout only at the next status
     * update. Until the view model sets it, the older button layout is used.
     */
    private var showNewUi: Boolean = false

    // Hides the popup when a touch lands outside the popup container.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiSummaryOutsideTouch(event: IntPair) {
        // The pair is treated as screen coordinates (first = x, second = y), because isPointInView
        // compares it with getLocationOnScreen.
        if (!isPointInView(binding.aiSummaryPopupContainer, event.first, event.second)) {
            binding.aiSummaryPopupLayout.gone()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Guarding with isRegistered keeps a repeated attach from registering twice, which
        // EventBus would reject. The matching check in onDetachedFromWindow stops a detached view
        // from still getting outside-touch events.
        if (!EventCenter.getDefault().isRegistered(this)) {
            EventCenter.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventCenter.getDefault().isRegistered(this)) {
            EventCenter.getDefault().unregister(this)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every click handler and VMProperty method reads binding, so it has to be set here before
        // any of them runs.
        binding = AiSummaryStatusBinding.bind(this)
        binding.aiSummaryStatusContainer.setOnClickListener { togglePopupVisibility() }
        binding.aiSummaryStart.setOnClickListener { onStartClick() }
        binding.aiSummaryStartNew.setOnClickListener { onStartNewClick() }
        binding.aiSummaryBtnPause.setOnClickListener { onStartPopupClick() }
        binding.aiSummaryBtnCheck.setOnClickListener { onCheckBtnClick() }
        // Widens the arrow button's hit area by 16 dp, converted to pixels, before its click
        // listener is attached.
        binding.aiSummaryCheckArrowBtn.also { it.expandTouchArea(16.dp2px()) }
            .setOnClickListener { onCheckArrowClick() }
        binding.aiSummaryTipsText.setOnClickListener { onTipsClick() }
        binding.aiSummaryDesc.setOnClickListener { onAiSummaryDescClick() }
        binding.aiSummaryContent.setOnClickListener { onAiSummaryHeaderClick() }
        binding.aiSummaryNotCurrentUseBtn.setOnClickListener { onPopupCloseClick() }
        // A global layout listener runs on every layout pass of the view tree, not only when the
        // popup changes. So onPopupLayoutChanged sends the same visibility again and again.
        binding.aiSummaryPopupLayout.viewTreeObserver.addOnGlobalLayoutListener { onPopupLayoutChanged() }
    }

    private fun onAiSummaryDescClick() {
        viewModelScope.launch {
            // Works only while one of the two check buttons is visible. In the stopped state
            // onUpdateStatus hides both, so a tap there does nothing. onAiSummaryHeaderClick and
            // onTipsClick use the same guard and the same action code.
            if (binding.aiSummaryBtnCheck.isVisible || binding.aiSummaryCheckArrowBtn.isVisible) {
                this@AiSummaryStatusView.viewModel.handle(610658)
                binding.aiSummaryPopupLayout.gone()
            }
        }
    }

    private fun onAiSummaryHeaderClick() {
        viewModelScope.launch {
            if (binding.aiSummaryBtnCheck.isVisible || binding.aiSummaryCheckArrowBtn.isVisible) {
                this@AiSummaryStatusView.viewModel.handle(610658)
                binding.aiSummaryPopupLayout.gone()
            }
        }
    }

    private fun onPopupCloseClick() {
        viewModelScope.launch {
            this@AiSummaryStatusView.viewModel.handle(429835)
            // The popup is hidden inside the coroutine after handle returns, not at the moment of
            // the tap.
            binding.aiSummaryPopupLayout.gone()
        }
    }

    @VMProperty(name = 108875)
    fun onUpdateStatus(iconType: Int) {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "AiSummary Data IconType: $iconType", null,
            "AiSummaryStatusView.kt", "onUpdateStatus", 176
        )
        // Each branch sets the visibility of the start, pause and check buttons again, so the
        // result depends only on iconType and showNewUi, not on the previous state. A value that
        // matches no branch leaves every view as it was.
        when (iconType) {
            TopBarIconType.kIconTypeStopped.value -> {
                // New UI: aiSummaryStartNew and the pause expand view are shown. Old UI:
                // aiSummaryStart is shown and the expand view is hidden.
                if (showNewUi) {
                    binding.aiSummaryStart.gone()
                    binding.aiSummaryStartNew.show()
                    binding.aiSummaryPauseStatusExpandView.show()
                } else {
                    binding.aiSummaryStartNew.gone()
                    binding.aiSummaryStart.show()
                    binding.aiSummaryPauseStatusExpandView.gone()
                }
                binding.aiSummaryBtnPause.gone()
                binding.aiSummaryBtnCheck.gone()
                binding.aiSummaryCheckArrowBtn.gone()
                showStaticIcon()
                binding.aiSummaryStatusIcon.setImageResource(R.drawable.wm_ai_summary_status_type_normal)
            }

            TopBarIconType.kIconTypePause.value -> {
                // Pause shows the arrow check button with the check background in the new UI, and
                // the plain check button with the pause background in the old UI.
                if (showNewUi) {
                    binding.aiSummaryBtnCheck.gone()
                    binding.aiSummaryCheckArrowBtn.show()
                    binding.aiSummaryBtnPause.setBackgroundResource(R.drawable.wm_ai_summary_status_window_check_btn_bg)
                } else {
                    binding.aiSummaryCheckArrowBtn.gone()
                    binding.aiSummaryBtnCheck.show()
                    binding.aiSummaryBtnPause.setBackgroundResource(R.drawable.wm_ai_summary_status_window_pause_btn_bg)
                }
                binding.aiSummaryStartNew.gone()
                binding.aiSummaryStart.gone()
                binding.aiSummaryBtnPause.show()
                binding.aiSummaryPauseStatusExpandView.show()
                binding.aiSummaryPauseStatusIcon.setImageResource(R.drawable.wm_ai_summary_status_type_pause)
                showStaticIcon()
                binding.aiSummaryStatusIcon.setImageResource(R.drawable.wm_ai_summary_status_type_normal)
            }

            // Recording and loading share one layout. The pause button always uses the pause
            // background, and the static icon gives way to the animation.
            TopBarIconType.kIconTypeRecording.value,
            TopBarIconType.kIconTypeLoadingSummary.value -> {
                if (showNewUi) {
                    binding.aiSummaryBtnCheck.gone()
                    binding.aiSummaryCheckArrowBtn.show()
                } else {
                    binding.aiSummaryCheckArrowBtn.gone()
                    binding.aiSummaryBtnCheck.show()
                }
                binding.aiSummaryStartNew.gone()
                binding.aiSummaryStart.gone()
                binding.aiSummaryBtnPause.show()
                binding.aiSummaryPauseStatusExpandView.show()
                binding.aiSummaryBtnPause.setBackgroundResource(R.drawable.wm_ai_summary_status_window_pause_btn_bg)
                binding.aiSummaryPauseStatusIcon.setImageResource(R.drawable.wm_ai_summary_status_type_recording)
                loadRecordingAnimated()
            }

            // Only logs, so whatever the previous state showed stays on screen.
            TopBarIconType.kIconTypeDisabled.value -> {
                LoggerHolder.log(
                    Log.ERROR, LogTag.DEFAULT.name, "AI summary Disabled state should not exist", null,
                    "AiSummaryStatusView.kt", "onUpdateStatus", 233
                )
            }
        }
    }

    @VMProperty(name = 983348)
    fun onUpdateShowNewUiForNotCurrentUse(showNewUi: Boolean) {
        this.showNewUi = showNewUi
    }
    @VMProperty(name = 1024894)
    fun onUpdateUI(data: Variant.Map) {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "AiSummary Data: ${data}", null,
            "AiSummaryStatusView.kt", "onUpdateUI", 139
        )
        // The same left-button text goes to aiSummaryLeftBtn, aiSummaryStart and
        // aiSummaryStartNew, so the visible start button always carries it, whichever layout is
        // active.
        binding.aiSummaryStatusText.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataStatusText")
        binding.aiSummaryTitle.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataAiSummaryTitle")
        binding.aiSummaryDesc.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataAiSummaryDesc")
        binding.aiSummaryLeftBtn.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataLeftBtnText")
        binding.aiSummaryStart.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataLeftBtnText")
        binding.aiSummaryStartNew.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataLeftBtnText")
        binding.aiSummaryBtnCheck.text = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataRightBtnText")
        val summaryContent =
            data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataAiSummaryContent")
        // An empty content string hides the content row instead of showing a blank line. Its old
        // text is left in place while it is hidden.
        if (summaryContent.isEmpty()) {
            binding.aiSummaryContent.gone()
        } else {
            binding.aiSummaryContent.show()
            binding.aiSummaryContent.text = summaryContent
        }
        val summaryTitleDesc = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataAiSummaryTitleDesc")
        // The text is set even when empty. Visibility alone decides whether the row takes up
        // space.
        binding.aiSummaryTitleDesc.visibleIf(summaryTitleDesc.isNotEmpty())
        binding.aiSummaryTitleDesc.text = summaryTitleDesc
        val checkArrowButtonText = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataCheckArrowBtnText")
        binding.aiSummaryCheckArrowBtn.text = checkArrowButtonText
        val onCurrentUserInSharingText = data.getString("AISummaryStatusAiSummaryStatusUIDataFields_kStringAiSummaryUIDataNotCurrentUseBtnText")
        // The not-current-use button appears only when its text is non-empty, so the view model
        // hides it by sending an empty string.
        binding.aiSummaryNotCurrentUseBtn.visibleIf(onCurrentUserInSharingText.isNotEmpty())
        binding.aiSummaryNotCurrentUseBtn.text = onCurrentUserInSharingText
    }

    @VMProperty(name = 182819)
    fun onUpdateGuideTips(data: Variant.Map) {
        LoggerHolder.log(
            Log.ERROR, LogTag.DEFAULT.name, "AiSummary Data getGuideTips: $data", null,
            "AiSummaryStatusView.kt", "onUpdateGuideTips", 240
        )
        val isShow = data.getBoolean("AISummaryStatusAiSummaryStatusIconGuideTipsFields_kBooleanGuideTipsDataIsShow")
        // Lets the view model open or close the popup directly, separate from
        // togglePopupVisibility.
        binding.aiSummaryPopupLayout.visibleIf(isShow)
    }

    private fun onTipsClick() {
        viewModelScope.launch {
            if (binding.aiSummaryBtnCheck.isVisible || binding.aiSummaryCheckArrowBtn.isVisible) {
                viewModel.handle(610658)
                binding.aiSummaryPopupLayout.gone()
            }
        }
    }

    /**
     * The static icon and the animation view are never visible together. Callers that show the
     * static icon set its image right after this call.
     */
    private fun showStaticIcon() {
        binding.aiSummaryStatusIconAnimation.gone()
        binding.aiSummaryStatusIcon.show()
    }

    private fun isPointInView(view: View?, x: Int, y: Int): Boolean {
        if (view == null) {
            return false
        }
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val viewLeft = location[0]
        val viewTop = location[1]
        val viewRight = viewLeft + view.measuredWidth
        val viewBottom = viewTop + view.measuredHeight
        // Both edges are inclusive, and the size comes from the measured width and height.
        // Example: a view at screen (100, 200) measuring 50×40 covers x 100..150 and y 200..240,
        // so the point (150, 240) counts as inside and the popup stays open. A null view counts as
        // outside.
        return y in viewTop..viewBottom && x >= viewLeft && x <= viewRight
    }

    private fun loadRecordingAnimated() {
        try {
            // The animation view is shown before playback starts. If loading or playing throws,
            // the catch switches back to the static icon with a static recording image, so the
            // chip is never left without an icon.
            binding.aiSummaryStatusIcon.gone()
            binding.aiSummaryStatusIconAnimation.show()
            val params = Variant.newMap()
            params["path"] = AssetPathResolver.resolve("wm_ai_summary_status_loading.pag")
            params["repeat_count"] = 0
            binding.aiSummaryStatusIconAnimation.playFromParams(params)
        } catch (e: Exception) {
            LoggerHolder.log(
                Log.DEBUG, LogTag.DEFAULT.name, "AI summary status anim load failed, e: ${e.message}", null,
                "AiSummaryStatusView.kt", "loadRecordingAnimated", 294
            )
            showStaticIcon()
            binding.aiSummaryStatusIcon.setImageResource(R.drawable.wm_ai_summary_status_recording_static)
        }
    }

    /**
     * Flips the popup and always hides the tips layout. The value sent to the view model is the
     * visibility after the flip. Example: the popup was visible, so it is hidden and false is
     * sent.
     */
    private fun togglePopupVisibility() {
        if (binding.aiSummaryPopupLayout.visibility == View.VISIBLE) {
            binding.aiSummaryPopupLayout.gone()
        } else {
            binding.aiSummaryPopupLayout.show()
        }
        if (binding.aiSummaryTipsLayout.visibility == View.VISIBLE) {
            binding.aiSummaryTipsLayout.gone()
        }
        val popupOpened = binding.aiSummaryPopupLayout.visibility == View.VISIBLE
        viewModelScope.launch {
            this@AiSummaryStatusView.viewModel.handle(1031062, Variant.ofBoolean(popupOpened))
        }
    }

    /**
     * Sends the same action code as onStartNewClick and onStartPopupClick. Only onStartPopupClick
     * also hides the popup.
     */
    private fun onStartClick() {
        viewModelScope.launch {
            viewModel.handle(481654)
        }
    }

    private fun onPopupLayoutChanged() {
        // Reports the visibility the popup has now, not a change, so the tracker may get the same
        // value many times in a row.
        if (binding.aiSummaryPopupLayout.visibility == View.VISIBLE) {
            InMeetingAssistantTracker.get(this)
                .onPopupVisibilityChanged(this, true)
        } else {
            InMeetingAssistantTracker.get(this)
                .onPopupVisibilityChanged(this, false)
        }
    }

    private fun onStartNewClick() {
        viewModelScope.launch {
            viewModel.handle(481654)
        }
    }

    private fun onStartPopupClick() {
        viewModelScope.launch {
            this@AiSummaryStatusView.viewModel.handle(481654)
            binding.aiSummaryPopupLayout.gone()
        }
    }

    /**
     * Uses the same action code as the description, header and tips taps, but without their
     * visibility guard, because this button is tapped only while it is visible.
     */
    private fun onCheckBtnClick() {
        viewModelScope.launch {
            this@AiSummaryStatusView.viewModel.handle(610658)
            binding.aiSummaryPopupLayout.gone()
        }
    }

    private fun onCheckArrowClick() {
        viewModelScope.launch {
            // Behaves the same as onCheckBtnClick. The arrow button is the new-UI version of that
            // button.
            this@AiSummaryStatusView.viewModel.handle(610658)
            binding.aiSummaryPopupLayout.gone()
        }
    }
}
