/*
 * Settings sub-page that lists membership options from view model type 94 and sends the user's
 * choices back to it. Property 250200 delivers the list, which setItems turns into rows through
 * createItem. An item click reaches the view model as action 0. A tips click goes as action 1 and
 * is launched in viewModelScope. Back presses only notify the listener given to setCallBack.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.coroutines.viewModelScope
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import kotlinx.coroutines.launch

class MembershipMenuView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : BaseSettingView<Any>(ctx, attrs, style), MVVMView<StatefulViewModel> {

    interface MembershipMenuBackListener {
        fun onBack()
    }

    private var callBack: MembershipMenuBackListener? = null

    init {
        titleTextView.text = context.getString(R.string.meeting_membership_setting)
        // The back button is wired once here, so a press before setCallBack does nothing.
        getLeftBackButton().setOnClickListener(this::onBackClick)
    }

    private fun onBackClick(view: View?) {
        callBack?.onBack()
    }

    override fun onTipsClicked(param: Variant.Map) {
        viewModelScope.launch {
            getViewModel(this@MembershipMenuView).handle(1, param)
        }
    }

    override fun onItemClick(param: Variant) {
        getViewModel(this).handle(0, param)
    }

    fun setCallBack(callback: MembershipMenuBackListener) {
        callBack = callback
    }

    fun setCloseListener(l: OnClickListener?) {
        getRightCloseButton().apply {
            // Passing null hides the close button as well as clearing its click handler.
            visibility = if (l == null) GONE else VISIBLE
            setOnClickListener(l)
        }
    }

    @VMProperty(name = 250200)
    fun updateMemberShipList(value: Variant.List) {
        setItems(value)
    }

    override fun createItem(data: Variant.Map): SettingItem {
        val content = data.getString("content")
        val checked = data.getBoolean("checked")
        // param carries the whole entry map rather than only its content text.
        return ItemOption(title = content, param = data.variant, checked = checked)
    }

    override val viewModelType get(): Int {
        return 94
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }
}
