/*
 * A layout bound to a view model that mirrors its invitee list: each push of the invitee-item
 * property replaces the local list with entries parsed by InviteUserFragmentBase.parseInvitees,
 * and getInviteeItems exposes that list.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.define.resource.premeeting.schedule.RProp
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule(name = "app")
class InviteUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(233)

    private val invitees: ArrayList<Variant.Map> = ArrayList()

    /**
     * Returns the backing list itself, so callers see later updates and any change they make
     * alters this view's state.
     */
    fun getInviteeItems() = invitees

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    @VMProperty(name = RProp.InviteUserVM_kInviteeItem)
    fun onInviteeItems(data: Variant.List) {
        // Clearing first makes each update replace the previous invitees rather than append to
        // them.
        invitees.clear()
        invitees.addAll(InviteUserFragmentBase.parseInvitees(data))
    }
}
