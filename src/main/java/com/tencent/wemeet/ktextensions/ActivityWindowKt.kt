package com.tencent.wemeet.ktextensions

import android.app.Activity

/**
 * Sets the screen brightness of the activity's window, 0f (darkest) to 1f (full).
 */
fun setBrightness(activity: Activity, brightness: Float) {
    val window = activity.window
    val params = window.attributes
    params.screenBrightness = brightness
    window.attributes = params
}

/**
 * Sets the opacity of the activity's whole window, 0f (invisible) to 1f (opaque).
 */
fun setWindowAlpha(activity: Activity, alpha: Float) {
    val window = activity.window
    val params = window.attributes
    params.alpha = alpha
    window.attributes = params
}
