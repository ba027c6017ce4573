/*
 * Describes an owner of a native pointer, its release routine and its phantom reference.
 */
package com.tencent.wemeet.sdk.appcommon.jni

interface NativeHandle {
    val pointer: Long
    val finalizer: NativeHandleFinalizer
    var reference: NativeHandleReference?
}
