/*
 * Names the target process for RemoteAnnotation's process argument.
 */
package com.tencent.wemeet.ipc.annoation

enum class AnnotationProcess {
    /**
     * 代表Android主进程
     */
    PROCESS_MAIN,

    /**
     * 代表Web进程
     */
    PROCESS_WEB,
}
