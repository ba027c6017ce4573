/*
 * A concrete schedule variant that binds to a fixed view-model metadata id. It hands dismiss
 * callbacks and help-popup requests to the hosting activity when that activity implements
 * InviteTipsHost; otherwise both calls do nothing.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.util.InviteTipsHost

@WemeetModule(name = "invite")
class InviteSettingInternalViewSchedule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    style: Int = 0
) : InviteSettingInternalViewBase(context, attrs, style) {

    /**
     * Created once per view, so the getter below always returns the same metadata instance.
     */
    private val metadata = ViewModelMetadata(97368916)

    override val viewModelMetadata get() = metadata

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    override fun setDismissListener(dismiss: () -> Unit) {
        (activity as? InviteTipsHost)?.setDismissListener(dismiss)
    }

    /**
     * Shows the help text next to the tapped view through the host activity.
     */
    override fun onItemClick(targetView: View, tips: String) {
        (activity as? InviteTipsHost)?.showPopup(targetView, tips)
    }
}
