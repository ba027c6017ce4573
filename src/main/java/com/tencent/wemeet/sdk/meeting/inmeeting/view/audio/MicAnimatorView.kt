/*
 * Draws a microphone icon from a layered drawable, whose layers show muted, interrupted and
 * phone-line looks and whose level layer rises and falls with the reported volume. The view model
 * pushes state maps into onStateChange. State 4 plays a PAG loading animation from files preloaded
 * in the companion. Other states restore the static icon, pick a drawable through applyAudioState
 * and, while speaking, feed the volume to animateVolume. One ValueAnimator drives the level layer,
 * and AnimationStateListener keeps the animating flag current. setUser calls made before a view
 * model is attached are buffered and replayed on attach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.audio

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.ViewUtils
import databinding.MicAnimatorViewBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.libpag.PAGFile
import org.libpag.PAGView

open class MicAnimatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), MVVMView<StatefulViewModel> {
    companion object {
        /**
         * Drawable level bounds for the volume layer on a local mic. The lower bound is the
         * resting level that resetLevels and animateVolume return to.
         */
        private val MIC_LEVEL_RANGE = 2800..10000
        private val PSTN_LEVEL_RANGE = 1000..10000
        private val LEVEL_STEP_RANGE = 0..10
        /**
         * Worked value: (10000 - 2800) / (10 - 0) = 720 level units per volume step, so volume 10
         * maps to 2800 + 7200 = 10000.
         */
        private val MIC_LEVEL_STEP = (MIC_LEVEL_RANGE.last - MIC_LEVEL_RANGE.first) / (LEVEL_STEP_RANGE.last - LEVEL_STEP_RANGE.first)
        /**
         * Shared by every instance. It is the divisor in setMicLevel and setPstnLevel: with 200
         * steps the mic level snaps to multiples of 36 and the pstn level to multiples of 45.
         */
        private var levelSteps = 200

        /**
         * Completed by the companion loader. The loading job in onStateChange awaits the one that
         * matches the icon map type, so the first loading state can suspend until the file has
         * been read.
         */
        private val lightPagDeferred = CompletableDeferred<PAGFile>()
        private val darkPagDeferred = CompletableDeferred<PAGFile>()

        init {
            // 后台开启动画资源加载
            MainScope().launch(Dispatchers.IO) {
                val lightFile =
                    PAGFile.Load(AppGlobals.application.assets, "raw/audio_on_loading_light.pag")
                lightPagDeferred.complete(lightFile!!)
                val darkFile =
                    PAGFile.Load(AppGlobals.application.assets, "raw/audio_on_loading_dark.pag")
                darkPagDeferred.complete(darkFile!!)
            }
        }

        fun setLevelSteps(steps: Int) {
            // Only a changed value is logged and stored, so repeated speaking updates that carry
            // the same level_steps add nothing to the log.
            if (steps != levelSteps) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "new level steps: " + steps, null, "MicAnimatorView.kt", "setLevelSteps", 435)
                levelSteps = steps
            }
        }

        enum class AudioReferenceType(val value: Int) {
            // 底部工具栏
            AudioReferenceTypeToolbar(1),
            AudioReferenceTypeOther(2),
            AudioReferenceTypeFloating(3)
        }

        /**
         * onStateChange never produces the two pstn states; they reach the view only through
         * direct calls to applyAudioState.
         */
        enum class AudioState(val value: Int) {
            AudioStateNone(1),
            AudioStateNoneSpeaking(2),
            AudioStateNoneInterrupted(3),
            AudioStatePstnSpeaking(5),
            AudioStatePstnOff(6)
        }
    }

    private val binding = MicAnimatorViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Last level written to the level layer on the mic range. animateVolume compares it with the
     * target to decide whether to restart the animator.
     */
    private var currentLevel = MIC_LEVEL_RANGE.first

    private var pstnLevel = PSTN_LEVEL_RANGE.first

    /**
     * Written by AnimationStateListener. onStateChange reads it to cancel an animation still
     * running after a toolbar view has been locked.
     */
    internal var animating = false

    /**
     * The layer fields are taken from the current LayerDrawable by setImageDrawable and stay null
     * until then, so every level setter does nothing before an icon is set.
     */
    private var micIdleLayer: Drawable? = null

    private var micActiveLayer: Drawable? = null

    private var levelLayer: Drawable? = null

    private var pstnLayerA: Drawable? = null

    private var pstnLayerB: Drawable? = null

    /**
     * Counts speaking updates so that only some of them are logged. onStateChange resets it once
     * it passes 1000.
     */
    private var updateCount = 0

    /**
     * Set by applyToolbarState for any non-speaking state and cleared for speaking states. For
     * toolbar views it stops onStateChange from animating the volume.
     */
    private var stateLocked = false
    @IconMapType
    private var mIconMapType = 0
    /**
     * Keyed by drawable resource id. A null result is stored too, but it reads back as a miss, so
     * a failed load is retried on the next request.
     */
    private val drawableCache = mutableMapOf<Int, Drawable?>()

    /**
     * Copy of a user map passed to setUser before a view model was attached. onViewModelAttached
     * replays it and then clears it.
     */
    private var pendingUser: Variant.Map? = null

    private var micShowStatus = 0

    /**
     * Read from the needLoading XML attribute, defaulting to true. It is sent to the view model on
     * every attach.
     */
    private val needLoading: Boolean

    @Retention(AnnotationRetention.SOURCE)
    annotation class IconMapType

    // 按资源 id 缓存 drawable，由 constantState 新建
    private fun loadDrawable(id: Int): Drawable? {
        // Each id gets one instance, built on first use. Levels set on its layers therefore
        // persist when the same icon is chosen again later.
        var drawable = drawableCache[id]
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, id)?.constantState?.newDrawable()
            drawableCache[id] = drawable
        }
        return drawable
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MicAnimatorView, defStyle, 0)
        needLoading = typedArray.getBoolean(R.styleable.MicAnimatorView_needLoading, true)

        val scaleType = typedArray.getInt(R.styleable.MicAnimatorView_micScaleType, 0)
        // Attribute codes 0, 1 and 2 select FIT_CENTER, FIT_XY and CENTER. Any other code falls
        // back to FIT_CENTER.
        binding.ivMic.scaleType = when (scaleType) {
            0 -> ImageView.ScaleType.FIT_CENTER
            1 -> ImageView.ScaleType.FIT_XY
            2 -> ImageView.ScaleType.CENTER
            else -> ImageView.ScaleType.FIT_CENTER
        }

        typedArray.recycle()
    }

    var mAudioReferenceType = AudioReferenceType.AudioReferenceTypeOther

    private var connectType = 1

    /**
     * Active puts the idle and active layers at full level 10000 and makes the level layer opaque.
     * Inactive drops both layers to 0 and makes the level layer transparent, so volume changes
     * stay invisible.
     */
    private fun setMicActive(show: Boolean) {
        micIdleLayer?.level = if (show) 10000 else 0
        micActiveLayer?.level = if (show) 10000 else 0
        levelLayer?.alpha = if (show) 255 else 0
    }

    private fun setMicLevel(animation: ValueAnimator) {
        levelLayer?.let { drawable ->
            val levelStep = (MIC_LEVEL_RANGE.last - MIC_LEVEL_RANGE.first) / levelSteps
            currentLevel = (animation.animatedValue as Int / levelStep.toFloat()).roundToInt() * levelStep
            currentLevel = currentLevel.coerceIn(MIC_LEVEL_RANGE)
            drawable.level = currentLevel
        }
    }

    private fun setPstnLevel(animation: ValueAnimator) {
        levelLayer?.let { drawable ->
            val levelStep = (PSTN_LEVEL_RANGE.last - PSTN_LEVEL_RANGE.first) / levelSteps
            pstnLevel = (animation.animatedValue as Int / levelStep.toFloat()).roundToInt() * levelStep
            pstnLevel = pstnLevel.coerceIn(PSTN_LEVEL_RANGE)
            drawable.level = pstnLevel
        }
    }

    private val mAnimator by lazy {
        // The update listener reads connectType at frame time. Type 1 maps frames onto the mic
        // range, type 2 onto the pstn range, and any other type leaves the layer unchanged.
        ValueAnimator().apply {
            addUpdateListener { animation ->
                when (connectType) {
                    1 -> {
                        setMicLevel(animation)
                    }
                    2 -> {
                        setPstnLevel(animation)
                    }
                    else -> {}
                }
            }

            addListener(AnimationStateListener(this@MicAnimatorView))
        }
    }

    private val pagViewListener = object : PAGView.PAGViewListener {
        override fun onAnimationStart(view: PAGView?) {
        }

        override fun onAnimationUpdate(view: PAGView?) {
            // Captures the job that was current when the frame arrived. The posted block hides the
            // static icon only if that same job is still current, so a frame queued before a state
            // change cannot hide the icon that change restored.
            val loadingJob = this@MicAnimatorView.loadingJob ?: return
            this@MicAnimatorView.viewModelScope.launch {
                if (this@MicAnimatorView.loadingJob == loadingJob) {
                    binding.ivMic.visibility = View.INVISIBLE
                }
            }
        }

        override fun onAnimationEnd(view: PAGView?) {
            // Rewinds the PAG view to its first frame when playback ends.
            view?.progress = 0.0
        }

        override fun onAnimationCancel(view: PAGView?) {
        }

        override fun onAnimationRepeat(view: PAGView?) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // After the normal pass, the PAG view is measured again to exactly the icon's measured
        // size, so the loading animation covers the icon at the same size. This is skipped while
        // the PAG view is hidden.
        if (ViewUtils.isVisible(binding.pagMic)) {
            val widthSpec = MeasureSpec.makeMeasureSpec(binding.ivMic.measuredWidth, MeasureSpec.EXACTLY)
            val heightSpec = MeasureSpec.makeMeasureSpec(binding.ivMic.measuredHeight, MeasureSpec.EXACTLY)
            binding.pagMic.measure(widthSpec, heightSpec)
        }
    }

    override val viewModelType get(): Int {
        return 23
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        this.resetLevels()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        getViewModel().handle(3, Variant.ofMap("need_loading" to needLoading))
        // The mic status is sent before the user map, in the same order setUser uses. Both buffers
        // are then reset.
        pendingUser?.let {
            getViewModel().handle(2, Variant.ofMap("mic_show_status" to micShowStatus))
            getViewModel().handle(1, it)
            pendingUser = null
            micShowStatus = 0
        }
    }

    fun resetLevels() {
        // Restores the speaking look with the pstn layers off and the level layer at its floor.
        // With no icon set yet, the layer fields are null and nothing changes.
        setMicActive(true)
        pstnLayerA?.level = 0
        pstnLayerB?.level = 0
        levelLayer?.level = MIC_LEVEL_RANGE.first
    }

    private var loadingJob : Job? = null

    fun isLoading(): Boolean = loadingJob != null

    override fun onStateChange(value: Variant.Map) {
        val data = value.getMap("data") ?: return
        val state = value.getInt("state")
        when (state) {
            4 -> {
                if (loadingJob == null) {
                    // Only one loading job exists at a time; further state-4 updates while it
                    // exists do nothing. Icon map type 2 picks the dark file, and any other type
                    // picks the light one.
                    loadingJob = viewModelScope.launch {
                        val deferred = if (mIconMapType == 2) {
                            darkPagDeferred
                        } else {
                            lightPagDeferred
                        }

                        val file = deferred.await()
                        ViewUtils.setVisible(binding.pagMic, true)
                        binding.pagMic.setComposition(file.copyOriginal())
                        binding.pagMic.setRepeatCount(0)
                        binding.pagMic.addListener(pagViewListener)
                        binding.pagMic.play()
                    }
                }
            }
            else -> {
                // Any non-loading state cancels a pending or playing loading job and clears it, so
                // isLoading becomes false. It then shows the static icon again and detaches the
                // PAG listener.
                loadingJob?.cancel()
                loadingJob = null

                ViewUtils.setVisible(binding.ivMic, true)
                ViewUtils.setVisible(binding.pagMic, false)
                binding.pagMic.removeListener(pagViewListener)

                // State 1 maps to None and state 3 to Interrupted. State 2 and every other non-4
                // code map to Speaking.
                val audioState = if (state == 1) {
                    AudioState.AudioStateNone
                } else if (state == 3) {
                    AudioState.AudioStateNoneInterrupted
                } else {
                    AudioState.AudioStateNoneSpeaking
                }
                // Toolbar views do not take their icon from this map. Their drawable and
                // stateLocked come from direct applyAudioState calls.
                if (mAudioReferenceType != AudioReferenceType.AudioReferenceTypeToolbar) {
                    this.applyAudioState(
                        data.getInt("connect_type"),
                        audioState,
                        false
                    )
                }
                // Toolbar views animate the volume only while unlocked; a locked toolbar view
                // cancels any running animation instead. Other views always follow the state:
                // speaking animates, and anything else cancels.
                if (mAudioReferenceType != AudioReferenceType.AudioReferenceTypeToolbar || !stateLocked) {
                    if (state == 2) {
                        setLevelSteps(data.getInt("level_steps"))
                        val volume = data.getInt("volume")
                        // Logs every 20th update. Because the reset check runs only on multiples
                        // of 20, the counter resets at 1020, not at 1001.
                        if (++updateCount % 20 == 0) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "mic data : " + volume, null, "MicAnimatorView.kt", "onStateChange", 258)
                            if ((updateCount > 1000)) {
                                updateCount = 0
                            }
                        }
                        this.animateVolume(volume)
                    } else {
                        mAnimator.cancel()
                    }
                } else if (animating) {
                    mAnimator.cancel()
                }
            }
        }
    }

    /**
     * Read by both apply methods and by the loading job. Map type 0 leaves the current drawable
     * untouched, and type 2 also selects the dark loading file.
     */
    fun setIconMapType(type: Int) {
        mIconMapType = type
    }

    fun setMicShowStatus(micStatus: Int) {
        micShowStatus = micStatus
    }

    /**
     * Until a view model is attached, a copy of the user is kept, and a later call replaces it.
     * The mic show status set beforehand is sent along with the user.
     */
    fun setUser(user: Variant.Map) {
        if (isViewModelAttached()) {
            getViewModel().handle(2, Variant.ofMap("mic_show_status" to micShowStatus))
            getViewModel().handle(1, user)
        } else {
            pendingUser = user.copy()
        }
    }

    private fun applyToolbarState(
        audioConnectType: Int,
        audioState: AudioState,
        isPhoneCall: Boolean
    ) {
        // PstnSpeaking and PstnOff force connect type 2 whatever type was passed in, so the pstn
        // drawable and the pstn level mapping apply.
        var connect_type =   audioConnectType
        if (audioState == AudioState.AudioStatePstnSpeaking
            || audioState == AudioState.AudioStatePstnOff
        ) {
            connect_type = 2
        }
        // 方音状态下 mic 变灰
        binding.ivMic.isActivated = !isPhoneCall
        connectType = connect_type
        // Map types 1 and 2 choose the same bottom-bar drawables here. Type 0 keeps whatever
        // drawable is already set.
        when (mIconMapType) {
            0 -> {}
            1 -> {
                when (connect_type) {
                    1 -> {
                        setImageDrawable(loadDrawable(R.drawable.btn_in_meeting_mic_blue_anim_bottom))
                    }
                    2 -> {
                        setImageDrawable(loadDrawable(R.drawable.toolbar_in_meeting_mic_anim_pstn))
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                when (connect_type) {
                    1 -> {
                        setImageDrawable(loadDrawable(R.drawable.btn_in_meeting_mic_blue_anim_bottom))
                    }
                    2 -> {
                        setImageDrawable(loadDrawable(R.drawable.toolbar_in_meeting_mic_anim_pstn))
                    }
                    else -> {
                    }
                }
            }
        }

        // Any non-speaking state dims the mic, zeroes the level, stops the volume animation and
        // sets the lock. None and PstnOff raise pstn layer A, and Interrupted raises layer B.
        if (audioState != AudioState.AudioStateNoneSpeaking && audioState != AudioState.AudioStatePstnSpeaking) {
            setMicActive(false)
            levelLayer?.level = 0
            if (audioState == AudioState.AudioStateNone
                || audioState == AudioState.AudioStatePstnOff
            ) {
                pstnLayerA?.level = 10000
                pstnLayerB?.level = 0
            } else if (audioState == AudioState.AudioStateNoneInterrupted) {
                pstnLayerA?.level = 0
                pstnLayerB?.level = 10000
            }

            if (mAnimator.isRunning) {
                mAnimator.cancel()
            }

            stateLocked = true
        } else {
            pstnLayerA?.level = 0
            pstnLayerB?.level = 0
            setMicActive(true)

            stateLocked = false
        }
    }

    /**
     * Expected layer order: 0 idle, 1 active, 2 level, plus 3 and 4 as the pstn layers when there
     * are at least five layers. A drawable that is not a LayerDrawable leaves the previous layer
     * fields as they were.
     */
    fun setImageDrawable(drawable: Drawable?) {
        binding.ivMic.setImageDrawable(drawable)
        if (drawable is LayerDrawable) {
            micIdleLayer = drawable.getDrawable(0)
            micActiveLayer = drawable.getDrawable(1)
            levelLayer = drawable.getDrawable(2)
            if (drawable.numberOfLayers >= 5) {
                pstnLayerA = drawable.getDrawable(3)
                pstnLayerB = drawable.getDrawable(4)
            } else {
                pstnLayerA = null
                pstnLayerB = null
            }
        }
    }

    fun applyAudioState(
        audioConnectType: Int,
        audioState: AudioState,
        isPhoneCall: Boolean
    ) {
        // Toolbar and floating references delegate entirely, including the lock. No other
        // reference ever changes stateLocked.
        if (mAudioReferenceType == AudioReferenceType.AudioReferenceTypeToolbar || mAudioReferenceType == AudioReferenceType.AudioReferenceTypeFloating) {
            this.applyToolbarState(audioConnectType, audioState, isPhoneCall)
            return
        }
        connectType =  audioConnectType
        when (mIconMapType) {
            0 -> {}
            1 -> {
                when (connectType) {
                    1 -> {
                        setImageDrawable(loadDrawable(R.drawable.btn_in_meeting_mic_blue_anim_local))
                    }
                    2 -> {
                        setImageDrawable(loadDrawable(R.drawable.btn_in_meeting_mic_blue_anim_pstn))
                    }
                    else -> {
                    }
                }
            }
            2 -> {
                when (connectType) {
                    1 -> {
                        setImageDrawable(loadDrawable(R.drawable.btn_in_meeting_mic_blue_anim_userlist_local))
                    }
                    2 -> {
                        setImageDrawable(loadDrawable(R.drawable.btn_in_meeting_mic_blue_anim_userlist_pstn))
                    }
                    else -> {
                    }
                }
            }
        }
        // PstnSpeaking and PstnOff fall to the last branch. It dims the mic and zeroes the level
        // but leaves both pstn layers as they were.
        when (audioState) {
            AudioState.AudioStateNoneSpeaking -> {
                pstnLayerA?.level = 0
                pstnLayerB?.level = 0
                setMicActive(true)
            }
            AudioState.AudioStateNone -> {
                setMicActive(false)
                levelLayer?.level = 0
                pstnLayerA?.level = 10000
                pstnLayerB?.level = 0
            }
            AudioState.AudioStateNoneInterrupted -> {
                setMicActive(false)
                levelLayer?.level = 0
                pstnLayerA?.level = 0
                pstnLayerB?.level = 10000
            }
            else -> {
                setMicActive(false)
                levelLayer?.level = 0
            }
        }
    }

    private fun animateVolume(vol: Int) {
        // Example: vol 5 gives volumeLevel 5 × 720 = 3600 and toValue 3600 + 2800 = 6400.
        val volumeLevel = vol * MIC_LEVEL_STEP
        val toValue = volumeLevel + MIC_LEVEL_RANGE.first

        // The call does nothing only when the animator is running and the last level already
        // equals the target.
        if (currentLevel != toValue || !mAnimator.isRunning) {
            // While detached, the level jumps straight to the target without using the animator.
            if (!ViewUtils.isAttachedToWindow(this)) {
                levelLayer?.level = toValue
                currentLevel = toValue
                return
            }

            val animator = mAnimator
            // A stopped animator starts from the floor, whatever level was written last.
            if (!animator.isRunning) {
                currentLevel = MIC_LEVEL_RANGE.first
            }

            // Only a rise restarts the animator, running current → target → floor. From the floor
            // to 6400 the duration is 250 × 3600/3600 + 250 = 500 ms; from 4000 it is 250 ×
            // 2400/3600 + 250 ≈ 416 ms. A lower target while running lets the current animation
            // fall back on its own.
            if (currentLevel < toValue) {
                animator.cancel()
                animator.setIntValues(currentLevel, toValue, MIC_LEVEL_RANGE.first)
                animator.duration = (250L * ((toValue - currentLevel).toFloat() / volumeLevel)).toLong() + 250L
                animator.start()
            }
        }
    }
}
