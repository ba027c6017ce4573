package com.tencent.wemeet.sdk.util

/** A dimension resource id's value in pixels, as `R.dimen.x.dimen`. */
val Int.dimen: Float
    get() = DimenUtil.dimenToPx(this).toFloat()
