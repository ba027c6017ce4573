/*
 * Marks value parameters. The mark is kept in binaries but cannot be seen through reflection.
 */
package com.tencent.wemeet.sdk.util.log

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.BINARY)
annotation class InjectMethodName
