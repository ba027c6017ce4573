package com.tencent.wemeet.sdk.view

import android.view.View

/**
 * The counterpart of [show]: view.dismiss() makes the view GONE; a null view is ignored.
 */
fun View?.dismiss() = ViewUtils.gone(this)
