package com.tencent.wemeet.sdk.view

import android.view.View

/** The view's top margin, 0 without margin layout params. */
fun View?.getMarginTop(): Int = ViewUtils.getMarginTop(this)

/** The view's start margin, 0 without margin layout params. */
fun View?.getMarginStart(): Int = ViewUtils.getMarginStart(this)
