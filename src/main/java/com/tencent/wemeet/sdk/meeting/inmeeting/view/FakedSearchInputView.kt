/*
 * Inflates a search input row into this ConstraintLayout and hides its cancel text whenever a
 * NormalSearchViewEvent is posted on the default EventBus. The view subscribes only while attached
 * to a window, so events posted while it is detached never reach it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.WeMeetLog
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import app.model.NormalSearchViewEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "app")
class FakedSearchInputView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_in_search_input_item, this, true)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this as Any)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Balances the register in onAttachedToWindow; skipping it would leave the bus holding a
        // reference to this view after it leaves the window.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the visibility change below runs on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNormalSearchVIewEvent(e: NormalSearchViewEvent) {
        WeMeetLog.i("Log", "showNormalSearchVIewEvent: $e")
        findViewById<TextView>(R.id.search_input_userSearchCancel).visibility = View.GONE
    }
}
