package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * The view's left plus right padding, in pixels.
 */
fun View.horizontalPadding(): Int = paddingLeft + paddingRight
