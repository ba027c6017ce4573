/*
 * Search input row that inflates a SearchInputItemBinding into itself and listens on the default
 * EventBus only while it is attached to a window. It registers in onAttachedToWindow and
 * unregisters in onDetachedFromWindow, so the subscription follows the view's attachment and
 * events posted while detached are missed. Each NormalSearchViewEvent hides the cancel control.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.model.NormalSearchViewEvent
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewbinding.SearchInputItemBinding

@WemeetModule(name = "member")
class FakedSearchInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: SearchInputItemBinding = SearchInputItemBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, where Android requires view changes
     * such as this visibility update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNormalSearchVIewEvent(event: NormalSearchViewEvent) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showNormalSearchVIewEvent: $event", null,
            "FakedSearchInputView.kt", "showNormalSearchVIewEvent", 34)
        binding.searchCancel.visibility = View.GONE
    }

}
