/*
 * Shows the voice print recording screen and its finish screen, driven by view model properties
 * bound through @VMProperty handlers that copy each Variant payload into the inflated binding.
 * Taps on the re-record, change-copywriting and record controls go back to the view model as
 * action codes through viewModel.handle. When the finish payload arrives, the recording panel is
 * hidden and a TrailerPlayer is built for the finish video. That player follows both window
 * attach/detach and the host activity's resume/pause. A separate ValueAnimator slides two arrow
 * images down the copywriting text, swapping the arrow drawables at its start and end.
 */
package com.tencent.wemeet.module.settings.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.module.settings.activity.SpeakerEnhanceSettingActivity
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.sdk.view.visible
import databinding.VoicePrintRecordBinding
import image.ImageLoader
import player.TrailerPlayer
import popup.TipsPopup

/**
 * Registers itself as a LifecycleObserver of the host activity, so the lifecycle methods below
 * only run when the context is an AppCompatActivity.
 */
@WemeetModule(name = "settings")
class VoicePrintRecordView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel>, View.OnClickListener, LifecycleObserver {
    /**
     * Assigned in onFinishInflate; any property handler or click that runs before inflation
     * finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: VoicePrintRecordBinding
    override val viewModelType: Int get() = 1169917079
    private var tipsPopup: TipsPopup? = null
    /**
     * Stays null until the first finish payload, so the resume, pause, attach and detach calls are
     * no-ops before then.
     */
    private var trailerPlayer: TrailerPlayer? = null
    var valueAnimator: ValueAnimator? = null
    private var isRecording = false
    /**
     * Applies the animated integer as the top margin of both arrows, so they move together; with
     * ofInt the animated value is always an Int.
     */
    private val arrowUpdateListener = ValueAnimator.AnimatorUpdateListener { animation ->
        val margin = animation.animatedValue as Int
        binding.recording.ivArrowLeft.setMarginTop(margin)
        binding.recording.ivArrowRight.setMarginTop(margin)
    }
    /**
     * Only start and end do work; repeat and cancel are left empty.
     */
    private val arrowAnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(ani: Animator) {
        }

        // On end the arrows go back to the prepare drawables.
        override fun onAnimationEnd(ani: Animator) {
            setArrowImages(true)
        }

        override fun onAnimationCancel(ani: Animator) {
        }

        // On start the arrows switch to the recording drawables.
        override fun onAnimationStart(ani: Animator) {
            setArrowImages(false)
        }
    }

    /**
     * Wires the binding, the header back button and the click targets once the XML children exist.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = VoicePrintRecordBinding.bind(this)
        binding.header.setLeftClickListener {
            activity.finish()
        }
        // Each action has a text view and an icon view, and both go to onClick; the throttled
        // listener is used for all six.
        binding.recording.tvRerecord.setOnThrottleClickListener(this)
        binding.recording.ivRerecord.setOnThrottleClickListener(this)
        binding.recording.ivExchange.setOnThrottleClickListener(this)
        binding.recording.tvExchange.setOnThrottleClickListener(this)
        binding.recording.tvRecordAction.setOnThrottleClickListener(this)
        binding.recording.ivRecordAction.setOnThrottleClickListener(this)
        (context as? AppCompatActivity)?.lifecycle?.addObserver(this)
    }

    /**
     * Re-attaches an existing player when the view comes back on screen; a player built while
     * attached is attached in setupTrailerPlayer instead.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        trailerPlayer?.let {
            it.attach(activity)
        }
    }

    /**
     * Pairs with onAttachedToWindow so the player is released from the activity while the view is
     * off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        trailerPlayer?.detach()
    }

    /**
     * Switches from the recording panel to the finish panel and turns the header's right side into
     * a text button that leads to onRightTextClick.
     */
    @VMProperty(name = 932950)
    fun onRecordFinishUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onRecordFinishUI", 192)
        // Order matters visually: the recording panel is hidden before the finish panel is shown,
        // so both are never visible together after this call.
        binding.recording.root.gone()
        binding.finish.root.visible()
        binding.header.apply {
            setRightText(data.getString("VoicePrintRecordingRecordFinishUIFields_kStringBack"))
            setRightTextColor("#006FFF".toColorOrDefault())
            setRightTextClickLister(::onRightTextClick)
            setRightImageVisible(false)
            setRightTextPadding(0)
            setRightTextSize(DimenUtil.getDimen(R.dimen.voice_print_finish_right_text_size))
        }
        // A new player is built each time finish UI arrives and replaces any earlier one; the
        // earlier one is detached first.
        setupTrailerPlayer()
        // The URL is set only after setupTrailerPlayer has created and wired the new player.
        trailerPlayer?.setVideoUrl(data.getString("VoicePrintRecordingRecordFinishUIFields_kStringVideoUrl"))
        // The cover image is loaded into the same view the player uses as its cover.
        ImageLoader.with(this)
            .load(data.getString("VoicePrintRecordingRecordFinishUIFields_kStringVideoImageUrl"))
            .into(binding.finish.player.coverImage)
        binding.finish.tvContent.text = data.getString("VoicePrintRecordingRecordFinishUIFields_kStringContent")
        binding.finish.tvTitle.text = data.getString("VoicePrintRecordingRecordFinishUIFields_kStringTitle")
    }

    /**
     * Hands the player every finish-panel control it drives, then attaches it to the activity.
     */
    private fun setupTrailerPlayer() {
        trailerPlayer?.detach()
        trailerPlayer = TrailerPlayer()
        trailerPlayer?.let {
            it.setLoadingView(binding.finish.player.inMeetingTrailerLoading)
            it.setVideoView(binding.finish.player.videoView)
            it.setControlBar(binding.finish.player.controlBar)
            it.setCoverView(binding.finish.player.coverImage)
            it.setPlayButton(binding.finish.player.playButton)
            it.setReplayButton(binding.finish.player.replayButton)
            it.attach(activity)
        }
    }

    /**
     * Fills the header title and the three recording-panel labels from one payload.
     */
    @VMProperty(name = 1042267)
    fun onRecordUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onRecordUI", 137)
        binding.header.apply {
            setMiddleText(data.getString("VoicePrintRecordingRecordUIFields_kStringTitle"))
        }
        binding.recording.tvPrepareTitle.text = data.getString("VoicePrintRecordingRecordUIFields_kStringPrepareTitle")
        binding.recording.tvExchange.text = data.getString("VoicePrintRecordingRecordUIFields_kStringChangePrepare")
        binding.recording.tvRerecord.text = data.getString("VoicePrintRecordingRecordUIFields_kStringReRecord")
    }

    /**
     * Updates the record button label, schedules the tips popup and shows the ripple only while
     * recording.
     */
    @VMProperty(name = 1031202)
    fun onRecordButtonUI(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onRecordButtonUI", 146)
        binding.recording.tvRecordAction.text =
            data.getString("VoicePrintRecordingRecordButtonUIFields_kStringTitle")
        // updateTips runs later, on the button's message queue, and reads tipsData from copy()
        // rather than data.
        val tipsData = data.copy()
        binding.recording.ivRecordAction.post {
            updateTips(tipsData)
        }
        // Only status 1 counts as recording and shows the ripple; 0 and 2 hide it, and any other
        // value leaves the ripple as it was.
        val status = data.getInt("VoicePrintRecordingRecordButtonUIFields_kIntegerStatus")
        isRecording = status == 1
        when (status) {
            0 -> {
                binding.recording.rippleView.gone()
            }
            1 -> {
                binding.recording.rippleView.visible()
            }
            2 -> {
                binding.recording.rippleView.gone()
            }
        }
    }

    /**
     * The payload is a plain string Variant, not a map.
     */
    @VMProperty(name = 824448)
    fun onRecordCopywriting(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onRecordCopywriting", 300)
        binding.recording.tvCopywriting.text = data.asString()
    }

    /**
     * Sets the timer text and its color from the same payload.
     */
    @VMProperty(name = 582875)
    fun onRecordTimer(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onRecordTimer", 258)
        binding.recording.tvTimer.apply {
            text = data.getString("VoicePrintRecordingRecordTimerFields_kStringTimer")
            // A '#' is prepended to the color field before it is parsed, so the field is expected
            // without one.
            setTextColor("#${data.getString("VoicePrintRecordingRecordTimerFields_kStringColor")}".toColorOrDefault())
        }
    }

    /**
     * Enables or disables the re-record icon and label together; only the label's text color also
     * changes.
     */
    @VMProperty(name = 756592)
    fun onReRecordEnable(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onReRecordEnable", 291)
        binding.recording.ivRerecord.isEnabled = data.asBoolean()
        binding.recording.tvRerecord.isEnabled = data.asBoolean()
        // Picks between two literal colors depending on the enabled flag.
        binding.recording.tvRerecord.setTextColor(if (data.asBoolean()) "#7B818F".toColorOrDefault() else "#BCC1CC".toColorOrDefault())
    }

    @VMProperty(name = 292430)
    fun onChangeCopyEnable(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onChangeCopyEnable", 267)
        // The label and the icon are toggled together.
        binding.recording.tvExchange.isEnabled = data.asBoolean()
        binding.recording.ivExchange.isEnabled = data.asBoolean()
    }

    /**
     * Unregisters from the activity lifecycle, undoing the addObserver call made in
     * onFinishInflate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (context as? AppCompatActivity)?.lifecycle?.removeObserver(this)
    }

    /**
     * Opens SpeakerEnhanceSettingActivity from the finish header's right text.
     */
    private fun onRightTextClick(view: View) {
        val speakerEnhanceSettingIntent = Intent(activity, SpeakerEnhanceSettingActivity::class.java)
        activity.startActivity(speakerEnhanceSettingIntent)
        // Finishing here means pressing back from the new screen does not return to this one.
        activity.finish()
    }

    /**
     * Any error payload closes the screen; the value is only logged.
     */
    @VMProperty(name = 454968)
    fun onProcessError(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onProcessError", 273)
        activity.finish()
    }

    /**
     * True restarts the arrow animation; false detaches it from the arrows.
     */
    @VMProperty(name = 605776)
    fun onQuoteAnimationBegin(data: Variant) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , data=${data}", null,
            "VoicePrintRecordView.kt", "onQuoteAnimationBegin", 279)
        val isBegin = data.asBoolean()
        if (isBegin) {
            // Restart is posted so the copywriting and arrow sizes are read after this callback
            // returns rather than inside it.
            post {
                restartArrowAnimation()
            }
        } else {
            stopArrowAnimation()
        }
    }

    // Moves both arrows from the top to the bottom of the copywriting text.
    private fun restartArrowAnimation() {
        // Detaches the listeners from any earlier animator first, so two animators never drive the
        // arrows at once.
        stopArrowAnimation()
        // Centers the arrow on the text's top and bottom edges. With top 100, bottom 500 and an
        // arrow 40 high, the range is 120 to 480.
        val top = binding.recording.tvCopywriting.top + binding.recording.ivArrowLeft.height / 2
        val bottom = binding.recording.tvCopywriting.bottom - binding.recording.ivArrowLeft.height / 2
        LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record , ani , top = $top , bottom=$bottom", null,
            "VoicePrintRecordView.kt", "startArrowAni", 76)
        // Each restart builds a new animator and stores it in valueAnimator, which
        // stopArrowAnimation reads.
        valueAnimator = ValueAnimator.ofInt(top, bottom).apply {
            addUpdateListener(arrowUpdateListener)
            addListener(arrowAnimatorListener)
            // Over 30000 ms with linear timing, the 120 to 480 example moves 360 px at 12 px per
            // second.
            duration = 30000
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * Removes both listeners so the arrows stop moving and their drawables stop changing;
     * valueAnimator itself is kept.
     */
    private fun stopArrowAnimation() {
        valueAnimator?.removeUpdateListener(arrowUpdateListener)
        valueAnimator?.removeListener(arrowAnimatorListener)
    }

    /**
     * True selects the prepare drawables and false the recording drawables, always for both
     * arrows.
     */
    fun setArrowImages(isPrepare: Boolean) {
        if (isPrepare) {
            binding.recording.ivArrowLeft.setImageResource(R.drawable.voice_print_record_prepare_arrow_left)
            binding.recording.ivArrowRight.setImageResource(R.drawable.voice_print_record_prepare_arrow_right)
        } else {
            binding.recording.ivArrowLeft.setImageResource(R.drawable.voice_print_recording_arrow_left)
            binding.recording.ivArrowRight.setImageResource(R.drawable.voice_print_recording_arrow_right)
        }
    }

    /**
     * Maps each pair of views to one action code sent to the view model; clicks from any other id
     * are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvRerecord, R.id.ivRerecord -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record ,Action_VoicePrintRecord_kReRecord",
                    null, "VoicePrintRecordView.kt", "onClick", 308)
                viewModel.handle(199995)
            }
            R.id.ivExchange, R.id.tvExchange -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record ,Action_VoicePrintRecord_kChangeCopywriting",
                    null, "VoicePrintRecordView.kt", "onClick", 314)
                viewModel.handle(662276)
            }
            R.id.tvRecordAction, R.id.ivRecordAction -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "voice_print_record ,Action_VoicePrintRecord_kRecord",
                    null, "VoicePrintRecordView.kt", "onClick", 320)
                viewModel.handle(781473)
            }
        }
    }

    /**
     * Keeps video playback in step with the host activity: resume here, pause in onPause.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        trailerPlayer?.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        trailerPlayer?.pause()
    }

    /**
     * Called from the popup's dismiss listener so that a popup closed on its own is not kept.
     */
    private fun clearTipsPopup() {
        tipsPopup = null
    }

    /**
     * When the visible flag is set, any current popup is replaced by a new one anchored at the
     * record icon. Otherwise the current popup is dismissed.
     */
    private fun updateTips(data: Variant.Map) {
        if (data.getBoolean("VoicePrintRecordingRecordButtonUIFields_kBooleanTipsVisible")) {
            // The old popup is dismissed before the new one is created, so only one tip is shown
            // at a time.
            tipsPopup?.dismiss()
            tipsPopup = null
            // The popup is built with a 3000 ms duration, after which its dismiss listener clears
            // the reference.
            tipsPopup = TipsPopup(context, 48, false).also {
                it.setDuration(3000)
                it.setText(data.getString("VoicePrintRecordingRecordButtonUIFields_kStringTips"))
                it.setOnDismissListener {
                    clearTipsPopup()
                }
                it.showAt(binding.recording.ivRecordAction)
            }
        } else {
            // A hide request with no popup showing does nothing beyond leaving the field null.
            tipsPopup?.dismiss()
            tipsPopup = null
        }
    }
}
