/*
 * A vertical, horizontally centred layout that inflates the external-invite binding into itself. A
 * view-model property map fills the tips text and the button. A throttled button click is
 * forwarded to the view model as an event carrying a report source. Two getters expose the tips
 * and button views to callers.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.view.setVisible
import companycontacts.binding.ExternalInviteBinding

@WemeetModule(name = "company_contacts")
class NewContactsInviteView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs),
    MVVMStatefulView {

    /**
     * Inflated with this view as parent during construction, so the child views exist before init
     * and onFinishInflate run.
     */
    private val binding = ExternalInviteBinding.inflate(LayoutInflater.from(context), this)


    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(171133909)
    }

    /**
     * Every call sets both texts, makes the button visible and applies the empty-contacts button
     * background. Nothing in this class hides the button again.
     */
    @VMProperty(name = 417689)
    fun onLoadStateChange(params: Variant.Map) {
        val title = params.getString("ContactsExternalInviteUIDataFields_kStringTitle")
        val buttonTitle = params.getString("ContactsExternalInviteUIDataFields_kStringButtonTitle")
        binding.externalTvTips.text = title

        val externalButton = binding.externalButton
        externalButton.setVisible(true)
        externalButton.text = buttonTitle
        externalButton.setBackgroundResource(R.drawable.wm_company_contacts_external_contacts_empty_button)
    }

    fun getExternalBtn(): TextView {
        return binding.externalButton
    }

    fun getExternalTvTips(): TextView {
        return binding.externalTvTips
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The click listener is attached only here, so it is set once the view finishes inflating
        // from layout.
        initView()
    }

    private fun initView() {
        val externalButton = binding.externalButton
        externalButton.setOnThrottleClickListener {
            // The event map carries report_source with the value 0x01, which is 1.
            getViewModel().handle(819376, Variant.ofMap("report_source" to 0x01))
        }
    }
}
