/*
 * Shows an unbind screen whose header, title, tip and button label all come from the view model's
 * PROP_UI_DATA map. Clicking the unbind button sends EVENT_CLICK_UNBIND_WECHAT with no payload.
 * The view model reports back through onStateChange, where a KEY_STATE equal to
 * EVENT_STATE_FINISHED closes the host activity. On attach, the activity's intent extras are
 * passed in as EVENT_RECEIVE_INIT_DATA.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.toVariant

@WemeetModule(name = "app")
class ProfileUnbindWeChatView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {
    override val viewModelType: Int get() {
        return UI_TYPE_PROFILE_UNBIND_WECHAT
    }

    /**
     * Only the unbind button is registered with this listener, in bindClickListener; clicks from
     * any other id are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnUnbindWechat) {
            viewModel.handle(EVENT_CLICK_UNBIND_WECHAT)
        }
    }

    /**
     * Converts the intent extras to a Variant and forwards them; a launch without extras sends no
     * init event.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        activity.intent.extras?.toVariant()?.also {
            viewModel.handle(EVENT_RECEIVE_INIT_DATA, it)
        }
    }

    override fun onViewModelCreated(vm: StatefulViewModel) {
        super.onViewModelCreated(vm)
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
    }

    override fun onViewModelVisibilityChanged(visible: Boolean) {
        super.onViewModelVisibilityChanged(visible)
    }

    override fun onViewTreeInflated() {
        super.onViewTreeInflated()
    }

    override fun onActivityLifecycleEvent(event: Lifecycle.Event) {
        super.onActivityLifecycleEvent(event)
    }

    /**
     * Any KEY_STATE other than EVENT_STATE_FINISHED (1) is ignored, so the activity stays open.
     */
    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        value.run {
            when (getInt(KEY_STATE)) {
                EVENT_STATE_FINISHED -> activity.finish()
            }
        }
    }

    /**
     * Every PROP_UI_DATA update rewrites all four texts at once.
     */
    @VMProperty(name = PROP_UI_DATA)
    fun onUIDataChanged(data: Variant.Map) {
        data.run {
            setHeaderTitle(getString(KEY_HEADER_TITLE))
            setWeChatTitle(getString(KEY_WECHAT_TITLE))
            setTipText(getString(KEY_TEXT))
            setButtonTitle(getString(KEY_HEADER_TITLE))
        }
    }

    /**
     * These public setters look up their widget on every call instead of caching it.
     */
    fun setHeaderTitle(headerStr: String) {
        findViewById<TextView>(R.id.tvHeaderTitle).apply {
            text = headerStr
        }
    }

    fun setWeChatTitle(wechatStr: String) {
        findViewById<TextView>(R.id.tvWeChatTitle).apply {
            text = wechatStr
        }
    }

    fun setTipText(tipStr: String) {
        findViewById<TextView>(R.id.tvTipText).apply {
            text = tipStr
        }
    }

    fun setButtonTitle(title: String) {
        findViewById<Button>(R.id.btnUnbindWechat).apply {
            text = title
        }
    }

    /**
     * The click listener is attached here, once the button exists after inflation.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        bindClickListener()
    }

    private fun bindClickListener() {
        findViewById<Button>(R.id.btnUnbindWechat).setOnClickListener(this)
    }

    /**
     * EVENT_CLICK_UNBIND_WECHAT and EVENT_STATE_FINISHED share the value 1 but travel in opposite
     * directions: the first is sent through handle, the second arrives in state maps.
     */
    companion object {
        private const val UI_TYPE_PROFILE_UNBIND_WECHAT = 0xCD
        private const val PROP_UI_DATA = 300272
        private const val EVENT_CLICK_UNBIND_WECHAT = 1
        private const val EVENT_STATE_FINISHED = 1
        private const val EVENT_RECEIVE_INIT_DATA = 0
        private const val KEY_STATE = "state"
        private const val KEY_WECHAT_TITLE = "wechat_title"
        private const val KEY_HEADER_TITLE = "header_title"
        private const val KEY_TEXT = "text"
    }

}
