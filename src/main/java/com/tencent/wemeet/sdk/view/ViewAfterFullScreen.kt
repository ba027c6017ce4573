package com.tencent.wemeet.sdk.view

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Runs [block] once the view has its size after a switch to or from full screen: at once when it
 * is laid out with no layout pending, otherwise after its next layout pass.
 */
fun View.doAfterFullScreen(block: () -> Unit) = doOnLayout { block() }
