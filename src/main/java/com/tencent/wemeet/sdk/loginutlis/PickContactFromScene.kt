/*
 * Marker annotation with no members, kept at runtime for reflection.
 */
package com.tencent.wemeet.sdk.loginutlis

@Retention(AnnotationRetention.RUNTIME)
annotation class PickContactFromScene
