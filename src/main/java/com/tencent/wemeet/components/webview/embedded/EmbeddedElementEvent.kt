/*
 * Tags a public method with the native event id it handles.
 */
package com.tencent.wemeet.components.webview.embedded

@Retention(AnnotationRetention.RUNTIME)
annotation class EmbeddedElementEvent(
    val name: Int
)
