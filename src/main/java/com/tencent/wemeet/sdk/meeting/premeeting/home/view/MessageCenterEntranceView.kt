/*
 * Shows the message-center icon inside a frame and swaps between a plain drawable and a red-dot
 * drawable as the view model reports new messages. A second binding shows or hides the icon. When
 * it shows the icon, it installs a throttled click handler that sends action 293 to the view
 * model. Until the first binding the image has no drawable.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.tencent.wemeet.ktextensions.ThrottledClickListener
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule("app")
class MessageCenterEntranceView : FrameLayout, MVVMView<StatefulViewModel> {
    override val viewModelType: Int
        get() = 173

    private val iconResId: Int = R.drawable.action_icon_message_center_default
    private val redDotIconResId: Int = R.drawable.action_icon_message_center_red_dot

    /**
     * Created during construction and added to fill the frame, so both bindings can use it right
     * away.
     */
    private val imageView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER
        addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @VMProperty(name = 286)
    fun onBindHasNewMessage(hasNewMessage: Boolean) {
        if (hasNewMessage) {
            imageView.setImageResource(redDotIconResId)
        } else {
            imageView.setImageResource(iconResId)
        }
    }

    @VMProperty(name = 287)
    fun onBindMessageCenterEnable(enable: Boolean) {
        if (enable) {
            imageView.visibility = View.VISIBLE
            // Each enable installs a new throttled listener in place of any earlier one; disabling
            // only hides the icon and leaves the listener set.
            imageView.setOnClickListener(ThrottledClickListener(View.OnClickListener {
                getViewModel().handle(293)
            }, 300))
        } else {
            imageView.visibility = View.GONE
        }
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
}
