/*
 * Shows a screen-share watermark settings screen: an on/off switch, a choice between single-row
 * and multi-row styles with a preview image and text, and a screenshot-notes switch.
 * onFinishInflate inflates the binding, reads the activity's intent extras, and wires the header,
 * the switch and both style rows to view-model actions. The view model pushes state back through
 * two VMProperty methods: onUiDataUpdate redraws the watermark section and records the current
 * style in layoutMode, and onUiNotesUpdate redraws the notes section. onClick reads layoutMode so
 * that it only asks for a style change when the tapped row is not the current one. While a view
 * model is attached, a global layout listener moves the preview text relative to the style image.
 */
package com.tencent.wemeet.module.screenshare.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.screenshare.binding.WaterMarkSettingBinding
import com.tencent.wemeet.ktextensions.setRightCompoundDrawablesWithIntrinsicBounds
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.toVariant
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setMarginTop
import com.tencent.wemeet.uikit.widget.WMViewState

/**
 * Acts as its own MVVM view, global layout listener and click listener, so every callback below
 * runs on this one instance and shares its fields.
 */
@WemeetModule(name = "screen_share")
class ScreenShareWaterMarkView(context: Context, attrs: AttributeSet) :
        ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>,
        ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener {

    // 0：单行模式 1：多行模式
    private var layoutMode = 0
    /**
     * Assigned only in onFinishInflate; the VMProperty callbacks, onClick and onGlobalLayout all
     * read it, so none of them may run before inflation or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: WaterMarkSettingBinding
    /**
     * Starts as an empty map and is replaced only when the activity intent carries extras that
     * convert to a Variant.
     */
    private var intentParams: Variant.Map = Variant.newMap()

    /**
     * Both preview strings are cached by onUiDataUpdate before the style switch, which then copies
     * one of them into the preview label.
     */
    private var singlePreviewText = ""
    private var multiPreviewText = ""
    /**
     * Holds the last tips string from onUiNotesUpdate; the same value is pushed to the info
     * button.
     */
    private var screenShotTips = ""

    /**
     * Constant identifier that this view reports to the MVVM framework as its view-model type.
     */
    override val viewModelType: Int
        get() = 486961356

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the layout with this ConstraintLayout as the parent, so the binding's views
        // become children of this view.
        binding = WaterMarkSettingBinding.inflate(LayoutInflater.from(context), this)
        // Needs an activity reachable from this view's context at inflate time; a null intent is
        // tolerated by readIntentParams.
        readIntentParams(getActivity().intent)
        // 主内容
        setBackgroundColor(
            ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_background_quinary)
        )
        // Header 初始化
        with(binding.waterMarkSettingHeader) {
            setMiddleTextSize(DimenUtil.getDimension(com.tencent.wemeet.module.base.R.dimen.schedule_common_text_size))
            // 只展示返回按钮
            setLeftImage(
                com.tencent.wemeet.sdk.util.R.drawable.back_normal,
                com.tencent.wemeet.sdk.util.R.string.abt_common_back
            )
            setMiddleTextColor(
                ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
            )
            setRightImage(false)
            // Back only forwards an action to the view model; this view does not close or finish
            // anything itself.
            setLeftClickListener { onBack() }
        }
        // 水印开关
        binding.waterMarkCheckbox.setOnCheckedChangeListener(true) {
            // Each user toggle sends the new checked state under action 418105; the style rows
            // here are not updated locally and only change when onUiDataUpdate runs again.
            getViewModel().handle(418105, Variant.ofBoolean(it))
        }
        binding.payGuideTips.bindBusinessInfo(9, true)
        // Both style rows share onClick, which tells them apart by view id.
        binding.waterMarkSettingSingleLayout.setOnClickListener(this)
        binding.waterMarkSettingMultiLayout.setOnClickListener(this)
    }

    /**
     * A null intent, missing extras or a failed conversion all leave the previous intentParams
     * untouched.
     */
    private fun readIntentParams(intent: Intent?) {
        intent?.extras?.toVariant()?.let {
            intentParams = it
        }
    }

    /**
     * Sends action 367145 with no argument.
     */
    fun onBack() {
        getViewModel().handle(367145)
    }

    /**
     * Rewrites the whole watermark section from one map; steps run in order, so later blocks such
     * as the multi-row gray-out and the lock override colors and enabled flags set earlier in the
     * same call.
     */
    @VMProperty(name = 808024)
    fun onUiDataUpdate(data: Variant.Map) {
        // An empty map returns at once and leaves every widget and cached field as the previous
        // update left it.
        if (!data.isNotEmpty()) return
        with(binding) {
            // Header 初始化
            waterMarkSettingHeader.setMiddleText(data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringTitle"))
            waterMarkSettingTitle.text = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringOpenWatermarkTitleText")
            waterMarkSettingDesText.text = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringWatermarkDescText")
            waterMarkSettingStyleText.text = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringWatermarkTypeText")
            waterMarkSettingSingleTitle.text = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringSingleText")
            waterMarkSettingMultiTitle.text = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringMultiText")
            // 是否显示多行
            waterMarkSettingMultiLayout.visibility =
                if (data.getBoolean("ScreenShareWaterMarkWaterMarkInfoFields_kBooleanMultiLayoutVisible")) View.VISIBLE else View.GONE

            // 初始化水印文本预览
            singlePreviewText = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringSingleRowPreviewText")
            multiPreviewText = data.getString("ScreenShareWaterMarkWaterMarkInfoFields_kStringMultipleRowPreviewText")

            // 初始化水印设置是否打开
            val isOpenWaterMark = data.getBoolean("ScreenShareWaterMarkWaterMarkInfoFields_kBooleanIsOpenWatermark")
            waterMarkCheckbox.setSwitch(isOpenWaterMark, false)
            // Open: both check icons use the selected drawable, both titles use the primary color
            // and both rows accept clicks; which icon is visible is decided later by the style
            // switch.
            if (isOpenWaterMark) {
                waterMarkSettingSingleButton.apply {
                    setRightCompoundDrawablesWithIntrinsicBounds(
                        com.tencent.wemeet.module.base.R.drawable.water_mark_check_selected
                    )
                }
                waterMarkSettingMultiButton.apply {
                    setRightCompoundDrawablesWithIntrinsicBounds(
                        com.tencent.wemeet.module.base.R.drawable.water_mark_check_selected
                    )
                }
                waterMarkSettingSingleTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
                )
                waterMarkSettingMultiTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_primary)
                )
                waterMarkSettingSingleLayout.isEnabled = true
                waterMarkSettingMultiLayout.isEnabled = true
            } else {
                // Closed: the same widgets get the disabled drawable and color, and both rows stop
                // accepting clicks.
                waterMarkSettingSingleButton.apply {
                    setRightCompoundDrawablesWithIntrinsicBounds(
                        com.tencent.wemeet.module.base.R.drawable.water_mark_check_disable
                    )
                }
                waterMarkSettingMultiButton.apply {
                    setRightCompoundDrawablesWithIntrinsicBounds(
                        com.tencent.wemeet.module.base.R.drawable.water_mark_check_disable
                    )
                }
                waterMarkSettingSingleTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_disabled)
                )
                waterMarkSettingMultiTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.sdk.util.R.color.wm_color_text_disabled)
                )
                waterMarkSettingSingleLayout.isEnabled = false
                waterMarkSettingMultiLayout.isEnabled = false
            }

            // The background drawable is reloaded on every update, not only the first.
            waterMarkSettingBgImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.wm_screen_share_water_mark_setting_bg,
                    null
                )
            )

            // 设置水印透明度
            val alpha = data.getDouble("ScreenShareWaterMarkWaterMarkInfoFields_kDoubleWatermarkTransparency")
            // The Double is narrowed to Float and applied to the style image only; for example 0.3
            // becomes 0.3f, and the preview text keeps full opacity.
            waterMarkStyleImage.alpha = alpha.toFloat()

            // 设置水印样式
            when (data.getInteger("ScreenShareWaterMarkWaterMarkInfoFields_kIntegerWatermarkType").toInt()) {
                0 -> {
                    waterMarkSettingSingleButton.visibility = View.VISIBLE
                    waterMarkSettingMultiButton.visibility = View.GONE
                    waterMarkStyleImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.wm_screen_share_water_mark_single_row_style,
                            null
                        )
                    )
                    layoutMode = 0
                    // Uses the preview text cached earlier in this same call, so the label matches
                    // this update.
                    binding.waterMarkSettingImageText.text = singlePreviewText
                }
                1 -> {
                    waterMarkSettingSingleButton.visibility = View.GONE
                    waterMarkSettingMultiButton.visibility = View.VISIBLE
                    waterMarkStyleImage.setImageDrawable(
                        ResourcesCompat.getDrawable(
                            resources,
                            R.drawable.wm_screen_share_water_mark_multi_row_style,
                            null
                        )
                    )
                    layoutMode = 1
                    binding.waterMarkSettingImageText.text = multiPreviewText
                }
            }

            // 多行样式不可用时置灰多行标题
            if (data.getBoolean("ScreenShareWaterMarkWaterMarkInfoFields_kBooleanIsKeepMultiRowsDisable")) {
                // Overrides whichever title color the open/closed branch chose for the multi-row
                // title.
                waterMarkSettingMultiTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.module.base.R.color.action_sheet_button_gray)
                )
            }

            // Runs after everything above, so a locked state wins over the open/closed branch:
            // switch, rows, icons and titles all end up disabled and gray.
            if (data.getBoolean("ScreenShareWaterMarkWaterMarkInfoFields_kBooleanWatermarkInfoLock")) {
                // The disabled-event callback resends the switch's current state under action
                // 418105, but only while a view model is attached.
                waterMarkCheckbox.setDisableWithEvent {
                    if (isViewModelAttached()) {
                        getViewModel().handle(
                            418105,
                            Variant.ofBoolean(waterMarkCheckbox.isSwitchOn)
                        )
                    }
                }
                // Stops ordinary taps on the switch while locked.
                waterMarkCheckbox.isClickable = false

                // 禁用布局点击
                waterMarkSettingMultiLayout.isEnabled = false
                waterMarkSettingSingleLayout.isEnabled = false

                // 禁用单选和多选
                waterMarkSettingSingleButton.setRightCompoundDrawablesWithIntrinsicBounds(
                    com.tencent.wemeet.module.base.R.drawable.water_mark_check_disable
                )
                waterMarkSettingMultiButton.setRightCompoundDrawablesWithIntrinsicBounds(
                    com.tencent.wemeet.module.base.R.drawable.water_mark_check_disable
                )

                // 禁用文字标签
                waterMarkSettingMultiTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.module.base.R.color.action_sheet_button_gray)
                )
                waterMarkSettingSingleTitle.setTextColor(
                    ContextCompat.getColor(context, com.tencent.wemeet.module.base.R.color.action_sheet_button_gray)
                )
            } else {
                // Unlocked: the disabled-event callback set in a locked update is cleared.
                waterMarkCheckbox.clearDisableWithEvent()
            }
        }
    }

    /**
     * Compares the tapped row with layoutMode; for example, with layoutMode 0 a tap on the
     * multi-row layout sends action 239917 with 1, and a tap on the single row sends nothing.
     * layoutMode changes only in onUiDataUpdate, so repeated taps before the next update each send
     * again.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.waterMarkSettingSingleLayout -> {
                if (layoutMode != 0) {
                    getViewModel().handle(
                        239917,
                        Variant.ofInt(0)
                    )
                }
            }
            R.id.waterMarkSettingMultiLayout -> {
                if (layoutMode != 1) {
                    getViewModel().handle(
                        239917,
                        Variant.ofInt(1)
                    )
                }
            }
        }
    }

    /**
     * Adds the layout listener when a view model attaches; onViewModelDetached removes it, so it
     * is only active in between.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    /**
     * Runs on every layout pass. Example: label height 40 gives 20, image height 480 gives 30, px
     * is 10, and the label's top margin is set to 10. Because the margin is set rather than added,
     * unchanged heights give the same margin on each pass.
     */
    override fun onGlobalLayout() {
        try {
            // 预览文字一半的高度小于样式图 1/16 的高度时，按两者差值调整预览文字的位置
            val imageTextHeight = binding.waterMarkSettingImageText.height / 2
            val noteImageTextHeight = binding.waterMarkStyleImage.height / 16
            // Zero heights, as before measurement, skip the adjustment; a px of zero or less
            // leaves the margin as it is.
            if (imageTextHeight > 0 && noteImageTextHeight > 0) {
                val px = noteImageTextHeight - imageTextHeight
                if (px > 0) {
                    binding.waterMarkSettingImageText.setMarginTop(px)
                }
            }
        } catch (ex: Exception) {
            // Any exception is logged at level 3 and swallowed, so a failed adjustment does not
            // interrupt layout.
            LoggerHolder.log(
                3, LogTag.DEFAULT.name, ex.message, null,
                "ScreenShareWaterMarkView.kt", "onGlobalLayout", 247
            )
        }
    }

    /**
     * Unlike onUiDataUpdate, there is no empty-map check; every field is read from the map on each
     * call.
     */
    @VMProperty(name = 525973)
    fun onUiNotesUpdate(data: com.tencent.wemeet.sdk.appcommon.Variant.Map) {
        // Logs the whole incoming map at level 6.
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "data" + data, null,
            "ScreenShareWaterMarkView.kt", "onUiNotesUpdate", 184
        )
        binding.waterMarkNoteLayout.visibility =
            if (data.getBoolean("ScreenShareWaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotVisible")) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.notesSettingTitle.text =
            data.getString("ScreenShareWaterMarkNotesScreenshotEnableStateFields_kStringScreenShotCheckboxText")
        if (data.getBoolean("ScreenShareWaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotEnable")) {
            binding.notesSettingCheckbox.viewState = WMViewState.STATE_NORMAL
        } else {
            binding.notesSettingCheckbox.viewState = WMViewState.STATE_DISABLED
        }

        // 先置空监听，再设置开关状态，最后重新设置监听
        binding.notesSettingCheckbox.setOnCheckedChangeListener(false) {}
        // The switch is set while the listener is a no-op, so if setSwitch reports the change it
        // reaches the empty listener instead of sending actions back to the view model.
        binding.notesSettingCheckbox.setSwitch(
            data.getBoolean("ScreenShareWaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxSwitchOn"),
            false
        )
        // Each user toggle sends the same boolean twice, first as action 855780 and then as
        // 1036905.
        binding.notesSettingCheckbox.setOnCheckedChangeListener(true) {
            getViewModel().handle(855780, Variant.ofBoolean(it))
            getViewModel().handle(
                1036905,
                Variant.ofBoolean(it)
            )
        }
        binding.notesSettingCheckbox.visibility =
            if (data.getBoolean("ScreenShareWaterMarkNotesScreenshotEnableStateFields_kBooleanIsScreenShotCheckboxVisible")) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The tips text is cached and also shown through the info button's infoText.
        screenShotTips = data.getString("ScreenShareWaterMarkNotesScreenshotEnableStateFields_kStringScreenShotCheckboxTips")
        binding.infoButton.infoText = screenShotTips
    }
}
