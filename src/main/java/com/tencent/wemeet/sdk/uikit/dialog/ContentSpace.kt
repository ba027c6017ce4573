/*
 * Annotation kept at runtime, with no members, visible only inside this module.
 */
package com.tencent.wemeet.sdk.uikit.dialog

@Retention(AnnotationRetention.RUNTIME)
internal annotation class ContentSpace
