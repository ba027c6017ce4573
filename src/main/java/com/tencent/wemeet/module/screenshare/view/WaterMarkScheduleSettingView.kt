/*
 * Shows and edits a meeting's watermark settings inside a constraint layout: a watermark switch or
 * a type label, a screenshot switch and an audio watermark switch. View model properties, extras
 * returned to the activity and the launching intent all feed the same fields. Every watermark
 * refresh then runs through updateWatermarkView, which redraws from those fields. User actions go
 * back to the view model by handle calls. The click on the row sends a snapshot of the current
 * state. The switch listeners store and send their new checked state. The binding and default
 * colours are set in onFinishInflate, and every other method uses them.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.screenshare.binding.WaterMarkScheduleSettingBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.ExtrasReceiver
import com.tencent.wemeet.sdk.util.ViewAttachHost
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * The constructor's defaults let it be built from code or inflated from XML. It receives view
 * model data as an MVVMStatefulView and returned extras as an ExtrasReceiver.
 */
@WemeetModule(name = "screen_share")
class WaterMarkScheduleSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMStatefulView, ExtrasReceiver {
    /**
     * 是否是已经预约的会议修改配置
     */
    private var isScheduleModify = false

    /**
     * 预约的会议信息
     */
    private var meetingItem: Variant.Map? = null

    /**
     * 水印类型：0-单行（默认），1-多行
     */
    private var watermarkType : Int = 0

    /**
     * 是否支持水印类型设置。false-不支持（UI显示开关按钮），true-支持（UI显示水印类型的文字）
     */
    private var isSupportWatermarkType: Boolean = false

    /**
     * 水印开关
     */
    private var watermarkOpen: Boolean = false

    /**
     * 语音水印开关
     */
    private var audioWatermarkOpen = false

    /**
     * 语音水印开关显示
     */
    private var audioWatermarkVisible = false

    /**
     * 强制开关
     */
    private var watermarkSwitchLock: Boolean = false

    /**
     * 截屏开关
     */
    private var screenshotState: Boolean = false

    /**
     * binding
     */
    private lateinit var binding : WaterMarkScheduleSettingBinding

    /**
     * 锁定时文案字体颜色
     */
    private var lockTextColor = Color.WHITE

    /**
     * 未锁定时文案的原始字体颜色
     */
    private lateinit var defaultTextColors: ColorStateList

    /**
     * UI--文字 水印开关的文字
     */
    private var textWatermarkOpen = ""

    /**
     * UI--文字 水印关闭的文字
     */
    private var textWatermarkClose = ""

    /**
     * 水印全关时的显示的文字
     */
    private var watermarkAllClose = ""

    /**
     * 水印单行的显示文字
     */
    private var singleRowText = ""

    /**
     * 水印多行的显示文字
     */
    private var multipleRowText = ""

    /**
     * Label shown when only the audio watermark is on and audioWatermarkVisible is true.
     */
    private var audioText = ""

    /**
     * Label for a single row watermark combined with the audio watermark.
     */
    private var singleRowAudioText = ""

    /**
     * Label for a multiple row watermark combined with the audio watermark.
     */
    private var multipleRowAudioText = ""

    /**
     * Takes the full UI payload and caches all label texts, flags and the lock colour. It sets the
     * screenshot and audio switches from the payload. The watermark refresh comes last, so the
     * label and lock styling are computed from values that are already updated.
     */
    @VMProperty(name = 490425099)
    fun onUIData(data: Variant.Map) {
        binding.labelEnableWatermark.text = data.getString("text_watermark")
        isSupportWatermarkType = data.getBoolean("is_support_watermark_type")
        textWatermarkOpen = data.getString("text_watermark_open")
        textWatermarkClose = data.getString("text_watermark_close")
        watermarkAllClose = data.getString("watermark_all_close")
        watermarkType = data.getInt("watermark_type")
        singleRowText = data.getString("water_mark_single_row_text")
        multipleRowText = data.getString("water_mark_multiple_row_text")
        //语音文字水印文案
        audioText = data.getString("water_mark_audio_text")
        singleRowAudioText = data.getString("water_mark_single_row_audio_text")
        multipleRowAudioText = data.getString("water_mark_multiple_row_audio_text")
        watermarkSwitchLock = data.getBoolean("watermark_switch_lock")
        audioWatermarkVisible = data.getBoolean("audio_watermark_visible")
        lockTextColor = data.getInt("enterprise_lock_and_close_text_color")
        // 截屏开关
        screenshotState = data.getBoolean("screenshot_state")
        binding.enableNotesScreenShot.isChecked = screenshotState
        // 语音水印开关
        audioWatermarkOpen = data.getBoolean("audio_watermark_open")
        binding.enableAudioWaterMark.isChecked = audioWatermarkOpen
        // This must follow the assignments above, because updateWatermarkView reads
        // audioWatermarkVisible, watermarkSwitchLock, watermarkType and the cached texts.
        updateWatermarkView(data.getBoolean("watermark"))
    }

    /**
     * Applies parameters popped back from the watermark page, using the same rules as the extras
     * path.
     */
    @VMProperty(name = 621136932)
    fun onWaterMarkNavigatePop(data: Variant.Map) {
        applyWatermarkParams(data)
    }

    // 将回传的参数应用到水印设置
    override fun onBundle(extras: Bundle?) {
        // A null bundle is ignored. Otherwise it is converted to a Variant map and applied like a
        // view model pop.
        extras?.let {
            val params = it.toVariant()
            applyWatermarkParams(params)
        }
    }

    private fun applyWatermarkParams(params: Variant.Map) {
        // Without a "watermark" key the whole payload is ignored, including any type or screenshot
        // values it carries.
        if (!params.has("watermark")) return
        watermarkType = params.getInt("watermark_type")
        // The audio and screenshot keys are optional, so a payload that lacks them keeps the
        // current switch states.
        if (params.has("audio_watermark")) {
            audioWatermarkOpen = params.getBoolean("audio_watermark")
            binding.enableAudioWaterMark.isChecked = audioWatermarkOpen
        }
        updateWatermarkView(params.getBoolean("watermark"))
        if (params.has("screenshot_state")) {
            screenshotState = params.getBoolean("screenshot_state")
            binding.enableNotesScreenShot.isChecked = screenshotState
        }
    }

    /**
     * Chooses the label from the two switches and the type. For example, watermark on, audio on
     * and type 1 give multipleRowAudioText. Watermark off with audio on gives audioText. Both off
     * give watermarkAllClose. Any non-zero type counts as multiple row.
     */
    private fun getWaterMarkTypeText(): String {
        return if (watermarkOpen && !audioWatermarkOpen) {
            if (watermarkType == 0) {
                singleRowText
            } else {
                multipleRowText
            }
        } else if (watermarkOpen && audioWatermarkOpen) {
            if (watermarkType == 0) {
                singleRowAudioText
            } else {
                multipleRowAudioText
            }
        } else if (audioWatermarkOpen) {
            audioText
        } else {
            watermarkAllClose
        }
    }

    /**
     * Only the lock flag changes. The view is redrawn with the current watermarkOpen, so lock
     * styling updates without changing the switch state.
     */
    @VMProperty(name = 651414821)
    fun onSettingLockInfo(data: Variant.Map) {
        watermarkSwitchLock = data.getBoolean("watermark_switch_lock")
        updateWatermarkView(watermarkOpen)
    }

    /**
     * Applies a template meeting's watermark type and on/off state.
     */
    @VMProperty(name = 110843442)
    fun onTemplateMeetingInfo(data: Variant.Map) {
        watermarkType = data.getInt("watermark_type")
        updateWatermarkView(data.getBoolean("watermark"))
    }

    /**
     * 更新水印界面。注意：需要统一通过该方法更新水印 UI，不能直接修改 watermarkOpen
     *
     * @param isOpen 水印是否开启
     */
    private fun updateWatermarkView(isOpen: Boolean) {
        // Sets the field and the switch together, so watermarkOpen and the switch's checked state
        // stay in step.
        watermarkOpen = isOpen
        binding.enableWatermark.isChecked = watermarkOpen
        binding.enableWatermark.isEnabled = !watermarkSwitchLock
        binding.enableWatermark.isClickable = !watermarkSwitchLock
        // When the audio switch is visible, the label is built from the combined audio and text
        // state.
        if (audioWatermarkVisible) {
            binding.enableWatermarkText.text =  getWaterMarkTypeText()
        } else {
            // Without the audio option, an audio-only state still shows the row text. With
            // watermarkType 1 and only audio on, the label reads multipleRowText.
            binding.enableWatermarkText.text = if (watermarkOpen || audioWatermarkOpen) {
                    if (watermarkType == 0) {
                        singleRowText
                    } else {
                        multipleRowText
                    }
                } else {
                    textWatermarkClose
                }
        }
        
        // The lock colour applies only while locked; otherwise the original text colours are used.
        if (watermarkSwitchLock && !audioWatermarkVisible) {
            binding.enableWatermarkText.setTextColor(lockTextColor)
        } else {
            binding.enableWatermarkText.setTextColor(defaultTextColors)
        }
        // The right arrow is dropped in the same case that uses the lock colour. The drawable id 0
        // means no drawable.
        binding.enableWatermarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (watermarkSwitchLock && !audioWatermarkVisible) 0 else R.drawable.icon_right_arrow_normal, 0)
        // The switch and the text label are never both visible. Type support turns the row into a
        // text label that opens the settings page.
        if (isSupportWatermarkType) {
            binding.enableWatermark.visibility = View.GONE
            binding.enableWatermarkText.visibility = View.VISIBLE
        } else {
            binding.enableWatermarkText.visibility = View.GONE
            binding.enableWatermark.visibility = View.VISIBLE
        }
    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WaterMarkScheduleSettingBinding.bind(this)
        // The original colours are captured before any lock colour is applied, so unlocking can
        // restore them.
        defaultTextColors = binding.enableWatermarkText.textColors
        // 进入水印设置页
        binding.clWatermark.setOnThrottleClickListener {
            // Sends the current fields as one map to open the settings page. The results come back
            // through onBundle or onWaterMarkNavigatePop.
            getViewModel().handle(239639411,
                Variant.ofMap(
                    "watermark"  to watermarkOpen,
                    "watermark_type" to watermarkType,
                    "watermark_switch_lock" to watermarkSwitchLock,
                    "screenshot_state" to screenshotState,
                    "audio_watermark" to audioWatermarkOpen,
                ))
        }


        // 水印开关变化
        binding.enableWatermark.setOnCheckedChangeListener { _, isChecked ->
            getViewModel().handle(232481837,
                Variant.ofBoolean(isChecked))
        }

        // 截屏开关变化
        binding.enableNotesScreenShot.setOnCheckedChangeListener { _, isChecked ->
            screenshotState = isChecked
            if (isViewModelAttached()) {
                // The new checked state is stored and sent. The attach check keeps programmatic
                // isChecked changes from reaching a view model that is not attached yet.
                getViewModel().handle(104900630,
                    Variant.ofBoolean(isChecked))
            }
        }

        // 语音水印开关变化
        binding.enableAudioWaterMark.setOnCheckedChangeListener { _, isChecked ->
            audioWatermarkOpen = isChecked
            if (isViewModelAttached()) {
                // Like the screenshot switch, this stores and sends the new checked state, and it
                // is skipped while no view model is attached.
                getViewModel().handle(997529940,
                    Variant.ofBoolean(isChecked))
            }
        }
    }

    /**
     * Reads the launching intent once the view model is attached. It only changes the view when
     * the intent marks a modification of an already scheduled meeting.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        getActivity().intent?.also {
            isScheduleModify = it.getBooleanExtra("schedule_modify", false)
            val parcelableExtra = it.getParcelableExtra<Parcelable>("meetingItem")
            if (parcelableExtra != null) {
                // The meeting item may arrive as a Variant or a Bundle. Both are turned into a
                // map.
                meetingItem = when (parcelableExtra) {
                    is Variant -> parcelableExtra.asMap()
                    is Bundle -> parcelableExtra.toVariant()
                    else -> {
                        // Any other Parcelable type is logged, and meetingItem stays null, so the
                        // defaults below apply.
                        LoggerHolder.log(1, LogTag.DEFAULT.name, "make sure meeting item value", null,
                            "WaterMarkScheduleSettingView.kt", "onViewModelAttached", 109)
                        null
                    }
                }
            }
            if (isScheduleModify) {
                // watermarkType is assigned before the refresh so the label uses the meeting's
                // type. With no meeting item the watermark shows as off.
                watermarkType = meetingItem?.getInt("watermark_type") ?: 0
                updateWatermarkView(meetingItem?.getBoolean("watermark") ?: false)
                // Only the value 2 counts as enabled. Other values, or a missing meeting item,
                // leave screenshots off.
                screenshotState = meetingItem?.getInt("screenshot_state") == 2
                binding.enableNotesScreenShot.isChecked = screenshotState
                // The audio switch is reset to the cached audioWatermarkOpen value, because the
                // meeting item has no audio field here.
                binding.enableAudioWaterMark.isChecked = audioWatermarkOpen
            }
        }
    }

    /**
     * Registers this view with the activity, but only when the activity is a ViewAttachHost.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (getActivity() as? ViewAttachHost)?.addListener(this)
    }

    /**
     * Removes the registration made on attach, so the host no longer keeps a reference to a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (getActivity() as? ViewAttachHost)?.removeListener(this)
    }

    /**
     * Supplies the metadata used to look up this view's view model.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata(542749652)
    }
}
