package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Extension forms of ViewUtils.visible and setVisible, beside gone() and invisible() in ViewKt:
 * view.visible() shows it; view.visible(false) makes it GONE.
 */
fun View?.visible() = ViewUtils.visible(this)

fun View?.visible(visible: Boolean) = ViewUtils.setVisible(this, visible)
