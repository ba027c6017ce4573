package com.tencent.wemeet.ktextensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Press feedback for a clickable view: half opacity while a finger is down, full again on release
 * or cancel. The touch is not consumed, so the view's click listener still fires.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.applyClickEffect() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
}
