/*
 * Marks functions. The mark is kept in compiled classes but cannot be seen through reflection.
 */
package com.tencent.wemeet.sdk.util.log

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class EntryMethod
