/*
 * A ConstraintLayout row holding a switch, a title and a tag icon, driven by a view model through
 * methods annotated with VMProperty. Incoming updates set the switch state, title text, title
 * enabled state, icon scene and icon tips. User actions go back out as handle calls launched in
 * the view-model scope. The switch listener is attached in onFinishInflate, once the bound views
 * exist.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.view.View
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import companycontacts.binding.AddContactsSwitchBinding
import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.ViewUtils
import com.tencent.wemeet.uikit.widget.tagicon.TagIconWrapperTipsPopover
import kotlinx.coroutines.launch

@WemeetModule(name = "company_contacts")
class CompanyContactsInMeetingAddContactsSwitchView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), MVVMStatefulView {
    /**
     * Inflated with this layout as parent during construction, so every method below can use the
     * binding's views.
     */
    val binding = AddContactsSwitchBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 218985)
    fun onSwitchUpdate(data: Boolean) {
        binding.addContactsSwitch.setSwitch(data, false)
    }

    @VMProperty(name = 527055)
    fun onTitleUpdate(data: String) {
        binding.tvAddContactsSwitchTitle.text = data
    }

    @VMProperty(name = 538759)
    fun onTitleDisable(disable: Boolean) {
        // The flag is inverted: disable = true leaves the title with isEnabled = false.
        binding.tvAddContactsSwitchTitle.isEnabled = !disable
    }

    @VMProperty(name = 235768)
    fun onIconTagSceneUpdate(data: String) {
        // The tag icon is only shown when there is scene data
        ViewUtils.setVisible(binding.tagIconView, data.isNotEmpty())
        binding.tagIconView.updateBizGuideScene(data)
    }

    @VMProperty(name = 562148)
    fun onShowIconViewTips(params: Variant.Map) {
        // Each missing key falls back to an empty string, so the popover always receives a
        // non-null text.
        val infoContent = if (params.has("info_content"))
            params.getString("info_content") else ""
        val payContent = if (params.has("pay_content"))
            params.getString("pay_content") else ""
        val jumpText = if (params.has("jump_text"))
            params.getString("jump_text") else ""

        // The same copy is handed to the tag icon and later sent with the action-click handle
        // call.
        val data = params.copy()
        binding.tagIconView.setTipsData(data)
        // Each tip request builds a new popover from the texts read when this update arrived, not
        // at click time.
        binding.tagIconView.setTipsCallback {
            val popover = TagIconWrapperTipsPopover(context)
            popover.content = infoContent
            popover.guide = payContent
            popover.extraText = jumpText
            popover.onActionClickListener = View.OnClickListener {
                getViewModelScope().launch {
                    getViewModel().handle(963412, data)
                }
                popover.dismiss()
            }
            // Shown only if the context resolves to an activity; otherwise the tap does nothing.
            context.asActivity()?.let {
                popover.show(it, binding.tagIconView)
            }
        }
    }

    init {
        setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Any checked change reports to the view model without passing the new checked value.
        binding.addContactsSwitch.setOnCheckedChangeListener(true) {
            getViewModelScope().launch {
                getViewModel().handle(329538)
            }
        }
    }

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(328604496)
}
