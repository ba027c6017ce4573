/*
 * Hosts the contacts view inside the home screen. It passes back presses and home tab selection on
 * to that child view, and keeps no state of its own.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import companycontacts.binding.CompanyContactsExtensionBinding
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.meeting.premeeting.home.BackPressedHandler
import com.tencent.wemeet.sdk.meeting.premeeting.home.HomeTabSelectListener
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@WemeetModule(name = "company_contacts")
class CompanyContactsExtensionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
) : ConstraintLayout(context, attributeSet),
    MVVMStatefulView,
    BackPressedHandler, HomeTabSelectListener {

    private val binding = CompanyContactsExtensionBinding.inflate(LayoutInflater.from(context), this, true)

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata.of(931456211)

    override fun handleBackPressed(): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "CompanyContactsExtensionView.kt", "handleBackPressed", 23)
        // The child's result is returned unchanged, so the back press counts as handled only when
        // the contacts view handles it.
        return binding.contactsView.handleBackPressed()
    }

    override fun onTabSelected(selected: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "selected = $selected", null, "CompanyContactsExtensionView.kt", "onHomeTabSelectChanged", 28)
        // Only tab index 1 counts as selected. Every other index, such as 0 or 2, passes false.
        binding.contactsView.onHomeTabSelectChanged(selected == 1)
    }
}
