/*
 * Declares a marker annotation for value parameters that exists only in source.
 */
package com.tencent.wemeet.sdk.sharing.constant

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class ShareDataType
