// Stand-in for the performance-monitor SDK: told of memory leaks (never, here).
package com.tencent.rmonitor.base.plugin.listener;

import com.tencent.rmonitor.base.meta.InspectUUID;

import java.util.List;

public interface IMemoryLeakListener extends IBaseListener {
    boolean onLeaked(InspectUUID uuid);
    void onCheckingLeaked(int memoryLeakCount, String objInfo);
    void onHprofDumped(String objInfo);
    boolean onFilter(Object willCheckedObj);
    void onFinishDump(boolean success, String objInfo, String zipPath);
    List<String> onPrepareDump(String objInfo);
}
