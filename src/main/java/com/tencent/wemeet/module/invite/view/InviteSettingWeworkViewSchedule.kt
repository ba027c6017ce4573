/*
 * Concrete schedule variant of the wework invite settings view. It names its view model through
 * metadata and forwards the dismiss listener and help-icon popups to the hosting activity when
 * that activity is an InviteTipsHost; with any other activity, both calls do nothing.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.util.InviteTipsHost

@WemeetModule(name = "invite")
class InviteSettingWeworkViewSchedule @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0)
    : InviteSettingWeworkViewBase(context, attrs, style) {

    override val viewModelMetadata = ViewModelMetadata(301648988)

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override fun setDismissListener(listener: () -> Unit) {
        (getActivity() as? InviteTipsHost)?.setDismissListener(listener)
    }

    override fun onItemClick(anchor: View, text: String) {
        (getActivity() as? InviteTipsHost)?.showPopup(anchor, text)
    }

}
