package com.tencent.wemeet.module.schedulemeeting.view

/**
 * Two stages, FIRST then SECOND in declaration and ordinal order.
 */
enum class ScheduleStep {
    /**
     * 第一阶段
     */

    FIRST,

    /**
     * 第二阶段
     */
    SECOND
}
