/*
 * Renders the drive-mode overlay of the in-meeting screen: a status block, a large tap target with
 * a mic animation, and a loading panel. Their constraints are rebuilt whenever the screen
 * orientation changes. Inflation binds the child views and installs the click handler. After that,
 * the view model pushes state through the annotated property methods, each writing straight into
 * the bound views. The host calls onPageEnter and onPageLeave around the page's active time, which
 * notifies the view model and keeps the flag deciding whether losing eligibility fires the exit
 * callback. Every property method reads binding, so onFinishInflate must have run first.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.binding2.DriveModeBinding
import com.tencent.wemeet.ktextensions.getColor
import com.tencent.wemeet.ktextensions.getDrawable
import com.tencent.wemeet.module.base.R as BaseR
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.view.audio.MicAnimatorView
import com.tencent.wemeet.sdk.permissionutils.PermissionGuideHandler
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import com.tencent.wemeet.uikit.R as UiKitR

/**
 * The layout must hold statusLayout and waveLayout as children of this ConstraintLayout, because
 * the constraint set addresses them by id and is applied to this view.
 */
@WemeetModule(name = "app")
class DriveModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * 屏幕方向，[Configuration.ORIENTATION_UNDEFINED]、[Configuration.ORIENTATION_PORTRAIT]、[Configuration.ORIENTATION_LANDSCAPE]
     */
    private var orientation: Int = Configuration.ORIENTATION_PORTRAIT

    /**
     * 布局绑定
     */
    private lateinit var binding: DriveModeBinding

    /**
     * True only between onPageEnter and onPageLeave; read solely by getCanEnterDriveModeValue to
     * decide whether to notify the listener.
     */
    private var inDriveMode: Boolean = false

    /**
     * A single-method interface, so a Kotlin lambda can be passed to setCallback; it is invoked
     * when entering drive mode becomes impossible while the page is active.
     */
    fun interface DriveModeListener {
        fun onDriveModeExit()
    }

    /**
     * Nullable; with no listener set, the safe call simply drops the exit notice.
     */
    private var callback: DriveModeListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Seeds the cached orientation so onConfigurationChanged can tell whether the orientation
        // actually flipped.
        orientation = resources.configuration.orientation

        binding = DriveModeBinding.bind(this).also {
            it.waveLayout.setOnClickListener {
                // While the mic animation reports loading, taps are only logged, so taps during
                // loading never reach the view model.
                if (binding.micAnimatorView.isLoading()) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "disable click when loading", null,
                        "DriveModeView.kt", "onFinishInflate\$lambda\$1", 56)
                } else {
                    viewModel.handle(969080)
                }
            }

            // Sets the blue mic drawable, the floating audio-reference type and icon map type 1
            // before updateSelfInfo supplies any user.
            it.micAnimatorView.apply {
                setImageDrawable(getDrawable(BaseR.drawable.btn_in_meeting_mic_blue_anim_bottom))
                mAudioReferenceType = MicAnimatorView.Companion.AudioReferenceType.AudioReferenceTypeFloating
                setIconMapType(1)
            }
        }

        // Runs after binding is assigned, because the layout code writes statusLayout.gravity
        // through binding.
        applyLayoutForOrientation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Compares against the cached value, so other configuration changes such as font scale or
        // locale do not rebuild the constraints.
        if (newConfig.orientation != orientation) {
            // 横竖屏切换
            orientation = newConfig.orientation
            applyLayoutForOrientation()
        }
    }

    /**
     * 根据横竖屏切换布局
     */
    private fun applyLayoutForOrientation() {
        // Cloning copies the children's current constraints. Clearing the orientation-dependent
        // sides first keeps anchors from the previous orientation from lingering, for example a
        // landscape left margin still holding after rotating back to portrait.
        val constraintSet = ConstraintSet().apply {
            clone(this@DriveModeView)
            // clear the constraints that depend on the orientation
            clear(
                R.id.statusLayout,
                ConstraintSet.TOP
            )
            clear(
                R.id.statusLayout,
                ConstraintSet.LEFT
            )
            clear(
                R.id.statusLayout,
                ConstraintSet.RIGHT
            )

            clear(
                R.id.waveLayout,
                ConstraintSet.LEFT
            )
            clear(
                R.id.waveLayout,
                ConstraintSet.RIGHT
            )
            clear(
                R.id.waveLayout,
                ConstraintSet.BOTTOM
            )
        }

        // Only portrait and landscape re-anchor the cleared sides; for any other value the cloned
        // set is applied with those sides left cleared.
        when (orientation) {
            // Portrait centres both blocks horizontally, pinning the status block to the top and
            // the tap target to the bottom with portrait margins.
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.statusLayout.gravity = Gravity.CENTER_HORIZONTAL
                constraintSet.run {
                    centerHorizontally(
                        R.id.statusLayout,
                        ConstraintSet.HORIZONTAL
                    )
                    connect(
                        R.id.statusLayout,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        resources.getDimensionPixelSize(R.dimen.drive_mode_status_layout_margin_top_port)
                    )

                    centerHorizontally(
                        R.id.waveLayout,
                        ConstraintSet.HORIZONTAL
                    )
                    connect(
                        R.id.waveLayout,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        resources.getDimensionPixelSize(R.dimen.drive_mode_wave_margin_bottom_port)
                    )
                }
            }
            // Landscape puts the status block in the top-left corner with start gravity and moves
            // the tap target to the bottom-right corner.
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.statusLayout.gravity = Gravity.START
                constraintSet.run {
                    connect(
                        R.id.statusLayout,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT,
                        resources.getDimensionPixelSize(R.dimen.drive_mode_status_layout_margin_left_land)
                    )
                    connect(
                        R.id.statusLayout,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        resources.getDimensionPixelSize(R.dimen.drive_mode_status_layout_margin_top_land)
                    )

                    connect(
                        R.id.waveLayout,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.BOTTOM,
                        resources.getDimensionPixelSize(R.dimen.drive_mode_wave_margin_bottom_land)
                    )
                    connect(
                        R.id.waveLayout,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT,
                        resources.getDimensionPixelSize(R.dimen.drive_mode_wave_margin_right_land)
                    )
                }
            }
        }
        // The edited constraints take effect only once the set is applied to this layout.
        constraintSet.applyTo(this)
    }

    @VMProperty(name = 312260)
    fun onLoadingStateChange(values: Variant.Map) {

        val shown = values.getBoolean("DriveModeLoadingStateFields_kBooleanShow")
        // A missing text key yields an empty string, which also clears any earlier loading
        // message.
        val text = if (values.has("DriveModeLoadingStateFields_kStringText"))
            values.getString("DriveModeLoadingStateFields_kStringText") else ""

        LoggerHolder.log(6, LogTag.DEFAULT.name, "loading_state shown $shown, text $text", null,
            "DriveModeView.kt", "onLoadingStateChange", 130)

        // The text is written even when the panel is hidden, so the next time it is shown it
        // carries the latest message.
        binding.driveModeTvLoading.text = text
        if (shown) {
            binding.driveModeViewLoading.visibility = View.VISIBLE
        } else if (!shown) {
            binding.driveModeViewLoading.visibility = View.GONE
        }
    }

    @VMProperty(
        name = 315427
    )
    /**
     * Casts the host activity to BaseActivity, so the cast throws if the view sits in another
     * activity type. The permission guide handler receives this view and the data map.
     */
    fun onMediaNotAccessible(data: Variant.Map) {
        (activity as BaseActivity).requestPermissionHandler(PermissionGuideHandler(this, data))
    }

    @VMProperty(name = 485468)
    fun updateVideoStatus(txt: String) {
        binding.videoOpenStatusTxt.text = txt
    }

    @VMProperty(name = 681694)
    fun getCanEnterDriveModeValue(can: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "can = $can isInDriveModel = $inDriveMode", null,
            "DriveModeView.kt", "getCanEnterDriveModeValue", 194)
        // Example: can=false with inDriveMode=true fires onDriveModeExit and then hides the view;
        // can=false before onPageEnter only hides it; can=true shows it without any callback.
        if (!can && inDriveMode) {
            callback?.onDriveModeExit()
        }
        this@DriveModeView.visible = can
    }

    @VMProperty(name = 942541)
    fun updateSpeakersName(txt: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "txt = $txt", null,
            "DriveModeView.kt", "updateSpeakersName", 157)
        binding.nowSpeakerTxt.text = txt
    }

    @VMProperty(name = 458726)
    fun updateMicBtn(info: Variant.Map) {
        val isMicOn = info.getBoolean("DriveModeAudioStatusInfoFields_kBooleanIsMicOn")
        val leftBtnText = info.getString("DriveModeAudioStatusInfoFields_kStringSpeakButtonTxt")
        val rightText = info.getString("DriveModeAudioStatusInfoFields_kStringAudioStatusTxt")

        binding.waveTv.text = leftBtnText
        // Mic on gives the unmute background with status text in wm_g2; mic off gives the mute
        // background with white status text. The button label and the status text come from the
        // map in both cases.
        if (isMicOn) {
            binding.waveLayout.setBackgroundResource(R.drawable.drive_mode_wave_unmute_bg)
            binding.micStatusTxt.apply {
                setTextColor(this@DriveModeView.getColor(UtilR.color.wm_g2))
            }
        } else {
            binding.waveLayout.setBackgroundResource(R.drawable.drive_mode_wave_mute_bg)
            binding.micStatusTxt.setTextColor(getColor(UiKitR.color.white))
        }
        binding.micStatusTxt.text = rightText
    }

    @VMProperty(
        name = 622558
    )
    /**
     * Passes the user map through to the mic animator, which draws the user's audio state.
     */
    fun updateSelfInfo(info: Variant.Map) {
        binding.micAnimatorView.setUser(info)
    }

    /**
     * Identifies which view model type this view is bound to.
     */
    override val viewModelType get(): Int = 247

    fun setCallback(cb: DriveModeListener?) {
        this.callback = cb
    }

    /**
     * Notifies the view model first and only then marks the page as active; onPageLeave mirrors
     * this. Both need viewModel to be attached already.
     */
    fun onPageEnter() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageEnter", null,
            "DriveModeView.kt", "onPageEnter", 144)
        viewModel.handle(430749)
        inDriveMode = true
    }

    fun onPageLeave() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onPageLeave", null,
            "DriveModeView.kt", "onPageLeave", 150)
        viewModel.handle(648729)
        inDriveMode = false
    }
}
