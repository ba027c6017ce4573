package com.tencent.wemeet.nxui.widget

import androidx.annotation.Keep

/** Bitmap 已被回收时抛出的异常 */
@Keep
class BitmapRecycledException(msg: String, override val cause: Throwable?) :
    RuntimeException(msg)
