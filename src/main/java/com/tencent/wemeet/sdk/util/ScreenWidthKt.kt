package com.tencent.wemeet.sdk.util

/** The screen width in px (the same as [DensityUtil.getScreenWidth]). */
fun getScreenWidth(): Int = DensityUtil.getScreenWidth()
