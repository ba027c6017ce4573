/*
 * Settings panel for the AI helper that renders view-model state and reports user choices back to
 * it. The view model pushes a Variant.Map into onUIRefresh, which fills titles, switch states,
 * option selection and visibility. onFinishInflate wires the header and every control so that each
 * change sends a numeric action to the view model. A separate property opens the permission-info
 * bottom sheet with the pushed parameters.
 */
package com.tencent.wemeet.module.appbox.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import appbox.binding.AIHelperMeetingSettingBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.HeaderView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.view.ViewUtils

@WemeetModule(name = "appbox")
class AIHelperMeetingSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {


    /**
     * Set in onFinishInflate; any property callback that arrives before inflation finishes throws
     * because this is still uninitialized.
     */
    lateinit var binding: AIHelperMeetingSettingBinding

    override val viewModelType: Int get() {
        return 60654455
    }


    /**
     * Overwrites every field from the map on each push, so local selection changes made by the
     * click handlers are replaced by whatever the view model sends next.
     */
    @VMProperty(name = 705254)
    fun onUIRefresh(params: Variant.Map) {
        LogTag.DEFAULT
        /** 标题 */
        binding.header.setMiddleText(params.getString("AssistantInterfaceUiDataFields_kStringInterfaceTitle"))
        // 是否使用
        binding.useTitle.text = params.getString("AssistantInterfaceUiDataFields_kStringCanUseCheckbox")
        binding.useSwitch.setSwitch(params.getBoolean("AssistantInterfaceUiDataFields_kBooleanCanUseCheckboxSwitch"), false)
        // 功能授权
        binding.recordTitle.text = params.getString("AssistantInterfaceUiDataFields_kStringUseFunctionCheckbox")
        binding.recordSwitch.setSwitch(params.getBoolean("AssistantInterfaceUiDataFields_kBooleanUseFunctionCheckboxSwitch"), false)
        // 功能权限
        binding.permissionTitle.text = params.getString("AssistantInterfaceUiDataFields_kStringWhoCanUseTitle")
        val isOnlyHostShow = params.getBoolean("AssistantInterfaceUiDataFields_kBooleanOnlyHostCheckboxShow")
        val isApprovedShow = params.getBoolean("AssistantInterfaceUiDataFields_kBooleanApprovedMemberCheckboxShow")
        val isAllMemberShow = params.getBoolean("AssistantInterfaceUiDataFields_kBooleanAllMemberCheckboxShow")

        binding.permissionOnlyHostText.apply {
            text = params.getString("AssistantInterfaceUiDataFields_kStringOnlyHostCheckbox")
            isSelected = params.getBoolean("AssistantInterfaceUiDataFields_kBooleanOnlyHostCheckboxSwitch")
            ViewUtils.setVisible(this, isOnlyHostShow)
        }
        binding.permissionInSelfText.apply {
            text = params.getString("AssistantInterfaceUiDataFields_kStringApprovedMemberCheckbox")
            isSelected = params.getBoolean("AssistantInterfaceUiDataFields_kBooleanApprovedMemberCheckboxSwitch")
            ViewUtils.setVisible(this, isApprovedShow)
        }
        binding.permissionInHostText.apply {
            text = params.getString("AssistantInterfaceUiDataFields_kStringAllMemberCheckbox")
            isSelected = params.getBoolean("AssistantInterfaceUiDataFields_kBooleanAllMemberCheckboxSwitch")
            ViewUtils.setVisible(this, isAllMemberShow)
        }
        // Dividers appear only between two visible options: with only-host and all-members shown,
        // firstLine is visible and secondLine is hidden; with only-host alone, both are hidden.
        ViewUtils.setVisible(binding.firstLine, (isOnlyHostShow && (isApprovedShow || isAllMemberShow)))
        ViewUtils.setVisible(binding.secondLine, isApprovedShow && isAllMemberShow)
        // 是否显示
        ViewUtils.setVisible(binding.canUseLayout, params.getBoolean("AssistantInterfaceUiDataFields_kBooleanCanUseCheckboxShow"))
        ViewUtils.setVisible(binding.recordLayout, params.getBoolean("AssistantInterfaceUiDataFields_kBooleanUseFunctionShow"))
        ViewUtils.setVisible(binding.recordPermissionLayout, params.getBoolean("AssistantInterfaceUiDataFields_kBooleanWhoCanShow"))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding must be created before any listener below touches binding fields.
        binding = AIHelperMeetingSettingBinding.bind(this)
        binding.header.apply {
            setMiddleTextSize(resources.getDimensionPixelSize(R.dimen.textSize16dp).toFloat())
            setLeftClickListener {
                // A listener set through setOnBackListener replaces the default back action; the
                // activity is finished only when no listener is set, because onClick returns a
                // non-null Unit.
                backClickListener?.onClick(this@apply) ?: activity.finish()
            }
            setRightImage(true,
                com.tencent.wemeet.module.appbox.R.drawable.wm_appbox_icon_ai_helper_close
            )
            setRightClickListener {
                activity.finish()
            }
            // Resizes the right close icon to 28dp with 2dp padding on every side and reassigns
            // the params so the new size is applied.
            findViewById<ImageView>(R.id.ivRight).let {
                val lp = it.layoutParams
                lp.width = this@AIHelperMeetingSettingView.resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_28)
                lp.height = this@AIHelperMeetingSettingView.resources.getDimensionPixelSize(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_28)
                val padding = this@AIHelperMeetingSettingView.resources.getDimensionPixelOffset(com.tencent.wemeet.uikit.R.dimen.uikit_dimen_2)
                it.setPadding(padding, padding, padding, padding)
                it.layoutParams = lp
            }
        }
        binding.useSwitch.apply {
            setOnCheckedChangeListener(true) {
                // Sends 1 when switched on and 0 when off.
                viewModel.handle(684309, Variant.ofInt(if (it) 1 else 0))
            }
        }
        binding.recordSwitch.apply {
            setOnCheckedChangeListener(true) {
                // The permission section is shown locally only while both switches are on, before
                // the view model is told of the change.
                ViewUtils.setVisible(binding.recordPermissionLayout, binding.useSwitch.isSwitchOn && it)
                viewModel.handle(893275, Variant.ofInt(if (it) 1 else 0))
            }
        }
        // The three permission options act as a single-choice group: each click selects its own
        // option, clears the other two, then sends that option's action.
        binding.permissionOnlyHostText.apply {
            setOnThrottleClickListener {
                binding.permissionOnlyHostText.isSelected = true
                binding.permissionInSelfText.isSelected = false
                binding.permissionInHostText.isSelected = false
                viewModel.handle(902094)
            }
        }
        binding.permissionInSelfText.apply {
            setOnThrottleClickListener {
                binding.permissionInSelfText.isSelected = true
                binding.permissionOnlyHostText.isSelected = false
                binding.permissionInHostText.isSelected = false
                viewModel.handle(146158)
            }
        }
        binding.permissionInHostText.apply {
            setOnThrottleClickListener {
                binding.permissionInHostText.isSelected = true
                binding.permissionOnlyHostText.isSelected = false
                binding.permissionInSelfText.isSelected = false
                viewModel.handle(178340)
            }
        }
        // Only notifies the view model; the dialog itself is opened through onShowScopeDescDialog.
        binding.permissionInfoIcon.apply {
            setOnThrottleClickListener {
                viewModel.handle(943228)
            }
        }
    }

    /**
     * Optional override for the header's left button; null means the activity is finished instead.
     */
    private var backClickListener: OnClickListener? = null

    fun setOnBackListener(clickListener: OnClickListener?) {
        backClickListener = clickListener
    }

    /**
     * Passes the whole pushed map to the bottom sheet as a Bundle.
     */
    @VMProperty(name = 453498)
    fun onShowScopeDescDialog(params: Variant.Map) {
        // Requires the activity to implement BaseBottomSheetFragment.BottomSheetHost, or the cast throws.
        AIHelperPermissionInfoFragment.showAsNewPanel(activity as BaseBottomSheetFragment.BottomSheetHost, params.toBundle())
    }
}
