/*
 * Marks Int parameters that carry a toast style number and keeps the mark at runtime.
 */
package com.tencent.wemeet.sdk.uikit.toast

@Retention(AnnotationRetention.RUNTIME)
internal annotation class ToastStyle
