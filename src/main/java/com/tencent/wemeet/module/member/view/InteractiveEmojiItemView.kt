/*
 * Emoji item view that turns touches into show and hide signals: pressing down reports the item
 * hidden, lifting or cancelling reports it shown, and the touch still goes on to
 * ConstraintLayout's own handling.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.module.member.view.itemview.ItemViewActionListener
import viewbinding.InteractiveEmojiItemBinding

@WemeetModule(name = "member")
class InteractiveEmojiItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: InteractiveEmojiItemBinding

    /**
     * Set through setInteractiveCallback; touches before that send no signals.
     */
    private var callback: ItemViewActionListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = InteractiveEmojiItemBinding.bind(this)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_UP -> callback?.onItemShown()
            MotionEvent.ACTION_DOWN -> callback?.onItemHidden()
            // Cancel also reports shown, so an interrupted press doesn't leave the item hidden.
            MotionEvent.ACTION_CANCEL -> callback?.onItemShown()
            else -> null
        }
        return super.onTouchEvent(event)
    }

    fun setInteractiveCallback(callback: ItemViewActionListener) {
        this.callback = callback
    }

}
