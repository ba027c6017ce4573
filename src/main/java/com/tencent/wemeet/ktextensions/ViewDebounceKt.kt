package com.tencent.wemeet.ktextensions

import android.view.View

/**
 * Sets the click listener with the same throttle as setOnThrottleClickListener: a click within
 * clickInterval ms of the last accepted one is ignored. Without a listener the click listener is
 * cleared.
 */
fun View.setDebounceClickListener(onClickListener: View.OnClickListener? = null, clickInterval: Int = 300) {
    setOnClickListener(onClickListener?.let { OnThrottleClickListener(it, clickInterval) })
}
