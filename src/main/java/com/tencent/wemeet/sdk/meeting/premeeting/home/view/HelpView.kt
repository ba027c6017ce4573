/*
 * A help page container bound to view model type 6, whose header gets its title and back icon once
 * inflation has finished.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.base.widget.HeaderView

@WemeetModule(name = "app")
class HelpView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 6

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The header can only be set up here, after the children exist. The !! makes inflation
        // fail with a NullPointerException if the layout has no R.id.headerView.
        val headerView = findViewById<HeaderView>(R.id.headerView)!!
        headerView.setMiddleText(R.string.profile_about_help)
        headerView.setLeftImage(com.tencent.wemeet.sdk.util.R.drawable.back_normal, com.tencent.wemeet.sdk.util.R.string.abt_common_back)
    }
}
