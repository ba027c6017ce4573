package com.tencent.wemeet.sdk.view

import android.view.View

/** The view's top margin as a property; setting it needs margin layout params. */
var View?.marginTop: Int
    get() = ViewUtils.getMarginTop(this)
    set(value) = ViewUtils.setMarginTop(this, value)
