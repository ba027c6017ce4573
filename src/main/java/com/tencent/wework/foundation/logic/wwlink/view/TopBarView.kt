/*
 * Inflates a top bar layout into itself and reports taps on its left and right image buttons to
 * one optional listener. Each constructor runs initView, which makes this view the click handler
 * of both buttons. onClick maps the left button to 1 and the right to 2, and passes the tapped
 * view along. With no listener set, taps do nothing.
 */
package com.tencent.wework.foundation.logic.wwlink.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tencent.wwlink.R

class TopBarView : RelativeLayout, View.OnClickListener {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = View.inflate(context, R.layout.top_bar_layout, this)
        view.findViewById<ImageView>(R.id.top_bar_left_buttons).setOnClickListener(this)
        view.findViewById<ImageView>(R.id.top_bar_right_buttons).setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_bar_left_buttons -> {
                // Reached only for the left button id; a null listener simply ends the call here.
                onButtonClickedListener?.onButtonClicked(v, 1) ?: return
            }

            R.id.top_bar_right_buttons -> {
                onButtonClickedListener?.onButtonClicked(v, 2) ?: return
            }

            else -> return
        }
    }

    /**
     * Single listener slot: setting another replaces it, and null clears it.
     */
    private var onButtonClickedListener: OnButtonClickedListener? = null

    fun setOnButtonClickedListener(onButtonClicked: OnButtonClickedListener?) {
        onButtonClickedListener = onButtonClicked
    }

    /**
     * whichOne is 1 for the left button and 2 for the right one, as onClick sends them.
     */
    interface OnButtonClickedListener {
        fun onButtonClicked(view: View?, whichOne: Int)
    }
}
