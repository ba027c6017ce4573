package com.tencent.wemeet.sdk.view

import android.view.View

/** Sets the layout width in px (the same as [ViewUtils.setViewWidth]); a null view is ignored. */
fun View?.setViewWidth(width: Int) = ViewUtils.setViewWidth(this, width)

/** Sets the layout height in px (the same as [ViewUtils.setViewHeight]); a null view is ignored. */
fun View?.setViewHeight(height: Int) = ViewUtils.setViewHeight(this, height)
