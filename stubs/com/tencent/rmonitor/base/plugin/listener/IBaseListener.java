// Stand-in for the performance-monitor SDK: base type of its listeners.
package com.tencent.rmonitor.base.plugin.listener;

public interface IBaseListener {
}
