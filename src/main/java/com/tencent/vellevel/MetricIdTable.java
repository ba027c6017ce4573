/*
 * Keeps a fixed table of three metric names with numeric ids. It resolves an id back to its name
 * by scanning the entries one by one and returns null when none match; for example, 158 gives
 * work_thread_lag.
 */
package com.tencent.vellevel;

import java.util.HashMap;
import java.util.Map;

abstract class MetricIdTable
{
  private static final HashMap<String, Integer> metricIds = new HashMap<String, Integer>();

  static
  {
    metricIds.put("looper_metric", Integer.valueOf(101));
    metricIds.put("looper_stack", Integer.valueOf(102));
    metricIds.put("work_thread_lag", Integer.valueOf(158));
  }

  public static String getMetricName(int id)
  {
    for (Map.Entry<String, Integer> entry : metricIds.entrySet())
    {
      Integer value = entry.getValue();
      if ((value != null) && (value.intValue() == id))
        return entry.getKey();
    }
    return null;
  }
}
