/*
 * Shows a checkable list of mute-on-join options and passes selections to its view model. The view
 * model pushes the option list and the title into the two annotated setters, and createItem turns
 * each map in the list into an option row. An item click sends its Variant to the view model's
 * handle with code 0. The back button calls whichever listener setCallBack registered last, and
 * the close button appears only while a close listener is set.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.inmeeting.meeting_ctrl.RProp
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

class MuteOnJoinSelectView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : BaseSettingView<Any>(ctx, attrs, style), MVVMView<StatefulViewModel> {

    interface MuteOnJoinBackListener {
        fun onBack()
    }

    private var callBack: MuteOnJoinBackListener? = null

    init {
        // Back clicks go through onBackClick, so a listener registered after construction is still
        // used; with none set, a click does nothing.
        getLeftBackButton().setOnClickListener(this::onBackClick)
    }

    private fun onBackClick(view: View?) {
        callBack?.onBack()
    }

    override fun onItemClick(param: Variant) {
        getViewModel(this).handle(0, param)
    }

    fun setCallBack(callback: MuteOnJoinBackListener) {
        callBack = callback
    }

    fun setCloseListener(l: OnClickListener?) {
        getRightCloseButton().apply {
            // Passing null hides the close button as well as clearing its click handler.
            visibility = if (l == null) GONE else VISIBLE
            setOnClickListener(l)
        }
    }

    @VMProperty(name = RProp.MeetingControlMuteOnJoinVm_kMuteOnJoinSettingsList)
    fun updateMuteOnJoinSettingsList(value: Variant.List) {
        setItems(value)
    }

    @VMProperty(name = RProp.MeetingControlMuteOnJoinVm_kTitle)
    fun updateSettingsTitle(title: String) {
        titleTextView.text = title
    }

    override fun createItem(data: Variant.Map): SettingItem {
        val content = data.getString("content")
        val checked = data.getBoolean("checked")
        // The row keeps the whole map as its param, so the full entry is what reaches the view
        // model.
        return ItemOption(title = content, param = data.variant, checked = checked)
    }

    override val viewModelType get(): Int {
        return 193
    }

    override fun onStateChange(data: StatefulData) {
        super.onStateChange(data)
    }
}
