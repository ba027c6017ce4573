/*
 * Binds one settings row to a view model for the questionnaire-required option. Annotated property
 * callbacks push the title, the checked state, visibility, tips and the pay-lock state into the
 * inherited setting item. Switch changes and popover actions travel back through
 * getViewModel(...).handle. The pay-lock callback decides which click listener the row carries,
 * using the lock flag and tip text that it stores.
 */
package com.tencent.wemeet.module.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.WMViewState
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import com.tencent.wemeet.uikit.widget.table.WMSettingItem
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import kotlinx.coroutines.launch

/**
 * Although context defaults to null, the superclass call uses context!!, so construction without a
 * context throws.
 */
@WemeetModule(name = "settings")
class QuestionnaireScheduleSettingView @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WMSettingItem(context!!, attrs, defStyleAttr),
    MVVMStatefulView {
    /**
     * Only onQuestionnairePayLock assigns this. While it is true, a row click shows
     * enrollPayLockTips instead of toggling the switch.
     */
    private var enrollPayLock: Boolean = false
    private var enrollPayLockTips: String = ""
    private val clickInterval: Int by lazy { 1000 }

    private fun onPayLockClick(view: View) {
        showToast(this.enrollPayLockTips)
    }

    private fun onSwitchClick(view: View) {
        // A disabled row ignores clicks. Otherwise the click flips the inherited isSwitchOn
        // property.
        if (!this.isEnabled) return
        isSwitchOn = !isSwitchOn
    }

    override val viewModelMetadata: ViewModelMetadata get() =
        ViewModelMetadata.of(468290336)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each switch change goes to the view model wrapped as a boolean Variant.
        checkedChangeListener = object : WMSwitch.OnSwitchOnChangedListener {
            override fun onSwitchOnChanged(isChanged: Boolean) {
                getViewModel(this@QuestionnaireScheduleSettingView).handle(
                    89121564,
                    Variant.ofBoolean(isChanged)
                )
            }
        }
        // This sets the default title colour, which onUiData later replaces according to its
        // disable flag.
        tableTitleColor = ContextCompat.getColor(getActivity(this), R.color.wm_color_text_primary)
    }

    //问卷开关状态
    @VMProperty(name = 102103)
    fun onQuestionnaireChange(check: Boolean) {
        setChecked(check, false)
    }

    //控制视图是否可见
    @VMProperty(name = 102104)
    fun onQuestionnaireCheck(visible: Boolean) {
        ViewUtils.setVisible(this, visible)
    }

    //付费锁定时禁用开关，点击提示锁定原因
    @VMProperty(name = 102105)
    fun onQuestionnairePayLock(param: Variant.Map) {
        enrollPayLock = param.getBoolean("is_enroll_pay_lock")
        enrollPayLockTips = param.getString("text_enroll_pay_lock_tips")
        // Each call replaces the row's click listener. When locked, the switch is shown disabled
        // and a click only toasts the tip. When unlocked, a click toggles the switch.
        if (enrollPayLock) {
            switch.viewState = WMViewState.STATE_DISABLED
            setOnClickListener { v -> onPayLockClick(v) }
        } else {
            switch.viewState = WMViewState.STATE_NORMAL
            setOnClickListener { v -> onSwitchClick(v) }
        }
    }

    @VMProperty(name = 102100)
    fun onUiData(data: Variant.Map) {
        LogTag.DEFAULT
        tableTitleText = data.getString("text_questionnaire_required")
        setChecked(data.getBoolean("is_questionnaire_required"), false)
        infoButton.infoText = data.getString("text_questionnaire_required_tips")
        // The info button's text is set even when this flag hides the button.
        showInfoButton = data.getBoolean("text_questionnaire_required_tips_show")

        val tagIconGuide = data.getString("tag_icon_biz_guide_scene")
        // The tag icon is visible only when the guide scene string is non-empty.
        ViewUtils.setVisible(tagIcon, tagIconGuide.isNotEmpty())
        tagIcon.updateBizGuideScene(tagIconGuide)
        setupTagIconTips(data)
        // This flag changes only the title colour. It does not disable the switch.
        val disabled = data.getBoolean("text_questionnaire_required_disable")
        val colorRes = when {
            disabled -> R.color.wm_color_text_disabled
            else -> R.color.wm_color_text_primary
        }
        tableTitleColor = ContextCompat.getColor(context, colorRes)
    }

    private fun setupTagIconTips(data: Variant.Map) {
        // A missing or null entry falls back to a new empty map, so the lookups below and
        // setTipsData always get a map.
        val tagIconTipsData = when {
            data.has("tag_icon_tips_data") && !data["tag_icon_tips_data"].isNullptr() -> {
                data["tag_icon_tips_data"].asMap().copy()
            }
            else -> Variant.newMap()
        }
        // Absent keys become empty strings, which fixes the popover text at the time onUiData
        // runs.
        val infoContent = if (tagIconTipsData.has("info_content")) tagIconTipsData.getString("info_content") else ""
        val payContent = if (tagIconTipsData.has("pay_content")) tagIconTipsData.getString("pay_content") else ""
        val jumpText = if (tagIconTipsData.has("jump_text")) tagIconTipsData.getString("jump_text") else ""
        tagIcon.setTipsData(tagIconTipsData)
        // Each tip request builds a fresh popover from the strings captured above.
        tagIcon.setTipsCallback {
            TagIconWrapperTipsPopover(context).apply {
                content = infoContent
                guide = payContent
                extraText = jumpText
                onActionClickListener = View.OnClickListener {
                    // The handle call runs in a coroutine, and dismiss() follows at once without
                    // waiting for it.
                    this@QuestionnaireScheduleSettingView.viewModelScope.launch {
                        getViewModel(this@QuestionnaireScheduleSettingView).handle(167798983, tagIconTipsData)
                    }
                    dismiss()
                }
            }.let { wrapper ->
                context.asActivity()?.let { activity ->
                    wrapper.show(activity, tagIcon)
                }
            }
        }
    }

    private fun showToast(text: String, time: Int = 0) {
        // The toast appears only when the hosting activity is a BaseActivity. Otherwise nothing is
        // shown.
        val activity = getActivity(this) as? BaseActivity
        activity?.showToast(text, time)
    }
}
