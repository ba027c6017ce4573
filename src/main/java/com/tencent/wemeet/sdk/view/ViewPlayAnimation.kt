package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Fades the view in from transparent; [onStart] runs as the fade begins (e.g. to hide what the
 * view replaces).
 */
fun View.playAnimation(onStart: () -> Unit) {
    alpha = 0f
    animate().alpha(1f).setDuration(200L).withStartAction(onStart).start()
}
