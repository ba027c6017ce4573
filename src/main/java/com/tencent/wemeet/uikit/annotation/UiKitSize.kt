/*
 * Runtime-retained field marker holding a key and a Float default, readable through field
 * reflection.
 */
package com.tencent.wemeet.uikit.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitSize(val defaultValue: Float = 0f, val key: String)
