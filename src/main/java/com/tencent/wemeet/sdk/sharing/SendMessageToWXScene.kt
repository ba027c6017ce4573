/*
 * Marker annotation with no members, kept only in source and allowed on parameters, fields and
 * local variables.
 */
package com.tencent.wemeet.sdk.sharing

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.LOCAL_VARIABLE
)
annotation class SendMessageToWXScene
