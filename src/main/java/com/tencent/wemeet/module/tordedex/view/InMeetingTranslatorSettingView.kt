/*
 * Builds a settings panel whose labels, channel list, speak-channel choice and default-channel
 * switch are pushed in by a view model through the @VMProperty methods, and which reports user
 * actions back through viewModel.handle with numeric codes. The host must set exitCallback and
 * updateHeightCallback before the confirm button or the view model can invoke them.
 * updateSinkChannelList stores a snapshot of the sink channel list, showSinkChannelSelector
 * converts that snapshot for a selector fragment, and onChannelSelected maps the chosen position
 * back to the snapshot's item id. Programmatic updates of the switch and the radio group are
 * bracketed by flags so they are not echoed back to the view model.
 */
package com.tencent.wemeet.module.tordedex.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.module.tordedex.R
import com.tencent.wemeet.module.tordedex.activity.SimultaneousChannelSelectFragment
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.DensityUtil

import app.tordedex.binding.TranslatorSettingBinding

@WemeetModule(name = "sim_interpret")
class InMeetingTranslatorSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), MVVMStatefulView,
    SimultaneousChannelSelectFragment.OnChannelSelectListener {

    /**
     * Both callbacks are lateinit, so invoking either before the host assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exitCallback: () -> Unit
    /**
     * Receives a signed pixel delta for the host to apply to its own layout; negative values
     * shrink it.
     */
    lateinit var updateHeightCallback: (heightChange: Int) -> Unit

    /**
     * Inflated during construction, so every binding view already exists when onFinishInflate
     * wires the listeners.
     */
    private val binding = TranslatorSettingBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
    /**
     * Replaced with a copy each time updateSinkChannelList runs; it starts empty, so the selector
     * shows no rows until a list arrives.
     */
    private var sinkChannelList = Variant.newList()
    private var customLangTips: String = ""
    private var channelSelectFragment: SimultaneousChannelSelectFragment? = null

    private fun onSelectSinkChannelClick(view: View) {
        viewModel.handle(621837)

        showSinkChannelSelector()
    }

    private fun onDefaultChannelRowClick(view: View) {
        // Flipping the switch fires its checked-change listener, which forwards the new state to
        // the view model, so the row and the switch share a single path.
        binding.defaultChannelSwitch.isChecked = !binding.defaultChannelSwitch.isChecked
    }

    private var isUpdatingDefaultSwitch = false

    private fun onDefaultChannelCheckedChange(view: CompoundButton, state: Boolean) {
        // True only while onDefaultSinkChannelSwitch applies a value from the view model.
        if (isUpdatingDefaultSwitch) return
        viewModel.handle(163411, Variant.ofBoolean(state))
    }

    private fun onSpeakChannelChecked(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.speakSwitchLang1) {
            viewModel.handle(888070, Variant.ofInt(0))
        } else if (checkedId == R.id.speakSwitchLang2) {
            viewModel.handle(888070, Variant.ofInt(1))
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.handle(303171)
        exitCallback()
    }

    private fun showSinkChannelSelector() {
        // Any selector that is still visible is dismissed first, so at most one of them is showing
        // when a new instance is created.
        if (channelSelectFragment != null && channelSelectFragment!!.isVisible) {
            channelSelectFragment?.dismiss()
        }

        // 数据转换
        val adapterSinkChannelList = Variant.newList()
        // The entries are copied in order into the adapter's own keys ("name", "checked",
        // "is_custom"). A position in the adapter list is therefore the same position in
        // sinkChannelList, which onChannelSelected relies on.
        sinkChannelList.forEach { it ->
            val variant = it.asMap()
            val name = variant["SimultaneousTranslatorSettingSinkChannelListFields_kStringLanguageItemText"].asString()
            val checked = variant["SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemChecked"].asBoolean()
            val custom = variant["SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemIsCustom"].asBoolean()
            adapterSinkChannelList.add(Variant.ofMap("name" to name, "checked" to checked, "is_custom" to custom))
        }

        channelSelectFragment = SimultaneousChannelSelectFragment.newInstance(
            (activity as BaseActivity).supportFragmentManager,
            binding.selectSinkChannelTitle.text,
            adapterSinkChannelList.variant,
            customLangTips,
            this@InMeetingTranslatorSettingView
        )
    }

    /**
     * The index is a position in sinkChannelList; the item's id value, not the index, is what gets
     * sent to the view model.
     */
    override fun onChannelSelected(index: Int) {
        val map = sinkChannelList[index].asMap()
        viewModel.handle(
            1058361,
                map["SimultaneousTranslatorSettingSinkChannelListFields_kIntegerLanguageItemId"])
    }


    @VMProperty(343369)
    @Suppress("UNUSED")
    fun onCloseSetting() {
        exitCallback()
    }

    @VMProperty(482127)
    @Suppress("UNUSED")
    fun onDefaultSinkChannelSwitch(state: Variant.Map) {
        val visible = state["SimultaneousTranslatorSettingDefaultChannelSwitchInfoFields_kBooleanVisible"].asBoolean()
        binding.defaultChannelSwitchItem.visibility = if (visible) { View.VISIBLE } else { View.GONE }
        // Example: when the row is hidden, dp(56) is passed as its negative so the host shrinks by
        // that amount; when the row is visible, 0 is passed, so showing it again adds no height
        // back.
        val heightChange = (if (!visible) DensityUtil.dp(56) else 0)
        updateHeightCallback(-heightChange)
        // The switch listener is muted here so the pushed value is not sent back to the view model.
        isUpdatingDefaultSwitch = true
        binding.defaultChannelSwitch.isChecked = state["SimultaneousTranslatorSettingDefaultChannelSwitchInfoFields_kBooleanEnable"].asBoolean()
        isUpdatingDefaultSwitch = false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.selectSinkChannelItem.setOnClickListener { view -> onSelectSinkChannelClick(view) }
        binding.defaultChannelSwitchItem.setOnClickListener { view -> onDefaultChannelRowClick(view) }
        binding.defaultChannelSwitch.setOnCheckedChangeListener { view, state -> onDefaultChannelCheckedChange(view, state) }
        // The radio group uses the gated SpeakChannelListener rather than a lambda, so
        // onUpdateSpeakChannel can mute it while it sets a checked button.
        binding.speakSwitchGroup.setOnCheckedChangeListener(speakChannelListener)
        binding.confirmButton.setOnClickListener { view -> onConfirmClick(view) }
    }

    private val speakChannelListener = SpeakChannelListener()

    @VMProperty(502180)
    @Suppress("UNUSED")
    fun onUpdateSpeakChannel(index: Int) {
        // Muted so that checking a radio button here does not send the same index straight back to
        // the view model.
        speakChannelListener.setActive(false)
        when (index) {
            0 -> {
                binding.speakSwitchLang1.isChecked = true
            }
            1 -> {
                binding.speakSwitchLang2.isChecked = true
            }
            else -> {
                LoggerHolder.log(1, LogTag.DEFAULT.name, "error speak channel: $index", null,
                    "InMeetingTranslatorSettingView.kt", "onUpdateSpeakChannel", 155)
            }
        }
        speakChannelListener.setActive(true)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved,
        // which can be the case while the view model is being detached.
        if (channelSelectFragment != null && channelSelectFragment!!.isVisible) {
            channelSelectFragment?.dismissAllowingStateLoss()
        }
    }

    @VMProperty(709379)
    @Suppress("UNUSED")
    fun updateUIData(uiData: Variant.Map) {
        binding.settingTitle.text = uiData["SimultaneousTranslatorSettingUiDataFields_kStringLabelTitle"].asString()
        binding.speakSwitchTitle.text = uiData["SimultaneousTranslatorSettingUiDataFields_kStringLabelSpeakChannel"].asString()
        binding.selectSinkChannelTitle.text = uiData["SimultaneousTranslatorSettingUiDataFields_kStringLabelSelectSinkChannel"].asString()
        binding.defaultChannelSwitchTitle.text = uiData["SimultaneousTranslatorSettingUiDataFields_kStringLabelEnableDefaultChannel"].asString()
        binding.confirmButton.text = uiData["SimultaneousTranslatorSettingUiDataFields_kStringLabelConfirmButton"].asString()
        customLangTips = uiData["SimultaneousTranslatorSettingUiDataFields_kStringLabelCustomLangTips"].asString()
        val switchList = uiData["SimultaneousTranslatorSettingUiDataFields_kStringSwitchList"].asList()
        // The radio labels are updated only when exactly two strings arrive; any other count
        // leaves both labels unchanged.
        if (switchList.sizeDeprecated() == 2) {
            binding.speakSwitchLang1.text = switchList[0].asString()
            binding.speakSwitchLang2.text = switchList[1].asString()
        }
    }

    @VMProperty(1070157)
    @Suppress("UNUSED")
    fun updateSinkChannelList(langList: Variant.List) {
        // A selector that is already showing holds rows built from the old list, so it is closed
        // before the list is replaced.
        if (channelSelectFragment != null && channelSelectFragment!!.isVisible) {
            channelSelectFragment?.dismiss()
        }
        // The view keeps its own copy, so the positions used by onChannelSelected refer to
        // this snapshot.
        sinkChannelList = langList.copy()
        // 查找激活的sink语言，并更新显示
        for (it in sinkChannelList) {
            val languageItemVar = it.asMap()
            if (languageItemVar["SimultaneousTranslatorSettingSinkChannelListFields_kBooleanLanguageItemChecked"].asBoolean()) {
                binding.selectedSinkChannelText.text = languageItemVar["SimultaneousTranslatorSettingSinkChannelListFields_kStringLanguageItemText"].asString()
                break
            }
        }
    }

    /**
     * Sends position 0 or 1 of the checked radio button to the view model, unless setActive(false)
     * has muted it; checked ids that belong to neither button are ignored.
     */
    private inner class SpeakChannelListener : RadioGroup.OnCheckedChangeListener {
        private var active = true
        public fun setActive(flag: Boolean) {
            active = flag
        }

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            if (!active) {
                return
            }
            if (checkedId == R.id.speakSwitchLang1) {
                viewModel.handle(888070, Variant.ofInt(0))
            } else if (checkedId == R.id.speakSwitchLang2) {
                viewModel.handle(888070, Variant.ofInt(1))
            }
        }
    }

    /**
     * Supplies the numeric identifier that links this view to its view model.
     */
    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(772936253)
}
