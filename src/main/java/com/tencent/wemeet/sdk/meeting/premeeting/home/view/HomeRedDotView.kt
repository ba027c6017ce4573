/*
 * Shows or hides a home-screen red dot for view model type 172 by switching this view's background
 * between the red dot drawable and transparent, following a single boolean view model property.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.define.resource.idl.home_red_dot.WRViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty

@WemeetModule("app")
class HomeRedDotView : View, MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 172

    private val redDotResId: Int = R.drawable.home_avatar_red_dot

    @VMProperty(name = WRViewModel.Prop_HomeRedDot_kBooleanShowHomeRedDot)
    fun bindRefreshView(show: Boolean) {
        if (show) {
            setBackgroundResource(redDotResId)
        } else {
            // Hiding sets a transparent background instead of changing visibility, so the view
            // stays in the layout.
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
