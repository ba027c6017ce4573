/*
 * Defines the integer codes that WebActionHandler switches on; each must stay distinct, because
 * the when takes the first branch that matches.
 */
package com.tencent.wemeet.sdk.appcommon.remote

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

class WebActions {
    @Retention(AnnotationRetention.SOURCE)
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.TYPE
    )
    /**
     * Source-only marker for values that hold one of these codes; it is dropped at compile time
     * and has no run-time effect.
     */
    annotation class Action

    companion object {
        const val TopScheme = 0
        const val FinishTopActivity = 1
        const val Push = 2
        const val PushWithClosingOthers = 3
        const val Pop = 4
        const val PopUntil = 5
        const val HandleActivityStack = 6

        // Alert
        const val BuildAlert = 7
        const val ShowAlert = 8
        const val DisposeAlert = 9
        const val UpdateAlert = 10
    }
}
