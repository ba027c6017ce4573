package com.tencent.wemeet.sdk.view

import android.view.View

/** Sets the layout width in px, the width counterpart of [setHeight]; a null view is ignored. */
fun View?.setWidth(width: Int) = ViewUtils.setWidth(this, width)
