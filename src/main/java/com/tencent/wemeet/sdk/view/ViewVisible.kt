package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * Extension form of ViewUtils.visible, beside gone() and invisible() in ViewKt.
 */
fun View?.visible() = ViewUtils.visible(this)
