// Stand-in for the performance-monitor SDK: its constants (q: the SDK log level; a.b: every plugin name).
package com.tencent.rmonitor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class VelleVelConstants {
    public static final int q = 1;
    public static final VelleVelConstants a = new VelleVelConstants();

    public final List<String> b = Collections.unmodifiableList(Arrays.asList(
            "looper_stack", "looper_metric", "native_memory", "activity_leak", "java_memory_ceiling_hprof",
            "battery_metric", "battery_ele_metric", "battery_element", "traffic", "traffic_detail",
            "fd_leak", "big_bitmap", "work_thread_lag", "launch_metric"));
}
