/*
 * Tags a function or property setter with an integer name that can be read through reflection at
 * runtime.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_SETTER)
annotation class VMProperty(val name: Int)
