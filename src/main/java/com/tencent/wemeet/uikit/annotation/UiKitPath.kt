/*
 * Runtime-retained field marker holding a string key and a string default, readable by reflection.
 */
package com.tencent.wemeet.uikit.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiKitPath(
    val defaultValue: String = "",
    val key: String
)
