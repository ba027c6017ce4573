/*
 * Runtime-retained field marker with an Int default; its key is "font-weight" when left out.
 */
package com.tencent.wemeet.uikit.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitTextStyle(val defaultValue: Int = 0, val key: String = "font-weight")
