/*
 * Runtime-visible class annotation that lets a view also bind VMProperty methods declared in
 * MVVMView superclasses.
 */
package com.tencent.wemeet.sdk.appcommon.mvvm.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class VMBindingOptions(val searchSupers: Boolean = false)
