/*
 * A bottom-sheet panel that mirrors one view model's state onto an inflated layout and sends user
 * input back to it. Each @VMProperty method receives one property value and copies a string, an
 * enabled flag or a style map onto a widget. Clicks and edits go back through
 * getViewModel().handle with action constants that onFinishInflate wires up. The select-item
 * property is not drawn here but passed to callback, so callback must be set before that property
 * arrives or the selection is dropped.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import invite.binding.InviteMraInfoBinding
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.invite_mra_device.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.bottomsheet.BottomSheetPanel
import com.tencent.wemeet.sdk.theme.resolveColor

@WemeetModule(name = "invite")
class InviteMraInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView, BottomSheetPanel {

    /**
     * Inflates the generated layout binding with this view as its parent; every widget used below
     * is reached through this binding.
     */
    private val binding = InviteMraInfoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The metadata id picks which view model getViewModel() resolves for this view, so the
     * property names and actions below must belong to it.
     */
    override val viewModelMetadata get(): ViewModelMetadata = ViewModelMetadata.of(594791132)

    interface Callback {
        fun onItemSelected(data: Variant.Map)
        fun onInviteClicked()
    }

    /**
     * Nullable: selection and close events that arrive while it is null are skipped without error.
     */
    var callback: Callback? = null

    /**
     * Passes an arbitrary action with a Long id wrapped as an integer Variant, for actions that
     * need an argument.
     */
    fun sendAction(action: Int, id: Long) {
        getViewModel().handle(action, Variant.ofInteger(id))
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kStringCurrentProtocol)
    fun onProtocolChanged(text: String) {
        binding.tvProtocolSelect.text = text
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kBooleanSelectProtocolTypeEnabled)
    fun onProtocolSelectEnableChanged(enable: Boolean) {
        binding.tvProtocolSelect.isEnabled = enable
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kBooleanSelectClusterEnabled)
    fun onClusterSelectEnableChanged(enable: Boolean) {
        binding.tvClusterlSelect.isEnabled = enable
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kStringCurrentCluster)
    fun onClusterChanged(text: String) {
        binding.tvClusterlSelect.text = text
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kMapTipsStyle)
    fun onCallingStatusChanged(data: Variant.Map) {
        // The tips-style map carries text, visibility and colour together; all three are applied
        // on each update.
        binding.tvCallingStatus.text = data.getString("InviteMraDeviceTipsStyleFields_kStringTipsStyleText")
        binding.tvCallingStatus.let {
            it.visibility =
                if (data.getBoolean("InviteMraDeviceTipsStyleFields_kBooleanTipsStyleVisible")) View.VISIBLE else View.GONE
            // The colour is read from the map by key and resolved against this view's context.
            it.setTextColor(data.resolveColor(context, "InviteMraDeviceTipsStyleFields_kStringTipsStyleColor"))
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kMapButtonStyle)
    fun onInviteButtonChanged(data: Variant.Map) {
        binding.btnInvite.let {
            // Title and enabled state come from one button-style map, so they always change
            // together.
            it.text = data.getString("InviteMraDeviceButtonStyleFields_kStringButtonStyleTitle")
            it.isEnabled = data.getBoolean("InviteMraDeviceButtonStyleFields_kBooleanButtonStyleEnabled")
        }
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kStringInputPlaceholder)
    fun onInputHintChanged(text: String) {
        binding.evInput.hint = text
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kBooleanInputEnabled)
    fun onInputEnableChanged(enable: Boolean) {
        binding.evInput.isEnabled = enable
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kMapStatelessHolder)
    fun onInitUI(data: Variant.Map) {
        binding.tvTitle.text = data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataTitle")
        binding.tvProtocol.text = data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataProtocalTitle")
        // Assigning a new one-element array replaces any filters already on the field. With a max
        // length of 20, typed or pasted text is cut off at 20 characters.
        binding.evInput.filters = arrayOf(
            InputFilter.LengthFilter(
                data.getInt("InviteMraDeviceStatelessHolderFields_kIntegerStatelessUiDataInputMaxLenght")
            )
        )
        binding.tvAdvanceSettings.text =
            data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataAdvanceSettingsTitle")
        binding.tvCluster.text = data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataClusterListTitle")
        binding.tvInviteTips.text = data.getString("InviteMraDeviceStatelessHolderFields_kStringStatelessUiDataCallingStatusTips")
    }

    @VMProperty(name = WRViewModel.Prop_InviteMraDevice_kMapSelectItem)
    fun selectItem(data: Variant.Map) {
        // The map is forwarded unchanged; the callback decides what the selection means.
        callback?.onItemSelected(data)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Listeners are attached here, after inflation, so the bound views exist; throttle clicks
        // keep rapid taps from sending duplicate actions.
        binding.ivClose.setOnThrottleClickListener {
            // Close first tells the view model, then calls the callback's onInviteClicked.
            getViewModel().handle(WRViewModel.Action_InviteMraDevice_kClickClose)
            callback?.onInviteClicked()
        }

        binding.tvProtocolSelect.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_InviteMraDevice_kClickSelectProtocol)
        }

        binding.tvClusterlSelect.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_InviteMraDevice_kClickSelectCluster)
        }

        binding.btnInvite.setOnThrottleClickListener {
            getViewModel().handle(WRViewModel.Action_InviteMraDevice_kClickButton)
        }

        binding.evInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit sends the full current text, not the change; both a null and an empty
            // Editable are sent as "".
            override fun afterTextChanged(editable: Editable?) {
                getViewModel().handle(
                    WRViewModel.Action_InviteMraDevice_kStringUpdateInputContent,
                    Variant.ofString(if (editable != null && editable.isNotEmpty()) editable.toString() else "")
                )
            }

        })
    }

    /**
     * The panel exposes no back or close button view of its own to the bottom sheet.
     */
    override fun getPanelBackButton(): View? = null
    override fun getPanelCloseButton(): View? = null
}
