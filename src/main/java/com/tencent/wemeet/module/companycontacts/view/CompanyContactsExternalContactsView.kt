/*
 * Displays an external-contacts list screen whose content is pushed in by a view model through
 * annotated property methods, and which reports user actions back through that view model's handle
 * calls. onUpdateUi sets the title, search text and visibility flags, onOperateBtnsUpdate builds
 * the header and its right button, and onListCountChanged refreshes the list. Item taps and
 * header-button taps go to the view model, while back and search taps are passed to host-supplied
 * callbacks. The adapter is created in onFinishInflate, so a list-count update arriving before
 * inflation finishes would touch an uninitialised adapter.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.companycontacts.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.base.widget.list.BaseListAdapter
import com.tencent.wemeet.sdk.theme.resolveColorWithDefault
import com.tencent.wemeet.sdk.util.R as UtilR
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.visible
import companycontacts.binding.ExternalContactsScreenBinding

@WemeetModule(name = "company_contacts")
class CompanyContactsExternalContactsView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs), MVVMStatefulView {
    /**
     * Passing this as parent attaches the inflated children directly to this layout.
     */
    private val binding = ExternalContactsScreenBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Written only by onListCountChanged, just before the adapter is told to rebind.
     */
    var listCount = 0
    /**
     * Stays unset until onFinishInflate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var externalContactsListAdapter: BaseListAdapter<Any>

    /**
     * Both callbacks are invoked with a safe call, so leaving either null makes its click do
     * nothing.
     */
    var closeCallback: (() -> Unit)? = null
    var searchCallback: (() -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The adapter is given this view rather than a data list.
        externalContactsListAdapter = ExternalContactsAdapter(this)
        binding.externalContactsList.adapter = externalContactsListAdapter
        binding.externalContactsList.layoutManager = LinearLayoutManager(context)
        binding.externalContactsList.setHasFixedSize(true)
        // With no item animator, the full rebind from notifyDataSetChanged redraws rows without
        // change animations.
        binding.externalContactsList.itemAnimator = null
    }

    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(75891719)
    }

    /**
     * Sends the tapped adapter position to the view model as an integer variant.
     */
    fun onItemClick(position: Int) {
        getViewModel(this).handle(870466, Variant.ofInt(position))
    }

    @VMProperty(name = 891048)
    fun onOperateBtnsUpdate(operateBtns: Variant.List) {
        // Only the first button is used; an empty list gives null, which still wires the back and
        // search clicks but leaves the right button as it was.
        val operateBtn = operateBtns.firstOrNull()?.asMap()
        initHeaderView(operateBtn)
    }

    @VMProperty(name = 557338)
    fun onUpdateUi(fields: Variant.Map) {
        binding.tvTitle.text = fields.getString("ExternalContactsListUpdateUiFields_kStringNavTitle")
        binding.tvSearchContacts.text = fields.getString("ExternalContactsListUpdateUiFields_kStringSearchText")

        val isListVisible = fields.getBoolean("ExternalContactsListUpdateUiFields_kBooleanListVisible")
        val isEmptyViewVisible = fields.getBoolean("ExternalContactsListUpdateUiFields_kBooleanEmptyVisible")
        val isEmptyViewBtnVisible = fields.getBoolean("ExternalContactsListUpdateUiFields_kBooleanEmptyBtnVisible")

        // The three flags are applied independently, so the list and the empty view can both be
        // shown or both be hidden.
        binding.externalContactsList.visible(isListVisible)
        binding.emptyView.visible(isEmptyViewVisible)
        binding.emptyView.inviteView.visible(isEmptyViewBtnVisible)
    }

    @SuppressLint("NotifyDataSetChanged")
    @VMProperty(name = 874750)
    fun onListCountChanged(count: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onListCountChanged: $count", null, "CompanyContactsExternalContactsView.kt", "onListCountChanged", 57)
        listCount = count
        // Only a new count is known, not which rows changed, so every row is rebound.
        externalContactsListAdapter.notifyDataSetChanged()
    }

    private fun initHeaderView(operateBtn: Variant.Map?) {
        // Listeners are set again on each operate-button update, replacing the earlier ones.
        binding.searchView.setOnThrottleClickListener {
            searchCallback?.invoke()
        }
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, UtilR.color.wm_color_text_primary))
        binding.ivBack.setOnThrottleClickListener {
            closeCallback?.invoke()
        }

        if (operateBtn != null) {
            initHeaderRightButton(operateBtn.copy())
        }
    }

    private fun initHeaderRightButton(operateBtn: Variant.Map) {
        // Style picks only the look; btnType is the value sent when the button is tapped.
        val btnStyle = operateBtn.getInt("ExternalContactsListOperateBtnsFields_kIntegerOperateBtnBtnStyle")
        val btnType = operateBtn.getInt("ExternalContactsListOperateBtnsFields_kIntegerOperateBtnBtnType")
        val btnText = operateBtn.getString("ExternalContactsListOperateBtnsFields_kStringOperateBtnBtnText")

        // Style 1 shows the invite icon; any other style shows a text button.
        if (btnStyle == 1) {
            binding.ivInvite.visible(true)
            binding.ivInvite.setImageResource(R.drawable.wm_company_contacts_icon_invite_new)
            binding.ivInvite.setOnThrottleClickListener {
                // For example, style 1 with type 2 shows the icon, and a tap sends 2 to the view
                // model.
                getViewModel(this@CompanyContactsExternalContactsView).handle(817690, Variant.ofInt(btnType))
            }
            binding.tvSelected.visible(false)
        } else {
            binding.ivInvite.visible(false)
            val btnTextColor = operateBtn.resolveColorWithDefault(context, "ExternalContactsListOperateBtnsFields_kStringOperateBtnBtnTextColor", UtilR.color.wm_color_text_septenary)
            binding.tvSelected.visible(true)
            binding.tvSelected.text = btnText
            binding.tvSelected.setTextColor(btnTextColor)
            binding.tvSelected.setOnThrottleClickListener {
                // Sends the same action and btnType value as the icon branch, so both styles
                // behave the same when tapped.
                getViewModel(this@CompanyContactsExternalContactsView).handle(817690, Variant.ofInt(btnType))
            }
        }
    }
}
