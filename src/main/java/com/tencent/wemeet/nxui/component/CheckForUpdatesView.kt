/*
 * Wraps an inflated layout that holds a text view and a status view. A tap on the text view first
 * lets the status view handle the click, then forwards the tap to the optional onClick listener.
 * That listener receives this container as the source, not the tapped text view.
 */
package com.tencent.wemeet.nxui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.CheckForUpdatesBinding

class CheckForUpdatesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private var onClickListener: OnClickListener? = null

    private val binding: CheckForUpdatesBinding = CheckForUpdatesBinding.inflate(LayoutInflater.from(context), this)


    var onClick: OnClickListener?
        get() = onClickListener
        set(listener) {
            onClickListener = listener
        }

    init {
        val holder = this
        binding.textView.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                holder.dispatchClick(v)
            }
        })
    }

    fun setText(text: String) {
        binding.textView.text = text
    }

    /**
     * The status view reacts even when no listener is set.
     */
    private fun dispatchClick(v: View) {
        binding.statusView.handleClick()
        onClickListener?.onClick(this)
    }
}
