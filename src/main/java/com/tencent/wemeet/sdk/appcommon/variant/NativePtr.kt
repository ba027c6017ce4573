package com.tencent.wemeet.sdk.appcommon.variant

/**
 * Marks a value that is a pointer into native memory.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class NativePtr
