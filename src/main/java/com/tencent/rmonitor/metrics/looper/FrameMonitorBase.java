/*
 * Declares an empty abstract class with no fields, methods or behavior.
 */
package com.tencent.rmonitor.metrics.looper;

public abstract class FrameMonitorBase {}
