/*
 * Callbacks for a looper tracer: per-dispatch wall and CPU times, per-thread tracking checks, and
 * stop and looper-end notices.
 */
package com.tencent.vellevel.looper.provider;

import x7.StackSampler;

public interface LooperTracer {
    void onDispatch(long wallTime, long cpuTime);

    boolean isTracked(Thread thread, ThreadMonitor threadMonitor, StackSampler sampler);

    void stop();

    void onLooperEnd(long skippedEvaluation);
}
