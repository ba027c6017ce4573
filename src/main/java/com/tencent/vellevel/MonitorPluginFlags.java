/*
 * Keeps a fixed table from monitor plugin names to bit flags and converts between them: a name to
 * its flag, a single flag back to its name, and a combined bitmask to every name whose bit it
 * contains. The static initializer fills the table once, and the methods only read it afterward.
 */
package com.tencent.vellevel;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class MonitorPluginFlags
{
  private static final HashMap<String, Integer> flagsByName = new HashMap<String, Integer>();

  static
  {
    flagsByName.put("looper_stack", Integer.valueOf(4));
    flagsByName.put("looper_metric", Integer.valueOf(8));
    flagsByName.put("db", Integer.valueOf(2));
    flagsByName.put("io", Integer.valueOf(1));
    flagsByName.put("battery", Integer.valueOf(65536));
    flagsByName.put("device", Integer.valueOf(4194304));
    flagsByName.put("java_memory_ceiling_hprof", Integer.valueOf(128));
    flagsByName.put("memory_quantile", Integer.valueOf(256));
    flagsByName.put("sub_memory_quantile", Integer.valueOf(2048));
    flagsByName.put("big_bitmap", Integer.valueOf(131072));
    flagsByName.put("activity_leak", Integer.valueOf(64));
    flagsByName.put("fd_leak", Integer.valueOf(1048576));
    flagsByName.put("native_memory", Integer.valueOf(2097152));
    // launch_metric has flag 0, so it matches no bitmask, and getFlag cannot tell it apart from an
    // unknown or empty name.
    flagsByName.put("launch_metric", Integer.valueOf(0));
    flagsByName.put("work_thread_lag", Integer.valueOf(32));
    flagsByName.put("traffic", Integer.valueOf(8388608));
    flagsByName.put("traffic_detail", Integer.valueOf(16777216));
  }

  static int getFlag(String name)
  {
    if (!TextUtils.isEmpty(name))
    {
      Integer flag = flagsByName.get(name);
      if (flag != null)
        return flag.intValue();
    }
    return 0;
  }

  /**
   * Returns the entry whose flag equals the argument exactly, so a combined mask such as 12 gives
   * null, while 0 gives launch_metric.
   */
  static String getName(int flag)
  {
    for (Map.Entry<String, Integer> entry : flagsByName.entrySet())
    {
      Integer value = entry.getValue();
      if ((value != null) && (value.intValue() == flag))
        return entry.getKey();
    }
    return null;
  }

  // Returns the names of all plugins whose bit is set in flags, or null when flags is 0.
  static List<String> getNamesByFlags(int flags)
  {
    if (flags == 0)
      return null;
    List<String> names = new ArrayList<String>();
    for (Map.Entry<String, Integer> entry : flagsByName.entrySet())
    {
      String key = entry.getKey();
      Integer value = entry.getValue();
      // For flags 12 (4 | 8), this adds looper_stack and looper_metric in HashMap iteration order,
      // which is unspecified.
      if ((!TextUtils.isEmpty(key)) && (value != null) && ((value.intValue() & flags) != 0))
        names.add(key);
    }
    return names;
  }
}
