/*
 * Runtime-retained field marker pairing a color key with an optional opacity key and an Int
 * default.
 */
package com.tencent.wemeet.uikit.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitColor(
    val colorKey: String,
    val defaultValue: Int = 0,
    val opacityKey: String = ""
)
