/*
 * Binds a host key setting row (a switch item with title, tips and a tag icon) plus a text input
 * with a clear button and a warning line. Data comes in through the `@VMProperty` methods, and
 * user actions go out through `viewModel.handle` with numeric event ids. `binding` is only set in
 * `onFinishInflate`, so that step must run before any binder is called. The text watcher is
 * detached while bound content is written, so that setting text from code is not echoed back to
 * the view model as a user edit.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.isViewVisible
import com.tencent.wemeet.sdk.view.setViewVisible
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import kotlinx.coroutines.launch
import viewbinding.HostKeyScheduleSettingBinding

@WemeetModule(name = "member")
class HostKeyScheduleSettingView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {

    /**
     * Assigned in onFinishInflate; a binder call before inflation finishes would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HostKeyScheduleSettingBinding
    /**
     * Sends every change of the input text to the view model as a string and shows the clear icon
     * only while the text is non-empty.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                viewModel.handle(588707561, Variant.ofString(it.toString()))
                // Unlike onBindUiData, this check ignores editability: typing shows the icon
                // whenever text exists.
                binding.imageClearHostKey.setViewVisible(it.toString().isNotEmpty())
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        with(HostKeyScheduleSettingBinding.bind(this)) {
            binding = this
            // Each toggle of the setting switch is forwarded with the new on/off state.
            binding.clHostKeySetting.checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
                override fun onSwitchOnChanged(statusOn: Boolean) {
                    viewModel.handle(392774306, Variant.ofBoolean(statusOn))
                }
            }
            // Setting empty text passes through the attached text watcher, so the view model
            // receives "" and the clear icon hides.
            imageClearHostKey.setOnThrottleClickListener {
                hostKeyInput.setText("")
            }
            // The mask is shown only while the item is disabled by security, so taps on the
            // disabled item reach the view model as an event with no argument.
            hostKeySettingMask.setOnThrottleClickListener {
                viewModel.handle(283165452)
            }
        }
    }

    @VMProperty(name = 1144023618)
    fun onBindUiData(value: Variant.Map) {
        // the map carries the host key itself, so it is not written to the log
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event", null, "HostKeyScheduleSettingView.kt", "onBindUiData", 75)
        //item region binding
            val isHostKeyDisableBySecurity = value.getBoolean("item_host_key_disable_by_security")
        binding.clHostKeySetting.run {
            setViewVisible(value.getBoolean("item_host_key_show"))
            tableTitleText = value.getString("item_host_key_title")
            infoButton.infoText = value.getString("item_host_key_tips")
            infoButton.setViewVisible(value.getBoolean("item_host_key_tips_show"))
            setupTagIconTips(value)
            val checked = value.getBoolean("item_host_key_checked")
            setChecked(checked, false)
            var newColor: Int
            // The title greys out if either disable flag is set, but the switch state below
            // follows only the security flag; for example, item_host_key_disable true with
            // security false gives a grey title and a normal switch.
            if (value.getBoolean("item_host_key_disable") || isHostKeyDisableBySecurity) {
                newColor = R.color.wm_color_text_disabled
            } else {
                newColor = R.color.wm_color_text_primary
            }
            tableTitleColor = ContextCompat.getColor(context, newColor)

            switch.viewState = if (isHostKeyDisableBySecurity) {
                WMViewState.STATE_DISABLED
            } else {
                WMViewState.STATE_NORMAL
            }
        }
        // mask over the visible setting item while it is disabled by security
        binding.hostKeySettingMask.setViewVisible(binding.clHostKeySetting.isViewVisible() && isHostKeyDisableBySecurity)
        //input region binding
        with(binding.inputHostKeyLayout) {
            setViewVisible(value.getBoolean("input_host_key_show"))
        }
        val isEditable = value.getBoolean("input_host_key_editable")
        with(binding.hostKeyInput) {
            this.hint = value.getString("input_host_key_hint")
            // Detached before setText so the bound content is not reported as an edit, then
            // reattached after the field is updated.
            removeTextChangedListener(textWatcher)
            setText(value.getString("input_host_key_content"))
            this.isEnabled = isEditable
            contentDescription = value.getString("item_host_key_title")
            addTextChangedListener(textWatcher)
        }
        // Requires both non-empty bound content and an editable field, so a read-only key never
        // offers clearing.
        binding.imageClearHostKey.setViewVisible(
            value.getString("input_host_key_content").isNotEmpty() && isEditable
        )
    }

    /**
     * A missing or null item_pay_tag_tips yields an empty map, so the three popover strings below
     * fall back to "".
     */
    private fun setupTagIconTips(value: Variant.Map) {
        val tips = if (value.has("item_pay_tag_tips") && !value.get("item_pay_tag_tips").isNullptr()) {
            value.get("item_pay_tag_tips").asMap().copy()
        } else {
            Variant.newMap()
        }
        val infoContent = if (tips.has("info_content")) tips.getString("info_content") else ""
        val payContent = if (tips.has("pay_content")) tips.getString("pay_content") else ""
        val jumpText = if (tips.has("jump_text")) tips.getString("jump_text") else ""
        // The callback is replaced on every bind and captures the tips and strings from that bind.
        binding.clHostKeySetting.tagIcon.setTipsData(tips)
        binding.clHostKeySetting.tagIcon.setTipsCallback {
            TagIconWrapperTipsPopover(
                this@HostKeyScheduleSettingView.context
            ).run {
                content = infoContent
                guide = payContent
                extraText = jumpText
                // The action click posts the tips map to the view model from a coroutine in the
                // view model scope, then dismisses the popover.
                onActionClickListener = android.view.View.OnClickListener { view ->
                    this@HostKeyScheduleSettingView.getViewModelScope().launch {
                        viewModel.handle(581890360, tips)
                    }
                    dismiss()
                }
                // The popover is shown only when the context resolves to an activity; otherwise
                // the tap does nothing visible.
                this@HostKeyScheduleSettingView.context.asActivity()?.let { activity ->
                    show(activity, binding.clHostKeySetting.tagIcon)
                }
            }
        }
    }

    @VMProperty(name = 679466790)
    fun onBindTagIconData(bizGuideScene: String) {
        // An empty scene hides the tag icon, and a non-empty scene shows it; the scene is passed
        // on in both cases.
        val isGuideVisible = bizGuideScene.isNotEmpty()
        with(binding.clHostKeySetting.tagIcon) {
            setViewVisible(isGuideVisible)
            updateBizGuideScene(bizGuideScene)
        }
    }

    @VMProperty(name = 228229424)
    fun onInputContentWarning(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "host_key_event, data=$data", null, "HostKeyScheduleSettingView.kt", "onInputContentWarning", 159)
        with(binding.warningText) {
            // GONE rather than INVISIBLE, so a hidden warning takes no layout space.
            visibility = if (data.getBoolean("warning_text_visible")) {
                VISIBLE
            } else {
                GONE
            }
            text = data.getString("warning_text_content")
            // The color arrives as a string and goes through toColorOrDefault, so an unparsable
            // value still yields a color.
            setTextColor(
                data.getString(
                    "warning_text_color"
                ).toColorOrDefault()
            )
        }
    }

    /**
     * Tells the MVVM layer which view model this view binds to; it is read through the getter each
     * time.
     */
    override val viewModelMetadata get(): ViewModelMetadata {
        return ViewModelMetadata.of(474936451)
    }
}
