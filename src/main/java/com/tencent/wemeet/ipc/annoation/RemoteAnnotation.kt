/*
 * Tags functions, classes or fields with a target process and thread.
 */
package com.tencent.wemeet.ipc.annoation

/**
 * 远端注解
 *
 * @param process 目标进程
 * @param thread 目标线程
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.CLASS,
    AnnotationTarget.FIELD
)
/**
 * With SOURCE retention the compiler discards the annotation, so reflection never sees it.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class RemoteAnnotation(
        val process:AnnotationProcess = AnnotationProcess.PROCESS_WEB,
        val thread:AnnotationThread= AnnotationThread.THREAD_MAIN
)
