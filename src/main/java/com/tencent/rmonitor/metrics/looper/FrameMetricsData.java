/*
 * Holds one frame's timing, filled from Android FrameMetrics or set directly, and checks it for
 * plausible values before use.
 */
package com.tencent.rmonitor.metrics.looper;

import android.view.FrameMetrics;

public class FrameMetricsData {

    /**
     * 开始时间，单位ns，CLOCK_MONOTONIC时钟
     */
    private long startTime;
    /**
     * 结束时间，单位ns，CLOCK_MONOTONIC时钟
     */
    private long endTime;
    /**
     * 耗时，单位ns
     */
    private long totalDuration;

    private boolean normal = true;

    /**
     * 获取Activity的绘制耗时，单位纳秒
     * @return 耗时
     */
    public long getCostTime() {
        // Adds the vsync delay to the total duration: from parseMetrics, 16 ms total with a vsync
        // 2 ms after the intended one gives 18 ms; after setData endTime equals startTime, so the
        // cost is just totalDuration.
        return totalDuration + endTime - startTime;
    }


    /**
     * 获取Activity绘制步骤的开始时间，单位纳秒
     * @return 开始时间
     */
    public long getStartTime() {
        return startTime;
    }

    public boolean isInvalid() {
        return startTime <= 0
                || endTime <= 0
                // 总耗时是否大于5分钟
                || totalDuration < 0 || totalDuration > 300000000000L
                // 结束时间与开始时间差值是否大于5分钟
                || (endTime - startTime < 0L || endTime - startTime > 300000000000L);
    }

    /**
     * 是否是UI耗时立即返回的
     * @return 是否是UI耗时立即返回的
     */
    public boolean isNormal() {
        return normal;
    }

    public void setData(long startTime, long totalDuration, boolean normal) {
        this.totalDuration = totalDuration;
        this.startTime = startTime;
        // endTime is set to startTime, so the vsync gap adds nothing in getCostTime.
        this.endTime = startTime;
        this.normal = normal;
    }

    public void parseMetrics(FrameMetrics frameMetrics) {
        // If reading a metric throws, the remaining fields keep the values of the previous frame.
        try {
            this.normal = true;
            startTime = frameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP);
            endTime = frameMetrics.getMetric(FrameMetrics.VSYNC_TIMESTAMP);
            totalDuration = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
        } catch (Throwable t) {

        }
    }

}
