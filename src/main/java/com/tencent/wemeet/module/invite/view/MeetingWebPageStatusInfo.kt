/*
 * A ConstraintLayout that acts as an MVVM view bound to a StatefulViewModel in the invite module;
 * its only own member returns a fixed view model type number on every call.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView

@WemeetModule(name = "invite")
class MeetingWebPageStatusInfo(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 323872616
}
