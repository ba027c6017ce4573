/*
 * Names the target thread for RemoteAnnotation's thread argument.
 */
package com.tencent.wemeet.ipc.annoation

enum class AnnotationThread {
    THREAD_MAIN,

    THREAD_BINDER,
}
