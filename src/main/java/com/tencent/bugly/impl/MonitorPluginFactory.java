/*
 * Maps a tag string read from a configuration object to the monitor plugin that handles it,
 * returning null when the config is missing, the tag is empty or nothing matches. After the first
 * group, each later group of tag checks runs only while no plugin has been chosen. Metric, looper,
 * traffic, network, battery and page-launch plugins are built with new on every call. The leak,
 * bitmap, fd, native memory, memory ceiling and sanitizer monitors come from getInstance accessors
 * instead.
 */
package com.tencent.bugly.impl;

import android.text.TextUtils;

import com.tencent.bugly.battery.plugins.BatteryElementMetricPlugin;
import com.tencent.bugly.battery.plugins.BatteryElementPlugin;
import com.tencent.bugly.battery.plugins.BatteryMetricPlugin;
import com.tencent.bugly.network.NetQualityMonitor;
import com.tencent.bugly.traffic.TrafficDetailPlugin;
import com.tencent.bugly.traffic.TrafficPlugin;
import com.tencent.rmonitor.asan.AddressSanitizer;
import com.tencent.rmonitor.base.config.f_2;
import com.tencent.rmonitor.base.plugin.monitor.QAPMMonitorPlugin;
import com.tencent.rmonitor.bigbitmap.BigBitmapMonitor;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.fd.FdLeakMonitor;
import com.tencent.rmonitor.looper.LooperMonitor;
import com.tencent.rmonitor.looper.WorkThreadMonitor;
import com.tencent.rmonitor.manager.d_2;
import com.tencent.rmonitor.memory.ceil.MemoryCeilingMonitor;
import com.tencent.rmonitor.memory.leakdetect.MemoryLeakMonitor;
import com.tencent.rmonitor.metrics.MemoryQuantileMonitor;
import com.tencent.rmonitor.metrics.event.CustomEventMonitor;
import com.tencent.rmonitor.metrics.looper.DropFrameMonitor;
import com.tencent.rmonitor.natmem.NatMemMonitor;
import com.tencent.rmonitor.pagelaunch.PageLaunchPlugin;

class MonitorPluginFactory implements d_2 {
    @Override
    public QAPMMonitorPlugin a(f_2 config) {
        if (config == null) {
            return null;
        }
        // The tag comes from field a. String.equals is case sensitive, so a tag such as "Traffic"
        // matches no branch.
        String tag = config.a;
        // TextUtils.isEmpty covers both null and "", so either returns null here without reaching
        // the failure log below.
        if (TextUtils.isEmpty(tag)) {
            return null;
        }
        // Stays null until a branch matches, and each later group tests it first. Since the tag
        // literals are distinct, at most one branch can match.
        QAPMMonitorPlugin qAPMMonitorPlugin = null;
        if ("looper_metric".equals(tag)) {
            qAPMMonitorPlugin = new DropFrameMonitor();
        } else if ("memory_quantile".equals(tag)) {
            qAPMMonitorPlugin = new MemoryQuantileMonitor();
        } else if ("sub_memory_quantile".equals(tag)) {
            // "memory_quantile" and "sub_memory_quantile" both give a MemoryQuantileMonitor, each
            // created fresh on every call.
            qAPMMonitorPlugin = new MemoryQuantileMonitor();
        } else if ("custom_event".equals(tag)) {
            qAPMMonitorPlugin = new CustomEventMonitor();
        }
        if (qAPMMonitorPlugin == null) {
            if ("looper_stack".equals(tag)) {
                qAPMMonitorPlugin = new LooperMonitor();
            } else if ("work_thread_lag".equals(tag)) {
                qAPMMonitorPlugin = new WorkThreadMonitor();
            }
        }
        if (qAPMMonitorPlugin == null) {
            if ("activity_leak".equals(tag)) {
                // Unlike the other groups, these plugins are obtained through getInstance rather
                // than constructed here.
                qAPMMonitorPlugin = MemoryLeakMonitor.getInstance();
            } else if ("big_bitmap".equals(tag)) {
                qAPMMonitorPlugin = BigBitmapMonitor.getInstance();
            } else if ("fd_leak".equals(tag)) {
                qAPMMonitorPlugin = FdLeakMonitor.getInstance();
            } else if ("native_memory".equals(tag)) {
                qAPMMonitorPlugin = NatMemMonitor.getInstance();
            } else if ("java_memory_ceiling_hprof".equals(tag)) {
                qAPMMonitorPlugin = MemoryCeilingMonitor.getInstance();
            } else if ("asan".equals(tag)) {
                qAPMMonitorPlugin = AddressSanitizer.getInstance();
            }
        }
        if (qAPMMonitorPlugin == null) {
            if ("traffic".equals(tag)) {
                qAPMMonitorPlugin = new TrafficPlugin();
            } else if ("traffic_detail".equals(tag)) {
                qAPMMonitorPlugin = new TrafficDetailPlugin();
            } else if ("net_quality".equals(tag)) {
                qAPMMonitorPlugin = new NetQualityMonitor();
            } else if ("battery_element".equals(tag)) {
                qAPMMonitorPlugin = new BatteryElementPlugin();
            } else if ("battery_ele_metric".equals(tag)) {
                qAPMMonitorPlugin = new BatteryElementMetricPlugin();
            } else if ("battery_metric".equals(tag)) {
                qAPMMonitorPlugin = new BatteryMetricPlugin();
            }
        }
        // "page_launch" is tested last, as a single condition combined with the null check.
        if (qAPMMonitorPlugin == null && "page_launch".equals(tag)) {
            qAPMMonitorPlugin = new PageLaunchPlugin();
        }
        if (qAPMMonitorPlugin == null) {
            // Only a non-empty, unrecognised tag reaches this log, e.g. tag "cpu" logs create
            // plugin fail {cpu}.
            Logger.g.i("VelleVel_init", "create plugin fail {" + tag + "}");
        }
        return qAPMMonitorPlugin;
    }
}
