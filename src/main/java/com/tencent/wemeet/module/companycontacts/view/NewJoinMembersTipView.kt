/*
 * Shows a tip bar whose texts come from the view model through onShowInfo, and sends two throttled
 * click actions back to it. Whether the whole bar is visible does not come from that map: a shared
 * Boolean? flow from the StateFlowProvider resolved for the base activity drives it. The click
 * listeners and the flow watch are installed in onFinishInflate, so they need the binding created
 * at construction.
 */
package com.tencent.wemeet.module.companycontacts.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.getViewModelScope
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.provider.StateFlowProvider
import com.tencent.wemeet.sdk.provider.watchShared
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.util.log.logInfo
import com.tencent.wemeet.sdk.view.setVisible
import companycontacts.binding.JoinMembersTipBinding
import app.torvirio.MVVMViewUtils

@WemeetModule(name = "company_contacts")
class NewJoinMembersTipView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMStatefulView {

    /**
     * Inflated with attachToParent set to true, so the child views are added to this layout during
     * construction, before onFinishInflate runs.
     */
    private val binding: JoinMembersTipBinding =
        JoinMembersTipBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A new metadata object is built on every access; the number only selects the view model and
     * is not interpreted here.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata.of(664273092)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Each throttled tap sends a bare action id to the view model, with no parameters; the
        // link's text is set by onShowInfo.
        binding.tvShowDetail.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "NewJoinMembersTipView.kt", "invoke", 37)
            getViewModel().handle(943161)
        }
        binding.tvSettingTitle.setOnThrottleClickListener {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "", null, "NewJoinMembersTipView.kt", "invoke", 41)
            getViewModel().handle(1091064)
        }
        // The provider result is cast without a check to a Boolean? flow, and it is collected in
        // the view model scope, so updates stop when that scope ends.
        @Suppress("UNCHECKED_CAST")
        (ProviderRegistry.Lookup(StateFlowProvider::class.java)
            .resolve(MVVMViewUtils.getBaseActivity(this)) as StateFlowProvider<Boolean?>)
            .watchShared(getViewModelScope()) { show ->
                logInfo("show = $show", "NewJoinMembersTipView.kt", "invokeSuspend", 46)
                // A null value counts as hidden, so the bar stays hidden until the flow publishes
                // true.
                this.setVisible(visible = show ?: false)
            }
    }

    /**
     * 显示提示信息
     */
    @VMProperty(name = 905405)
    @SuppressLint("NotifyDataSetChanged")
    fun onShowInfo(params: Variant.Map) {
        // The whole params map is logged on every update.
        LoggerHolder.log(6, LogTag.DEFAULT.name, "$params", null, "NewJoinMembersTipView.kt", "onShowInfo", 54)
        binding.tvContent.text =
            params.getString("AddNewContactsListTipsInfoFields_kStringTipContent")
        binding.tvShowDetail.text =
            params.getString("AddNewContactsListTipsInfoFields_kStringButtonContent")
        // The setting link hides itself when its text is empty, so a tip without setting text
        // shows no tappable link; the content and detail texts are always shown.
        params.getString("AddNewContactsListTipsInfoFields_kStringSettingContent").apply {
            binding.tvSettingTitle.text = this
            binding.tvSettingTitle.setVisible(
                visible = this.isNotEmpty()
            )
        }
    }

}
